/*
 * Full-screen, swipeable viewer for a list of image paths or URLs passed through the intent.
 * startActivity and startSingle package the list and a starting index. onCreate closes at once
 * when the list is empty, and otherwise builds a pager that creates each page when it is needed.
 * Each page has Glide download its image to a local file, which is then shown in a zoomable view
 * at a computed initial scale. A text indicator shows "current/total". Tapping a page closes the
 * screen with a fade, and long-pressing offers to copy the downloaded file into the image folder.
 */
package com.brabenor.youjiang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.util.FileUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.b_view.CommonItemDialog;

import java.io.File;
import java.util.ArrayList;

public class ImageBrowseActivity extends Activity {
    public static final String KEY_IMAGES = "IMAGES";   //传入图片列表
    public static final String KEY_POSITION = "POSITION";   //传入显示图片位置
    private ArrayList<String> images;   //传入图片列表
    private int initialPosition;    //传入显示图片位置
    private TextView tvIndicator;   //指示器
    private ViewPager view_pager;

    /**
     * 启动浏览图像
     *
     * @param images  图像列表数组
     * @param current 显示图像的位置
     */
    public static void startActivity(Context context, ArrayList<String> images, int current) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        // onCreate reads the list back with getStringArrayListExtra, and the position falls back
        // to 0 when it is missing.
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, current);
        context.startActivity(intent);
    }

    /**
     * 预览单张图片
     */
    public static void startSingle(Context ctx, String path){
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        Intent intent = new Intent(ctx, ImageBrowseActivity.class);
        intent.putExtra(KEY_IMAGES, list);
        intent.putExtra(KEY_POSITION, 0);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        initialPosition = getIntent().getIntExtra(KEY_POSITION, 0);
        // A null or empty list closes the screen, and return stops the rest of setup from touching
        // the list.
        if(ListUtil.isEmpty(images)){
            LogUtil.e("传入图片为空");
            finish();
            return;
        }
        tvIndicator = findViewById(R.id.tv_indicator);
        // Starts at "1". When setCurrentItem below moves to another page, the page-change listener
        // rewrites the text.
        tvIndicator.setText("1/" + images.size());
        view_pager = findViewById(R.id.view_pager);
        // Converts 15dp to pixels for the gap between pages. At density 3.0 this gives 45 px.
        int margin = (int) (getResources().getDisplayMetrics().density * 15);
        view_pager.setPageMargin(margin);
        view_pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view and a new download. destroyItem removes the view
                // again, so the pager keeps only nearby pages.
                SubsamplingScaleImageView imageView = createImageView(images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }


            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }
        });

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five images shows "3/5".
                tvIndicator.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager clamps an out-of-range index into 0..count-1.
        view_pager.setCurrentItem(initialPosition);

    }

    private SubsamplingScaleImageView createImageView(String url) {
        final SubsamplingScaleImageView iv = new SubsamplingScaleImageView(this);
        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>(){

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        float scale = getInitImageScale(resource.getAbsolutePath());
                        // Lets the user zoom two units beyond the initial fit. If decoding failed,
                        // the scale is 0 and the maximum is 2.
                        iv.setMaxScale(2 + scale);
                        // Starts at the computed scale, anchored at the top-left, and rotates the
                        // image according to its EXIF data.
                        iv.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_USE_EXIF));
                        // The tag holds the local file path. It stays null until the download
                        // completes, so saving does nothing before then.
                        iv.setTag(resource.getAbsolutePath());
                    }
                });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Still consumes the long press, but shows no dialog on a closing activity.
                if(isFinishing() || isDestroyed()){
                    return true;
                }
                CommonItemDialog commonItemDialog = new CommonItemDialog(ImageBrowseActivity.this, new String[]{"保存图片"});
                commonItemDialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if(iv.getTag()!=null){
                            // The file name is the current time in milliseconds, so repeated saves
                            // do not overwrite each other.
                            String newPath = Constant.DEFAULT_IMG_FOLDER + File.separator + System.currentTimeMillis() + ".jpg";
                            FileUtil.copyFile((String) iv.getTag(), newPath);
                            // Asks the media scanner to index the new file so gallery apps can
                            // find it.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show("已保存至手机相册");
                                }
                            });
                        }
                    }
                });
                commonItemDialog.show();
                return true;
            }
        });
        return iv;

    }

    /**
     * 获得图片初始缩放比例
     */
    public float getInitImageScale(String filePath) {
        // Decodes the whole file only to read its size, and returns 0 if decoding fails. Each size
        // branch yields screen width divided by image width. For example, a 2160-px-wide image on
        // a 1080-px screen gives 0.5, and a 540-px image gives 2.0. When no branch matches, such
        // as an image exactly as wide as the screen and no taller, the scale stays 1.
        float scale = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return 0;
        }
        WindowManager wm = this.getWindowManager();
        // Display sizes are in pixels, matching the bitmap's pixel dimensions.
        int width = wm.getDefaultDisplay().getWidth();// 获取宽度
        int height = wm.getDefaultDisplay().getHeight();// 获取高度
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > width && bitmapHeight > height) {//大
            scale = width * 1.0f / bitmapWidth;
        } else if (bitmapWidth < width && bitmapHeight < height) {//小
            scale = width * 1.0f / bitmapWidth;
        } else if (bitmapWidth <= width && bitmapHeight > height) {//长
            scale = width * 1.0f / bitmapWidth;
        } else if (bitmapWidth > width && bitmapHeight <= height) {//宽
            scale = width * 1.0f / bitmapWidth;//宽铺满 两边缩放
        }
        return scale;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade applies to every exit, including tap-to-close and
        // the empty-list case.
        overridePendingTransition(R.anim.fade_in_300ms, R.anim.fade_out_300ms);
    }
}
