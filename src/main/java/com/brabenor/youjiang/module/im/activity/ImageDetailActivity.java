/*
 * Shows one picture full screen in a zoomable view. Glide downloads the URL from the URL_IMAGE
 * intent extra to a local file, and the picture's size against the screen sets the starting zoom.
 * A tap closes the screen. A long press offers a one-item dialog that copies the downloaded file
 * into the default image folder and asks the media scanner to index it. The img field links the
 * download callback to that save action, so saving does nothing until the download has finished.
 */
package com.brabenor.youjiang.module.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.util.FileUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.base.BaseActivityOld;

import java.io.File;

/**
 * @className: ImageDetailActivity
 * @functionDescription: [图片详情]
 */
@Deprecated
public class ImageDetailActivity extends BaseActivityOld {
    /**
     * Intent extra key under which callers pass the image URL that onCreate reads.
     */
    public static String URL_IMAGE = "URL_IMAGE";
    @BindView(R.id.iv_detail)
    SubsamplingScaleImageView ivDetail;
	File img;

	@Override
	public int getLayoutId() {
		return R.layout.activity_imagedetail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String url = getIntent().getStringExtra(URL_IMAGE);

		Glide.with(this)
				.load(url)
				.downloadOnly(new SimpleTarget<File>() {
					@Override
					public void onResourceReady(File resource, Transition<? super File> transition) {
						img = resource;
						float initImageScale = getInitImageScale(resource.getAbsolutePath());
						// The maximum zoom is set 2 above the starting zoom, so the image can
						// always be enlarged from where it opens. For example, a start of 0.5
						// allows up to 2.5.
						ivDetail.setMaxScale(initImageScale + 2.0f);
						// The view state applies the computed scale, centre point (0,0) in image
						// coordinates and no rotation when the file first loads.
						ivDetail.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(initImageScale, new PointF(0,
								0), SubsamplingScaleImageView.ORIENTATION_0));
					}
				});

		ivDetail.setOnClickListener(v -> {
			finish();
		});

		ivDetail.setOnLongClickListener(view -> {
			CommonItemDialog dialog = new CommonItemDialog(this, new String[]{"保存图片"});
			dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					if (img != null) {
						// The file name uses the current milliseconds, so repeated saves produce
						// separate files.
						String filePath = Constant.DEFAULT_IMG_FOLDER + File.separator + System.currentTimeMillis() + ".jpg";
						FileUtil.copyFile(img.getAbsolutePath(), filePath);
						// 更新相册
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtil.show("已保存至手机相册");
							}
						});
					}
				}
			});
			dialog.show();
			return false;
		});
	}

	/**
	 * Decodes the whole file to read its size, then returns screen width divided by picture width
	 * for each size combination tested below, otherwise 1. For example, 540x800 on a 1080x1920
	 * screen gives 1080/540 = 2.0, and 2160x4000 gives 0.5. A picture exactly 1080 wide but
	 * shorter than the screen matches no branch and gets 1.0.
	 */
	public float getInitImageScale(String picPath) {

		Bitmap myBitmap = BitmapFactory.decodeFile(picPath);

		WindowManager wm = this.getWindowManager();
		int widthScreen = wm.getDefaultDisplay().getWidth();
		int heightScreen = wm.getDefaultDisplay().getHeight();

		int picWidth = myBitmap.getWidth();
		int picHeight = myBitmap.getHeight();

		//图片宽高大于屏幕宽高
		if (picWidth > widthScreen && picHeight > heightScreen){
			return (widthScreen * 1.0f) / (picWidth * 1.0f);
		}

		//图片宽高小于屏幕宽高
		if (picWidth < widthScreen && picHeight < heightScreen){
			return (widthScreen * 1.0f) / (picWidth * 1.0f);
		}

		//图片宽<=屏幕宽，图片高>屏幕高
        if (picWidth <= widthScreen && picHeight > heightScreen){
			return (widthScreen * 1.0f) / (picWidth * 1.0f);
		}

		//图片宽>屏幕宽， 图片高<=屏幕高
        if (picWidth > widthScreen && picHeight <= heightScreen){
			return (widthScreen * 1.0f) / (picWidth * 1.0f);
		}

		return 1.0f;
	}


}
