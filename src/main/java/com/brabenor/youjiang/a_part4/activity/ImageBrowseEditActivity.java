/*
 * Shows a list of picked pictures in a square, swipeable pager, lets the user crop the current
 * one, and hands the whole set back to the caller on save. The intent supplies the picture paths,
 * the start page and the add-mode flag. cropImages starts as a copy of images and is the list the
 * pager shows and save() returns. Its slots are replaced by cropped file paths, either from the
 * background square crop in add mode or from the crop screen's result in onActivityResult.
 * finish() ends by calling canceled(), which posts an event unless save() has already set isSave.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.nocropper.BitmapUtils;
import com.brabenor.youjiang.nocropper.CropperNoCropperActivity;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.GlideUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看大图-图编
 */
@UnSupportSlidingBack
public class ImageBrowseEditActivity extends Activity {
    /**
     * Intent extra keys: IMAGES and POSITION are read on start, ADD_IMAGE is read on start and
     * written back in the result, and SELECT_PIC carries the final path list in the result.
     */
    public static final String KEY_IMAGES = "IMAGES";
    public static final String KEY_POSITION = "POSITION";
    public static final String KEY_ADD_IMAGE = "ADD_IMAGE";
    public static final String KEY_SELECT_PIC = "SELECT_PIC";
    /**
     * Static hook read by every PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns at once (or returns the proxied result) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ViewPager view_pager;
    /**
     * 传递进来的图片地址
     */
    private ArrayList<String> images;
    /**
     * 裁剪以后图片 默认1：1
     */
    private ArrayList<String> cropImages;
    /**
     * 第一次打开的图片位置
     */
    int initialPosition;

    PagerAdapter pagerAdapter;

    private TextView tvIndicator;
    /**
     * 是否为追加图片模式: each picture is cropped square in the background and stays as picked
     * until its crop is done
     */
    private boolean addImageMode = false;

    //标记主动保存
    private boolean isSave = false;

    /**
     * @param context            上下文
     * @param images             图片路径
     * @param initialPosition    当前的第几张图片
     */
    public static void startActivity(Context context, ArrayList<String> images, int initialPosition) {
        // Same early-return guard as every method in this class; the primitive position is boxed
        // so it fits the Object[] argument list.
        if (PatchProxy.proxy(new Object[]{context, images, new Integer(initialPosition)}, null, changeQuickRedirect, true, 2502, new Class[]{Context.class, ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes no ADD_IMAGE extra, so a screen opened this way runs with addImageMode false and
        // attaches the adapter at once.
        Intent intent = new Intent(context, ImageBrowseEditActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, initialPosition);
        context.startActivity(intent);
    }

    /**
     * Returns cropImages and the mode flag as RESULT_OK, then closes the screen.
     */
    private void save() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must be set before finish(), because the overridden finish() calls canceled(), and
        // canceled() uses this flag to skip its event.
        isSave = true;
        Intent intent = new Intent();
        // Any slot whose background crop has not finished, or failed, still holds the originally
        // picked path.
        intent.putExtra(KEY_SELECT_PIC, cropImages);
        intent.putExtra(KEY_ADD_IMAGE, addImageMode);
        setResult(RESULT_OK, intent);
        ImageBrowseEditActivity.this.finish();
    }

    /**
     * Runs on every finish; it tells listeners the screen closed without a save.
     */
    private void canceled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isSave) return;

        // The event code is 68 and the payload is the current mode flag boxed as a Boolean.
        EventBusModel busModel = new EventBusModel(68, Boolean.valueOf(addImageMode));
        EventBus.getDefault().post(busModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2505, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit_browse);
        Intent intent = getIntent();
        // No null check is made here, so the IMAGES extra must be present, since images.size() is
        // called right after.
        images = intent.getStringArrayListExtra(KEY_IMAGES);
        addImageMode = intent.getBooleanExtra(KEY_ADD_IMAGE, false);
        //初始化裁剪图片
        cropImages = new ArrayList<>(images.size());
        // Both branches leave cropImages the same length as images. Later code relies on this
        // because indexes from the pager and the crop loop are used on both lists.
        if (addImageMode) {
            for (int i = 0; i < images.size(); i++) {
                // Each slot holds the picked picture until the background crop set(i)s its square
                // copy, so a save before the crops are done hands back the pictures, as a failed
                // crop does. The adapter is not attached until a crop finishes.
                cropImages.add(images.get(i));
            }
        } else {
            cropImages.addAll(images);
        }

        // Defaults to page 0; it is applied only once the adapter is set.
        initialPosition = intent.getIntExtra(KEY_POSITION, 0);

        tvIndicator = findViewById(R.id.tv_indicator);
        tvIndicator.setText("1/" + images.size());

        //状态栏高度
        RelativeLayout rlTop = findViewById(R.id.rl_top);
        // Pushes the top bar below the status bar. The layout params object is changed in place,
        // before the first layout pass.
        int statusBarHeight = PixelUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        lp.topMargin = statusBarHeight;

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2513, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Goes through the overridden finish(), so the fade transition runs and the cancel
                // event is posted.
                ImageBrowseEditActivity.this.finish();

            }
        });
        findViewById(R.id.iv_save).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2512, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            save();
        });

        findViewById(R.id.fl_crop_pic).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2511, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Skips the crop when the current page index lies past the last picked picture.
            if (view_pager.getCurrentItem() > images.size() - 1) //当前state为添加图片
            {
                return;
            }
            // Opens the crop screen on the originally picked file for this page, not on its square
            // copy. The result comes back through onActivityResult.
            CropperNoCropperActivity.launch(ImageBrowseEditActivity.this, images.get(view_pager.getCurrentItem()));
        });

        view_pager = findViewById(R.id.view_pager);
        // The page gap is 15 dp converted to pixels; at density 2.0 that is 30 px.
        view_pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        // Every page is built from cropImages, so replacing a slot and calling
        // notifyDataSetChanged shows the new file.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2514, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return cropImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 2515, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                // Builds a fresh ImageView for the slot's current path and adds it to the pager.
                ImageView iv = createImageView(cropImages.get(position));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
                if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 2516, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                container.removeView((View) object);//删除页卡
            }

            /**
             * 刷新adapter时viewPager界面改变
             */
            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes the pager destroy and rebuild every page on
                // notifyDataSetChanged. Without it, a cropped slot would keep showing its old
                // image.
                return POSITION_NONE;
            }
        };
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2517, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows a 1-based position, so page index 2 of 5 reads "3/5".
                tvIndicator.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the pager is attached. It sets the pager height to the screen width, so the
        // visible area is square.
        view_pager.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2518, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_pager.getLayoutParams();
                layoutParams.height = PixelUtil.getScreenWidth(ImageBrowseEditActivity.this);
                view_pager.setLayoutParams(layoutParams);
            }
        });

        // In add mode the adapter is attached from the crop thread's UI callback instead of here.
        if (addImageMode) {
            cropImages();
        } else {
            view_pager.setAdapter(pagerAdapter);
            view_pager.setCurrentItem(initialPosition);
        }
    }

    /**
     * Crops every picked picture to a square, one after another, on its own HandlerThread, and
     * writes each result into the matching cropImages slot.
     */
    private void cropImages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HandlerThread handlerThread = new HandlerThread("cropImage");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2510, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            long start = System.currentTimeMillis();
            //统一裁剪
            for (int i = 0; i < images.size(); i++) {
                Bitmap bitmap;
                try {
                    // submit().get() blocks this background thread until Glide has decoded the
                    // full bitmap. A failed load surfaces as ExecutionException.
                    bitmap = Glide.with(ImageBrowseEditActivity.this).asBitmap().load(images.get(i)).submit().get();
                    bitmap = BitmapUtils.cropSquare(bitmap);
                    // Each file is named with the current millisecond in the app's external cache
                    // dir, so files saved one after another in the same run get different names.
                    String imagePath = YJLibrary.getInstance().getContext().getExternalCacheDir() + "/cut_" + System.currentTimeMillis() + ".jpg";
                    ImageFileUtils.saveImage(ImageBrowseEditActivity.this, bitmap, imagePath, true);
                    // Replaces the picked path with the square copy at the same index, which is
                    // what the pager and save() read.
                    cropImages.set(i, imagePath);

                    LogUtil.d("i:" + i + "imagePath:" + imagePath);

                    // Runs after every successful crop. Each time it sets the adapter again and
                    // jumps back to initialPosition, so already-shown pages are rebuilt with the
                    // newest paths.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2519, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            view_pager.setAdapter(pagerAdapter);
                            view_pager.setCurrentItem(initialPosition);
                        }
                    });
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // On a failed load, the slot keeps the original picture so that it is still
                    // returned.
                    cropImages.set(i, images.get(i));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    cropImages.set(i, images.get(i));
                }
            }
            // Elapsed wall time for the whole loop, logged for debugging only.
            long totalTime = System.currentTimeMillis() - start;
            LogUtil.d("totalTime:" + totalTime);

        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2507, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; any other result leaves cropImages
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String cropFilePath = data.getStringExtra("FILE_PATH");
            // The crop screen's FILE_PATH replaces the slot of whichever page is current when the
            // result arrives.
            cropImages.set(view_pager.getCurrentItem(), cropFilePath);
            // Triggers a full page rebuild through getItemPosition returning POSITION_NONE.
            view_pager.getAdapter().notifyDataSetChanged();

        }
    }

    /**
     * Creates a full-size page view and loads the path into it through GlideUtils.
     */
    private ImageView createImageView(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 2508, new Class[]{String.class}, ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        ImageView mImageView = new ImageView(this);
        mImageView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        GlideUtils.loadImageView(ImageBrowseEditActivity.this, path, mImageView);
        return mImageView;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.fade_in_300ms, R.anim.fade_out_300ms);
        // Runs after super.finish(). After save() it returns at once because isSave is already
        // true; after back or any other close, it posts the cancel event.
        canceled();
    }
}
