/*
 * Screen for reporting a video: it shows the cover and text passed in the intent extras, takes a
 * typed reason and up to three images, and posts them as a complaint. Chosen images are kept in
 * two parallel lists: the local paths in mSelectPath and ImageItem entries in the static
 * Bimp.tempSelectBitmap list. Index i of both lists must refer to the same image, because
 * showImageSlots draws from the Bimp list while uploads read mSelectPath. On submit, images are
 * uploaded first and the returned keys are sent with the reason. isSubmitting blocks repeated
 * submits while the request runs, and onDestroy empties the shared Bimp list.
 */
package com.brabenor.youjiang.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ImageChooseUtil;
import com.brabenor.youjiang.b_util.ImageUploader;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.Bimp;
import com.brabenor.youjiang.model.ComplaintCategoryBean;
import com.brabenor.youjiang.model.ImageItem;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报 视频
 */
public class WPTComplaintsVideoDetailsActivity extends BaseActivityOld {
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.txt_video_describe)
    TextView   txtVideoDescribe;
    @BindView(R.id.rl_imageview_hint_0)
    RelativeLayout rlImageviewHint0;
    @BindView(R.id.rl_imageview_hint_1)
    RelativeLayout rlImageviewHint1;
    @BindView(R.id.rl_imageview_hint_2)
    RelativeLayout rlImageviewHint2;
    @BindView(R.id.img_detele_0)
    ImageView      imgDetele0;
    @BindView(R.id.img_detele_1)
    ImageView      imgDetele1;
    @BindView(R.id.img_detele_2)
    ImageView      imgDetele2;
    /**
     * Local paths of the chosen images, in slot order; the picker and the delete handlers keep it
     * aligned with Bimp.tempSelectBitmap.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private final int REQUEST_IMAGE = 2;
    /**
     * Intent extras read in onCreate: the reported item's id, the complaint category, and the
     * video text and cover shown at the top.
     */
    private String targetId;
    private String cateId;
    private String videoContent;
    private String videoCoverPath;
    @BindView(R.id.img_0)
    ImageView       img0;
    @BindView(R.id.img_1)
    ImageView       img1;
    @BindView(R.id.img_2)
    ImageView       img2;
    @BindView(R.id.edt_context_describe)
    EditText        edtContextDescribe;
    @BindView(R.id.txt_hint_length)
    TextView        txtHintLength;
    @BindView(R.id.btn_submit)
    Button          btn_submit;
    /**
     * Slot views and their delete buttons, indexed 0 to 2 and filled in initView, so slot i always
     * pairs imgs[i] with imgTags[i].
     */
    private ImageView[] imgs    = new ImageView[3];
    private ImageView[] imgTags = new ImageView[3];
    private boolean isCompression = false;
    /**
     * Set just before uploading or posting and cleared when the request ends, so a second tap on
     * submit returns early.
     */
    private boolean isSubmitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // initView reads the complaint rule from the intent itself, so it does not depend on the
        // extras read below.
        this.initView ();
        if (this.getIntent () != null) {
            this.targetId = this.getIntent ().getStringExtra ( "targetId" );
            this.cateId = this.getIntent ().getStringExtra ( "cateId" );
            this.videoContent = this.getIntent ().getStringExtra ( "content" );
            this.videoCoverPath = this.getIntent ().getStringExtra ( "coverPath" );
            this.txtVideoDescribe.setText ( this.videoContent );
            // The cover is loaded only when a path was passed; otherwise the layout's default
            // image stays.
            if (this.videoCoverPath != null) {
                GlideImgUtils.glideLoader ( this.mContext, this.videoCoverPath, this.imgVideoCover );
            }
        }
    }

    private void initView() {
        this.setTitle ( this.getString ( R.string.popup_window_complaints ) );
        // Submit stays disabled until the reason grows past 10 characters in the text watcher
        // below.
        this.btn_submit.setEnabled ( false );
        this.imgs[0] = (ImageView) this.findViewById ( R.id.img_0 );
        this.imgs[1] = (ImageView) this.findViewById ( R.id.img_1 );
        this.imgs[2] = (ImageView) this.findViewById ( R.id.img_2 );

        this.imgTags[0] = (ImageView) this.findViewById ( R.id.img_detele_0 );
        this.imgTags[1] = (ImageView) this.findViewById ( R.id.img_detele_1 );
        this.imgTags[2] = (ImageView) this.findViewById ( R.id.img_detele_2 );
        // The rule comes from a serializable extra, and getReason().getMax() sets the reason's
        // length limit.
        final ComplaintCategoryBean.DataBean commitRule = (ComplaintCategoryBean.DataBean) this.getIntent ().getSerializableExtra ( "complaint_commit_rule" );
        // Shows the starting count; with a max of 200 and an empty field it reads "0/200".
        this.txtHintLength.setText ( this.edtContextDescribe.length () + "/" + commitRule.getReason ().getMax () );
        this.edtContextDescribe.setSelection ( this.edtContextDescribe.length () );
        this.edtContextDescribe.addTextChangedListener ( new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length ();
                // Each edit recomputes the button state, so deleting back to 10 characters or
                // fewer disables submit again.
                if (length > 10) {
                    WPTComplaintsVideoDetailsActivity.this.btn_submit.setEnabled ( true );
                } else {
                    WPTComplaintsVideoDetailsActivity.this.btn_submit.setEnabled ( false );
                }
                int max = commitRule.getReason ().getMax ();
                // Text longer than the limit is cut back to its first max characters, e.g. 105
                // pasted characters with a max of 100 keep the first 100. The setText call runs
                // this watcher again at exactly max, so the cut happens once, and the caret is
                // then moved to the end.
                if (length > max) {
                    String substring = s.toString ().substring ( 0, max );
                    WPTComplaintsVideoDetailsActivity.this.edtContextDescribe.setText ( substring );
                    WPTComplaintsVideoDetailsActivity.this.edtContextDescribe.setSelection ( WPTComplaintsVideoDetailsActivity.this.edtContextDescribe.length () );
                }
                String countText = WPTComplaintsVideoDetailsActivity.this.edtContextDescribe.length () + "/" + max;
                SpannableStringBuilder span = new SpannableStringBuilder ( countText );
                // Only the digits before the slash are colored, e.g. "37" in "37/100"; the max
                // stays in the default color.
                span.setSpan ( new ForegroundColorSpan ( WPTComplaintsVideoDetailsActivity.this.mContext.getResources ().getColor ( R.color.color_f94e55 ) ), 0, countText.indexOf ( "/" ), Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
                WPTComplaintsVideoDetailsActivity.this.txtHintLength.setText ( span );
            }
        } );
    }

    @Override
    public void onResume() {
        // Redraws the slots from the shared Bimp list every time the screen returns to the
        // foreground.
        showImageSlots ();// 加载图片
        super.onResume ();
    }


    /**
     * Builds the form for the complaint request; typeId is fixed at "1", and imgListUrl holds the
     * upload keys, or null when no image was attached.
     */
    private void submitComplaint(List<String> imgListUrl) {
        HashMap<String, String> map = new HashMap<> ();
        map.put ( "typeId", "1" );
        map.put ( "cateId", this.cateId );
        map.put ( "targetId", this.targetId );
        map.put ( "reason", this.edtContextDescribe.getText ().toString () );
        if (imgListUrl != null) {
            // The keys are sent as one JSON array string; without images the "images" field is
            // left out entirely.
            map.put ( "images", GsonUtil.gsonString ( imgListUrl ) );
        }

        YJHttpManager.getInstance ().postRequest ( this.mContext, RequestConfig.SUBMIT_COMPLAINT, map, new YJHttpManager.YJHttpCallback () {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // A code of 0 counts as success: the success screen opens, RESULT_OK is returned
                // to the caller and this screen closes. Any other code only shows a failure toast.
                if (result.getCode () == 0) {
                    startActivity ( new Intent ( WPTComplaintsVideoDetailsActivity.this.mContext, WPTComplaintSucActivity.class ) );
                    // 跳转到 举报完成页面
                    setResult ( RESULT_OK );
                    finish ();
                } else {
                    ToastUtil.show ( "举报提交失败" );
                }
                // Cleared in both branches so the user can submit again after a failure.
                isSubmitting = false;
            }
        } );
    }

    @OnClick({R.id.img_0, R.id.img_1, R.id.img_2, R.id.btn_submit, R.id.img_detele_0, R.id.img_detele_1, R.id.img_detele_2})
    public void onViewClicked(View view) {
        // Taps that ClickController judges to be double clicks are dropped before any handling.
        if (ClickController.isDoubleClick ( view ))
            return;
        switch (view.getId ()) {
            case R.id.img_0:
                // Only the first empty slot, the one showing the add hint, opens the picker; with
                // one image chosen, only img_1 responds and filled slots ignore taps.
                if (ListUtil.getSize ( this.mSelectPath ) == 0) {
                    this.startChoose ();
                }
                break;
            case R.id.img_1:
                if (ListUtil.getSize ( this.mSelectPath ) == 1) {
                    this.startChoose ();
                }
                break;
            case R.id.img_2:
                if (ListUtil.getSize ( this.mSelectPath ) == 2) {
                    this.startChoose ();
                }
                break;
            case R.id.img_detele_0:  //第一张图  删除
                // Removing the same index from both lists keeps them aligned; later images shift
                // down one slot, and the redraw shows them there.
                Bimp.tempSelectBitmap.remove ( 0 );
                this.mSelectPath.remove ( 0 );
                this.showImageSlots ();
                break;
            case R.id.img_detele_1:// 第二张图
                this.mSelectPath.remove ( 1 );
                Bimp.tempSelectBitmap.remove ( 1 );
                this.showImageSlots ();
                break;
            case R.id.img_detele_2:
                this.mSelectPath.remove ( 2 );
                Bimp.tempSelectBitmap.remove ( 2 );
                this.showImageSlots ();
                break;
            case R.id.btn_submit: //提交
                if (this.isSubmitting)
                    return;

                // A reason shorter than 10 characters opens an explanation dialog and returns
                // before isSubmitting is set.
                if (edtContextDescribe.length () < 10) {
                    final DialogCenterUtil dialog = new DialogCenterUtil ( mContext );
                    dialog.setDialogClick ( new DialogCenterUtil.OnDialogClick () {
                        @Override
                        public void onClick(int flag) {
                            dialog.close ();
                        }
                    } );
                    dialog.openSingle ( "你的理由有点短", "请填写详细的举报理由，以便小匠判断", "知道了" );
                    return;
                }

                // Set before any async work so a tap made during the upload or the request is
                // ignored.
                isSubmitting = true;
                // With no images the complaint is posted at once with null, skipping the upload
                // and the loading dialog.
                if (ListUtil.isEmpty ( mSelectPath )) {
                    submitComplaint ( null );
                } else {
                    ImageUploader imageUploader = new ImageUploader ( mSelectPath, new ImageUploader.OnImageUploadListener () {
                        @Override
                        public void onStart() {
                            MyLoadingDialog.show ( WPTComplaintsVideoDetailsActivity.this );
                        }

                        @Override
                        public void onFailed() {
                            MyLoadingDialog.dismiss ();
                            ToastUtil.show ( "举报提交失败" );
                            isSubmitting = false;
                        }

                        @Override
                        public void onSuccess(ArrayList<String> imgUrl, ArrayList<String> imgKey) {
                            MyLoadingDialog.dismiss ();
                            // The keys returned by the uploader, not the URLs, are what the
                            // complaint request sends.
                            submitComplaint ( imgKey );
                            isSubmitting = false;
                        }
                    } );
                    imageUploader.upload ();

                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载图片和删除按钮的状态的界面更新
     */

    private void showImageSlots() {
        // Slots below the Bimp list size show their bitmap and delete button; the others are
        // hidden, with the delete button removed from layout.
        for (int i = 0; i < this.imgs.length; i++) {
            if (i < Bimp.tempSelectBitmap.size ()) {
                this.imgs[i].setImageBitmap ( Bimp.tempSelectBitmap.get ( i ).getBitmap () );
                this.imgs[i].setVisibility ( View.VISIBLE );
                this.imgTags[i].setVisibility ( View.VISIBLE );
            } else {
                this.imgs[i].setVisibility ( View.INVISIBLE );
                this.imgTags[i].setVisibility ( View.GONE );
            }
        }
        // The slot right after the last image becomes the add slot with its hint layout; e.g. with
        // two images, slots 0 and 1 show bitmaps and slot 2 shows the hint. With three images no
        // add slot appears.
        if (Bimp.tempSelectBitmap.size () == 0) {
            this.imgs[0].setImageResource ( R.mipmap.add_img_hint );
            this.imgs[0].setVisibility ( View.VISIBLE );
            rlImageviewHint0.setVisibility ( View.VISIBLE );
        } else if (Bimp.tempSelectBitmap.size () == 1) {
            this.imgs[1].setImageResource ( R.mipmap.add_img_hint );
            this.imgs[1].setVisibility ( View.VISIBLE );
            rlImageviewHint1.setVisibility ( View.VISIBLE );
        } else if (Bimp.tempSelectBitmap.size () == 2) {
            this.imgs[2].setImageResource ( R.mipmap.add_img_hint );
            this.imgs[2].setVisibility ( View.VISIBLE );
            rlImageviewHint2.setVisibility ( View.VISIBLE );

        }
    }

    /**
     * 开始选图片
     */
    public void startChoose() {
        ImageChooseUtil imageChooseUtil = new ImageChooseUtil ( this );

        // The picker is limited to the free slots, 3 minus the images already chosen; e.g. with
        // one chosen, at most two more can be picked.
        imageChooseUtil.choosePic ( 3 - ListUtil.getSize ( mSelectPath ), new ImageChooseUtil.ChooseImageCallback () {
            @Override
            public void chooseImage(ArrayList<String> imagePath) {
                // New paths are appended to both lists in the same order, so indexes stay paired,
                // and the slots are redrawn at once.
                WPTComplaintsVideoDetailsActivity.this.mSelectPath.addAll ( imagePath );
                for (int i = 0; i < imagePath.size (); ++i) {
                    ImageItem item = new ImageItem ();
                    item.setImagePath ( imagePath.get ( i ) );
                    Bimp.tempSelectBitmap.add ( item );
                }
                showImageSlots ();
            }
        } );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_video_details;
    }

    @Override
    public void onDestroy() {
        // The Bimp list is static, so it is cleared here to keep this screen's images from showing
        // up the next time it opens.
        Bimp.tempSelectBitmap.clear ();
        super.onDestroy ();
    }
}
