/*
 * Hosts the multi-image picker. It reads a limit and an optional preselected list from its
 * launching intent, places WPTMultiImageSelectorFragment in the image grid, and receives the
 * fragment's select, unselect, single-pick and camera callbacks. Every callback edits the one
 * resultList, and the preview and confirm buttons are enabled only while that list is non-empty.
 * Confirming, a single pick, a camera shot under the limit or a finishing preview each return the
 * list as the activity result under EXTRA_RESULT. A list returned from the preview screen replaces
 * the contents of resultList and is also posted to the handler given through setHandler.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.videoedit.fragment.WPTMultiImageSelectorFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择
 */
public class WPTImageSelectorActivity extends BaseActivityOld implements
        WPTMultiImageSelectorFragment.Callback {

    /**
     * 多选模式
     */
    public static final int MODE_MULTI = 1;

    /**
     * 设置全局通用的数量
     */
    public static final int mNum = 1;

    /**
     * 设置最大选择图片数目
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /**
     * 设置图片选择的模式
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * 是否显示相机
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * 获取返回选中的输出
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * 默认选择的数据集
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    /**
     * Request code for the preview gallery, matched in onActivityResult.
     */
    private static final int GALLER = 1;

    // 结果数据
    private ArrayList<String> resultList = new ArrayList<>();

    /**
     * Supplied by setHandler; onActivityResult posts the updated list to it, so it must be set
     * before a preview result comes back.
     */
    private Handler mHandler;
    private TextView preview;
    private TextView okButton;
    private TextView txtNumber;
    private ImageView btnOriginalImage;
    private LinearLayout llOriginalImage;// 原图按钮布局

    // 图片Grid
    private WPTMultiImageSelectorFragment fragment;

    /**
     * Flipped by the original-image row and sent back with a confirm as the isCompression extra.
     */
    private boolean isCompression = false;

    /**
     * Selection limit from EXTRA_SELECT_COUNT, 1 when absent; within this class only onCameraShot
     * checks it.
     */
    private int mDefaultCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before setEvent attaches listeners to them.
        initView();
        setEvent();

        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, mNum);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // A preselected list is taken only in multi mode; otherwise the picker starts with the
        // empty list.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }
        // 默认选择
        Bundle bundle = new Bundle();
        // The fragment receives the same values under its own keys, with the preselection passed
        // as default_result.
        bundle.putInt("max_select_count", mDefaultCount);
        bundle.putInt("select_count_mode", mode);
        bundle.putBoolean("show_camera", isShow);
        bundle.putStringArrayList("default_result", resultList);

        fragment = (WPTMultiImageSelectorFragment)
                Fragment.instantiate(this, WPTMultiImageSelectorFragment.class.getName(), bundle);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.image_grid, fragment)
                .commit();// 加载


        // The starting button state follows the preselection: with items the buttons are coloured
        // and enabled, with none they are grey and disabled. The count label is set but stays
        // hidden in both cases.
        if (resultList != null && resultList.size() > 0) {
            txtNumber.setText(resultList.size() + "");
            txtNumber.setVisibility(View.GONE);
            preview.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            okButton.setTextColor(ContextCompat.getColor(this, R.color.color_ff7b52));
            okButton.setEnabled(true);//激活点击事件
            preview.setEnabled(true);
        } else {
            txtNumber.setText("0");
            txtNumber.setVisibility(View.GONE);
            okButton.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            preview.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            okButton.setEnabled(false);//禁止点击事件
            preview.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setEvent() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned while the selection is empty.
                if (resultList != null && resultList.size() > 0) {
                    // 返回已选择的图片数据
                    Intent data = new Intent();
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    data.putExtra("isCompression", isCompression);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        llOriginalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the indicator image is visible exactly when the
                // flag is true.
                if (isCompression) {
                    isCompression = false;
                    btnOriginalImage.setVisibility(View.GONE);
                } else {
                    isCompression = true;
                    btnOriginalImage.setVisibility(View.VISIBLE);
                }
            }
        });

        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultList.size() > 0) {
                    // Preview opens the gallery with the current list under selectdata; its answer
                    // arrives in onActivityResult under GALLER.
                    Intent galleryIntent = new Intent(WPTImageSelectorActivity.this, WPTGalleryActivity.class);
                    galleryIntent.putExtra("selectdata", resultList);
                    startActivityForResult(galleryIntent, GALLER);
                }
            }
        });
    }

    public void setHandler(Handler mhandle) {
        mHandler = mhandle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLER && resultCode == RESULT_OK) {
            // The list is refilled in place from the gallery's returned list rather than
            // reassigned.
            resultList.clear();
            resultList.addAll(data.getStringArrayListExtra(EXTRA_RESULT));

            if (resultList != null && resultList.size() > 0) {
                txtNumber.setText(resultList.size() + "");
                txtNumber.setVisibility(View.GONE);
                preview.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                okButton.setTextColor(ContextCompat.getColor(this, R.color.color_ff7b52));
                okButton.setEnabled(true);//激活点击事件
                preview.setEnabled(true);

                // When the gallery reports isfinish as "1", the picker ends at once with the
                // returned list as its result.
                if (data.getExtras().getString("isfinish").equals("1")) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                txtNumber.setText("0");
                txtNumber.setVisibility(View.GONE);
                okButton.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                preview.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                okButton.setEnabled(false);//禁止点击事件
                preview.setEnabled(false);
            }

            // The handler gets what=1 with resultList itself as obj, whether or not the activity
            // is finishing.
            Message msg = new Message();
            msg.obj = resultList;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    private void initView() {
        preview = (TextView) findViewById(R.id.preview);
        okButton = (TextView) findViewById(R.id.ok_button);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        btnOriginalImage = (ImageView) findViewById(R.id.btn_original_image);
        llOriginalImage = (LinearLayout) findViewById(R.id.ll_original_image);

        setTitle(0, getString(R.string.camera_film_titile), getString(R.string.cancel_click), 0);
        tvTextRight.setVisibility(View.GONE);
    }

    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // Single-pick appends the path to whatever the list already holds and returns immediately.
        resultList.add(path);
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        // Clearing resets the grid's selection through the fragment and returns the bar to its
        // empty, disabled look.
        fragment.reset();// 点击清除数据
        txtNumber.setText("0");
        txtNumber.setVisibility(View.GONE);
        okButton.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        preview.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        okButton.setEnabled(false);//禁止点击事件
        preview.setEnabled(false);
    }

    @Override
    public void onImageSelected(String path) {
        // Duplicates are ignored, so selecting the same path twice keeps one entry.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }

        if (resultList.size() > 0) {
            txtNumber.setText("" + resultList.size() + "");
            txtNumber.setVisibility(View.GONE);
            // Styles and enables the buttons only on the change from disabled, e.g. going from 0
            // to 1 selected.
            if (!(okButton.isEnabled())) {
                okButton.setTextColor(ContextCompat.getColor(this, R.color.color_ff7b52));
                preview.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                okButton.setEnabled(true);//激活点击事件
                preview.setEnabled(true);
            }
        }
    }


    @Override
    public void onImageUnselected(String path) {
        // The count label is refreshed whether or not the path was in the list.
        if (resultList.contains(path)) {
            resultList.remove(path);
            txtNumber.setText("" + resultList.size() + "");
            txtNumber.setVisibility(View.GONE);
        } else {
            txtNumber.setText("" + resultList.size() + "");
            txtNumber.setVisibility(View.GONE);
        }

        // Removing the last item greys out and disables both buttons.
        if (resultList.size() == 0) {
            txtNumber.setVisibility(View.GONE);
            preview.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            okButton.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            okButton.setEnabled(false);//禁止点击事件
            preview.setEnabled(false);
        }
    }

    @Override
    public void onCameraShot(File imageFile) {
        // A media-scan broadcast lets the system gallery index the new photo.
        if (imageFile != null) {
            // notify system the image has change 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imageFile)));
            // The photo is added and returned only while under the limit; with a limit of 9 and 9
            // already chosen, it is scanned but not added, and the picker stays open.
            if (resultList.size() < mDefaultCount) {
                Intent data = new Intent();
                resultList.add(imageFile.getAbsolutePath());
                data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
