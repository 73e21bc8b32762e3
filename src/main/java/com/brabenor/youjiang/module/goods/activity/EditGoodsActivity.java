/*
 * Screen for creating a new goods entry, or editing or deleting an existing one, chosen by whether
 * a goods id came in the intent. In create mode the title, description and picture names are
 * restored from a SharedPreferences draft, and onStop writes the draft back. In edit mode the
 * fields are filled from a GET request instead. Pictures picked in the image selector go through a
 * token request and then one asynchronous cloud upload each. Successful uploads are copied into
 * the app's files directory and inserted into mData, which feeds a draggable three-column grid.
 * Save and delete post the fields to the server and finish on success.
 */
package com.brabenor.youjiang.module.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.module.goods.adapter.EditGoodsSelectPicAdapter;
import com.brabenor.youjiang.module.goods.event.GoodsStoreAuthorityRejectEvent;
import com.brabenor.youjiang.module.goods.event.GoodsStoreChangeEvent;
import com.brabenor.youjiang.module.goods.model.AddGoodsStore;
import com.brabenor.youjiang.module.goods.model.DelGoodsDetail;
import com.brabenor.youjiang.module.goods.model.EditGoodsSelectPic;
import com.brabenor.youjiang.module.goods.model.GoodsDetail;
import com.brabenor.youjiang.module.goods.model.UpdateGoodsStore;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTImageSelectorActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.GsonUtils;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.view.GalleryView;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;
import com.brabenor.youjiang.view.dialog.TextLoadingDialog;
import com.brabenor.youjiang.view.toast.StatusToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EditGoodsActivity extends BaseActivity {

    /**
     * Intent extra holding the goods id. If it is absent or empty the screen runs in create mode;
     * if it is present it runs in edit mode.
     */
    public static final String INTENT_KEY_GOODS_ID = "INTENT_KEY_GOODS_ID";

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_text_right)
    TextView mTvTextRight;
    @Bind(R.id.tv_template)
    TextView mTvTemplate;
    @Bind(R.id.tv_template_tips)
    TextView mTvTemplateTips;
    @Bind(R.id.et_goods_name)
    EditText mEtGoodsName;
    @Bind(R.id.et_goods_describe)
    EditText mEtGoodsDescribe;
    @Bind(R.id.tv_describe_amount)
    TextView mTvDescribeAmount;
    @Bind(R.id.rv_goods_pic)
    RecyclerView mRvGoodsPic;
    @Bind(R.id.btn_goods_delete)
    Button mBtnGoodsDelete;

    /**
     * Grid adapter over mData; initViews enables drag-to-reorder on it.
     */
    EditGoodsSelectPicAdapter mAdapter;
    /**
     * Picture list for the grid. The add tile created in initVariables is kept last: every
     * insertion goes at size() - 1, and every loop over real pictures stops one short of the end.
     */
    List<EditGoodsSelectPic> mData = new ArrayList<>();
    private TextLoadingDialog mTextLoadingDialog;
    private int mUploadPicNum;//已上传图片数量
    private int mUploadPicFailNum;//已上传错误图片数量
    private COSClient cosClient;
    private DialogBottomUtil dialogBottomUtil;
    /**
     * Guards the save button; mClickChecker1 guards the delete button. A click is ignored when
     * checkClick returns false.
     */
    private ClickChecker mClickChecker0;
    private ClickChecker mClickChecker1;
    private GalleryView galleryView;
    private String mGoodsId;
    private final int GALLERY_REQUEST_CODE = 0;
    /**
     * Id passed with the confirm row of the bottom dialog and matched again in moreClickListener
     * to start the delete request.
     */
    private final int DELETE_OK = -2147483644;
    /**
     * Preferences file holding the create-mode draft. A successful create clears this whole file.
     */
    private final String SP_TAG_GOODS = "edit_goods";
    /**
     * Kept in its own preferences file so that clearing the draft after a create does not reset
     * the tip-shown flag.
     */
    private final String SP_TAG_TIPS = "edit_goods_tips";
    private final String SP_KEY_POPTIPS = "pop_tips";
    private final String SP_KEY_GOODS_NAME = "goods_name";
    private final String SP_KEY_GOODS_DESCRIBE = "goods_describe";
    private final String SP_KEY_GOODS_IMAGES = "goods_images";
    private StatusToast mStatusToast;
    private PopupWindow tipsPop;
    private ImageView ivTips;
    /**
     * Set once the create request succeeds or is redirected with code 2204. It stops saveData in
     * the following onStop from writing back the draft that was just cleared.
     */
    private boolean mIsCreateSuccess = false;
    /**
     * Runs the delayed tip popup; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();


    /**
     * initViews and loadData read mGoodsId and the add tile set up here, so this must run before
     * them.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        mGoodsId = getIntent().getStringExtra(INTENT_KEY_GOODS_ID);

        // Type 1 marks the add tile. Its count is why later code subtracts one from mData.size().
        EditGoodsSelectPic bean = new EditGoodsSelectPic();
        bean.setType(1);
        bean.setWorksResId(R.mipmap.ic_add_video);
        bean.setTitle("添加照片");
        mData.add(bean);

        initCOS();
        mClickChecker0 = new ClickChecker();
        mClickChecker1 = new ClickChecker();
    }

    /**
     * Builds the tip popup, sets the title texts for the current mode, wires the text, touch and
     * grid listeners, and then loads data through loadData.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_edit_goods);
        mStatusToast = new StatusToast(this, "信息未填写完整");
        mTextLoadingDialog = new TextLoadingDialog(this);

        // The tip popup does not close on outside touches; it closes only through view_close, a
        // drag start, or the removal of a picture.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_goods_pic_tips, null);
        tipsPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipsPop.setOutsideTouchable(false);
        tipsPop.setTouchable(true);
        ivTips = (ImageView) contentView.findViewById(R.id.iv_tips);
        View viewClose = contentView.findViewById(R.id.view_close);
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopTips();
            }
        });

        mTvTextRight.setVisibility(View.VISIBLE);
        mTvTextRight.setText("保存");
        // An empty id also hides the delete button later in loadData.
        if (TextUtils.isEmpty(mGoodsId)) {
            mTvTitle.setText("创建商品");
            mTvTemplate.setText("选择模版：默认");
            mTvTemplateTips.setVisibility(View.VISIBLE);

        } else {
            mTvTitle.setText("编辑商品");
            mTvTemplate.setText("模版：默认");
            mTvTemplateTips.setVisibility(View.GONE);
        }

        // Removes line breaks as they are typed or pasted, so the name stays on one line. The
        // setText call fires this callback again, but the lengths then match, so it does not loop.
        // The cursor is then moved to the end.
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                String processText = text.replaceAll("(\r\n|\r|\n|\n\r)", "");
                if (text.length() != processText.length()) {
                    mEtGoodsName.setText(processText);
                    mEtGoodsName.setSelection(mEtGoodsName.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The cursor stays hidden until the first touch on the name field turns it on. Returning
        // false lets the field still handle the touch.
        mEtGoodsName.setCursorVisible(false);
        mEtGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEtGoodsName.setCursorVisible(true);
                return false;
            }
        });

        // While a finger is down, the parent is asked not to take over the gesture, so the
        // multi-line description can scroll itself. On ACTION_UP the parent is allowed to
        // intercept again.
        mEtGoodsDescribe.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // Three columns, with a 7dp gap on the top and left of every cell from the decoration
        // below.
        mRvGoodsPic.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new EditGoodsSelectPicAdapter(this, mData);
        // Runs after the adapter exists, because both branches of loadData call
        // notifyDataSetChanged on it.
        loadData();
        // Dragging starts from the iv_works_image child. onItemDragListener shows a mask on the
        // dragged cell and closes the tip.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvGoodsPic);
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_works_image, true);
        mAdapter.setOnItemDragListener(onItemDragListener);

        mRvGoodsPic.setAdapter(mAdapter);
        final int space = PixelUtil.dp2px(this, 7);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = space;
                outRect.left = space;
            }
        };
        mRvGoodsPic.addItemDecoration(decoration);
        // Handles clicks on the three child views of a grid cell.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_works_spec:
                        // Opens the image selector without a camera option. The chosen paths come
                        // back through onActivityResult under GALLERY_REQUEST_CODE.
                        android.content.Intent intent = new android.content.Intent(EditGoodsActivity.this, WPTImageSelectorActivity.class);
                        //是否显示拍摄图片
                        boolean showCamera = false;
                        //最大图片选择数量
                        int maxNum = 6;
                        //选择模式: 单选；多选
                        int selectedMode = 1;
                        intent.putExtra("show_camera", showCamera);
                        intent.putExtra("max_select_count", maxNum - mData.size());
                        intent.putExtra("select_count_mode", selectedMode);
                        startActivityForResult(intent, GALLERY_REQUEST_CODE);
                        break;
                    case R.id.iv_works_image:
                        // Collects the paths of the real pictures, leaving out the trailing add
                        // tile, and opens the gallery at the tapped position.
                        ArrayList<String> temp = new ArrayList<>();
                        for (int i = 0; i < mData.size() - 1; i++) {
                            temp.add(mData.get(i).getPicPath());
                        }
                        galleryView.setSelectdata(temp);
                        galleryView.showGallery(position);
                        break;
                    case R.id.iv_works_close_image:

                        // Once fewer than three entries remain (at most one picture plus the add
                        // tile), the tip is dismissed. This path does not record the tip as seen.
                        mAdapter.remove(position);
                        if (mData.size() < 3 && tipsPop != null && tipsPop.isShowing()) {
                            tipsPop.dismiss();
                        }
                        break;
                }
            }
        });

        // The bottom dialog is created only once and is reused for every delete confirmation.
        if (dialogBottomUtil == null) {
            initPopWindowButton(moreClickListener);
        }

        galleryView = new GalleryView(this, new ArrayList<String>());
    }

    /**
     * Create mode reads the draft from preferences. Edit mode requests the stored goods and shows
     * the loading dialog until the response arrives.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mGoodsId)) {
            mBtnGoodsDelete.setVisibility(View.GONE);

            String title = SPUtils.getInstance(SP_TAG_GOODS).getString(SP_KEY_GOODS_NAME);
            mEtGoodsName.setText(title);
            mEtGoodsName.setSelection(mEtGoodsName.length());

            String content = SPUtils.getInstance(SP_TAG_GOODS).getString(SP_KEY_GOODS_DESCRIBE);
            mEtGoodsDescribe.setText(content);
            // The counter watcher is attached after setText, so filling the field does not trigger
            // it; the counter is then set by hand. For example, 12 restored characters show
            // "12/500".
            mEtGoodsDescribe.addTextChangedListener(mTextWatcher);
            mTvDescribeAmount.setText(mEtGoodsDescribe.length() + "/500");

            String imagesStr = SPUtils.getInstance(SP_TAG_GOODS).getString(SP_KEY_GOODS_IMAGES);
            if (!TextUtils.isEmpty(imagesStr)) {
                List<String> imageList = GsonUtils.changeJsonToList(imagesStr, String.class);
                int size = imageList.size();
                for (int i = 0; i < size; i++) {
                    String urlName = imageList.get(i);
                    // The cache path is the files-directory path with the name appended directly.
                    // This must match the path built in uploadImages, where the copy is written.
                    String cachePath = getFilesDir().getAbsolutePath() + urlName;
                    EditGoodsSelectPic bean = new EditGoodsSelectPic();
                    bean.setType(0);
                    bean.setUrlName(urlName);
                    bean.setPicPath(cachePath);
                    // Inserting at size() - 1 keeps the add tile last. With two pictures restored,
                    // mData holds three entries and the tip is scheduled.
                    mData.add(mData.size() - 1, bean);
                    if (mData.size() >= 3) {
                        showPopTips();
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Edit mode. The watcher and counter are set only if the request succeeds with data.
            HashMap<String, String> mapTemp = new HashMap<>();
            mapTemp.put("goodsStoreId", mGoodsId);
            mTextLoadingDialog.show();
            YJHttpManager.getInstance().getRequest(this, RequestConfig.GET_GOODS_STORE, mapTemp,
                    GoodsDetail.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                GoodsDetail mBean = (GoodsDetail) result.getObject();
                                if (mBean != null) {
                                    GoodsDetail.DataBean dataBean = mBean.getData();
                                    if (dataBean != null) {
                                        String title = dataBean.getTitle();
                                        mEtGoodsName.setText(title);
                                        mEtGoodsName.setSelection(mEtGoodsName.length());

                                        String content = dataBean.getContent();
                                        mEtGoodsDescribe.setText(content);
                                        mEtGoodsDescribe.addTextChangedListener(mTextWatcher);
                                        mTvDescribeAmount.setText(mEtGoodsDescribe.length() + "/500");

                                        // The two lists are read by the same index. The full entry
                                        // becomes the displayed path and the relative entry
                                        // becomes the name sent back on save, so imageListRelative
                                        // needs at least as many entries as imageList.
                                        List<String> imageList = dataBean.getImageList();
                                        List<String> imageListRelative = dataBean.getImageListRelative();
                                        int size = imageList.size();
                                        for (int i = 0; i < size; i++) {
                                            EditGoodsSelectPic bean = new EditGoodsSelectPic();
                                            bean.setType(0);
                                            bean.setUrlName(imageListRelative.get(i));
                                            bean.setPicPath(imageList.get(i));
                                            mData.add(mData.size() - 1, bean);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                            mTextLoadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Writes the draft only in create mode and only before a create has succeeded. Names are
     * stored as a JSON array in grid order, without the add tile.
     */
    private void saveData() {
        if (TextUtils.isEmpty(mGoodsId) && !mIsCreateSuccess) {
            String goodsName = trimR(mEtGoodsName.getText().toString());
            SPUtils.getInstance(SP_TAG_GOODS).put(SP_KEY_GOODS_NAME, goodsName);
            String goodsDescribe = trimR(mEtGoodsDescribe.getText().toString());
            SPUtils.getInstance(SP_TAG_GOODS).put(SP_KEY_GOODS_DESCRIBE, goodsDescribe);
            int size = mData.size() - 1;
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                imageList.add(mData.get(i).getUrlName());
            }
            SPUtils.getInstance(SP_TAG_GOODS).put(SP_KEY_GOODS_IMAGES, GsonUtils.createJsonString(imageList));
        }
    }

    /**
     * Checks the network, requires a non-empty title and description after trimming the right
     * side, and joins the picture names. It then posts either the add or the update request,
     * depending on mGoodsId.
     */
    private void postData() {
        if (!NetworkUtils.isConnected()) {
            String errorMsg = getResources().getString(R.string.error_net);
            ToastUtil.show(errorMsg);
            return;
        }

        String title = trimR(mEtGoodsName.getText().toString());
        String content = trimR(mEtGoodsDescribe.getText().toString());
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            mStatusToast.show();
            return;
        }

        // The names are joined with commas in grid order, so a drag changes the saved order. For
        // example, names a and b give "a,b"; no pictures give an empty string.
        int size = mData.size() - 1;
        StringBuffer imageList = new StringBuffer("");
        for (int i = 0; i < size; i++) {
            imageList.append(mData.get(i).getUrlName());
            if (i != size - 1) {
                imageList.append(",");
            }
        }

        // Disables save until a response arrives, so the same data cannot be posted twice. Every
        // branch of both callbacks turns it back on.
        mTvTextRight.setEnabled(false);
        if (TextUtils.isEmpty(mGoodsId)) {
            HashMap<String, String> mapTemp = new HashMap<>();
            mapTemp.put("title", title);
            mapTemp.put("content", content);
            mapTemp.put("imageList", imageList.toString());
            YJHttpManager.getInstance().postRequest(this, RequestConfig.POST_ADD_GOODS_STORE, mapTemp,
                    AddGoodsStore.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // Set before clear(), so the onStop that follows finish() does not
                                // write the old fields back into the cleared draft.
                                mIsCreateSuccess = true;
                                SPUtils.getInstance(SP_TAG_GOODS).clear();

                                Intent intent = new Intent(EditGoodsActivity.this, GoodsStoreActivity.class);
                                // CLEAR_TOP with SINGLE_TOP brings an existing goods list activity
                                // to the front and drops whatever is stacked above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                EventBus.getDefault().post(new GoodsStoreChangeEvent());
                                ToastUtil.show("保存成功");

                                finish();
                            } else if (result.getCode() == 2204) {
                                // Code 2204 sends the user to the seller center with the server
                                // message under "msg2204" and posts a rejection event. It also
                                // marks the create as done, so the draft is not saved again.
                                mIsCreateSuccess = true;
                                android.content.Intent intent = new android.content.Intent(EditGoodsActivity.this, WPTSellerCenterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("msg2204", result.getMsg());
                                startActivity(intent);
                                EventBus.getDefault().post(new GoodsStoreAuthorityRejectEvent(2204, result.getMsg()));
                                finish();
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                            mTvTextRight.setEnabled(true);
                        }
                    });
        } else {
            // Edit mode posts the same fields plus the goods id. The draft in preferences is left
            // untouched.
            HashMap<String, String> mapTemp = new HashMap<>();
            mapTemp.put("goodsStoreId", mGoodsId);
            mapTemp.put("title", title);
            mapTemp.put("content", content);
            mapTemp.put("imageList", imageList.toString());
            YJHttpManager.getInstance().postRequest(this, RequestConfig.POST_UPDATE_GOODS_STORE, mapTemp,
                    UpdateGoodsStore.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                EventBus.getDefault().post(new GoodsStoreChangeEvent());
                                ToastUtil.show("保存成功");
                                finish();
                            } else if (result.getCode() == 2204) {
                                Intent intent = new Intent(EditGoodsActivity.this, WPTSellerCenterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("msg2204", result.getMsg());
                                startActivity(intent);
                                EventBus.getDefault().post(new GoodsStoreAuthorityRejectEvent(2204, result.getMsg()));
                                finish();
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                            mTvTextRight.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Back finishes without posting; the draft is still saved by onStop. Delete and save each pass
     * their own click checker first.
     */
    @OnClick({R.id.iv_left, R.id.btn_goods_delete, R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_goods_delete:
                if (!mClickChecker1.checkClick()) {
                    return;
                }
                // The first row is a plain message with id -1, which moreClickListener ignores.
                // The second row carries DELETE_OK.
                dialogBottomUtil.addData("确定要删除该商品吗？", R.color.color_999999, 13, -1);
                dialogBottomUtil.addData("确定", R.color.color_333333, DELETE_OK);
                dialogBottomUtil.open();
                break;
            case R.id.tv_text_right:
                if (!mClickChecker0.checkClick()) {
                    return;
                }
                postData();

                break;
        }
    }


    /**
     * The leading "A" stops trim() from removing leading whitespace, and substring(1) removes it
     * again, so only the end is trimmed. For example, "  ab  " becomes "A  ab  ", trims to "A
     * ab", and returns "  ab".
     */
    private String trimR(String text) {
        return ("A" + text).trim().substring(1);
    }

    /**
     * Creates the bottom dialog and routes its row clicks to the given listener.
     */
    public void initPopWindowButton(DialogBottomUtil.OnDialogListClick moreClickListener) {
        dialogBottomUtil = new DialogBottomUtil(this);
        dialogBottomUtil.setDialogListClick(moreClickListener);
    }


    /**
     * Hands the selector's chosen paths to startUploadImage; other request codes and cancelled
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Get the result list of select image paths
            List<String> picPaths = data.getStringArrayListExtra("select_result");
            startUploadImage(picPaths);
        }
    }

    /**
     * Receives the id of the tapped dialog row. DELETE_OK posts the delete request for mGoodsId;
     * success or code 2204 finishes the screen.
     */
    private DialogBottomUtil.OnDialogListClick moreClickListener = new DialogBottomUtil.OnDialogListClick() {
        @Override
        public void onClick(int position) {
            switch (position) {
                // The message row does nothing and leaves the dialog open.
                case -1:
                    break;
                case DELETE_OK:
                    if (!NetworkUtils.isConnected()) {
                        String errorMsg = getResources().getString(R.string.error_net);
                        ToastUtil.show(errorMsg);
                        break;
                    }
                    // After this request is sent, control continues into default, so the dialog
                    // closes without waiting for the response.
                    HashMap<String, String> mapTemp = new HashMap<>();
                    mapTemp.put("goodsStoreId", mGoodsId);
                    YJHttpManager.getInstance().postRequest(EditGoodsActivity.this, RequestConfig.POST_DEL_GOODS_STORE, mapTemp, DelGoodsDetail.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                ToastUtil.show("删除成功");
                                EventBus.getDefault().post(new GoodsStoreChangeEvent());
                                finish();
                            } else if (result.getCode() == 2204) {
                                android.content.Intent intent = new android.content.Intent(EditGoodsActivity.this, WPTSellerCenterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("msg2204", result.getMsg());
                                startActivity(intent);
                                EventBus.getDefault().post(new GoodsStoreAuthorityRejectEvent(2204, result.getMsg()));
                                finish();
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }
                    });
                // Any other id, including the confirm row after its request, closes the dialog.
                default:
                    dialogBottomUtil.close();
            }
        }
    };

    /**
     * Saving the draft here means leaving the screen in any way keeps the create-mode fields,
     * unless a create has already succeeded.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mStatusToast.dismiss();
        saveData();
    }

    @Override
    public void onDestroy() {
        // Drops the tips still waiting in showPopTips, so they never show on a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * A single client is built here in initVariables and reused for every upload in uploadImages.
     */
    private void initCOS() {
        COSConfig config = new COSConfig();
        config.setEndPoint("sh");
        cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(), "YOUR_COS_APP_ID", config, "wpt");
    }

    /**
     * Resets both counters and shows "0/n" progress, then requests an upload token. If the token
     * arrives, uploadImages runs with it; otherwise the dialog closes and a toast shows the error.
     */
    private void startUploadImage(final List<String> images) {
        if (!NetworkUtils.isConnected()) {
            String errorMsg = getResources().getString(R.string.error_net);
            ToastUtil.show(errorMsg);
            return;
        }

        // The token request sends no parameters.
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mUploadPicNum = 0;
        mUploadPicFailNum = 0;
        mTextLoadingDialog.show();
        mTextLoadingDialog.updateTipText("正在上传：0/" + images.size());
        YJHttpManager.getInstance().postRequest(this, RequestConfig.GENERAL_GET_TOKEN, mapTemp,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // A result code of -1 is treated as a network failure.
                        if (result.getCode() == -1) {
                            mTextLoadingDialog.dismiss();
                            String errorMsg = getResources().getString(R.string.error_net);
                            ToastUtil.show(errorMsg);
                        } else {
                            // The raw body is parsed by hand. Its "code" must be the string "0"
                            // before data.ciToken is read; otherwise that code string is shown as
                            // the toast.
                            JSONObject resJson = new JSONObject(result.getString());
                            String codeStr = ReqJsonParse.jsonToStr(resJson, "code");
                            if (codeStr.equals("0")) {
                                JSONObject dataJson = ReqJsonParse.jsonToJson(resJson, "data");
                                String ciToken = ReqJsonParse.jsonToStr(dataJson, "ciToken");
                                uploadImages(images, ciToken);
                            } else {
                                mTextLoadingDialog.dismiss();
                                ToastUtil.show(codeStr);
                            }
                        }
                    }
                });


    }

    /**
     * Starts one asynchronous upload per path; a path whose file is gone counts as a failed
     * picture at once. Callbacks arrive off the main thread, so counter
     * and list updates are posted with runOnUiThread. Every callback shares the same size for its
     * "n/size" text.
     */
    private void uploadImages(List<String> images, String ciToken) {
        final int size = images.size();
        for (int i = 0; i < size; i++) {
            String imagePath = images.get(i);
            // A missing file still moves the counters, so the dialog can reach n/n and close.
            if (!FileUtils.fileIsExists(imagePath)) {
                updataPicNum(size);
                showUploadPicFailToast(size);
                continue;
            }
            // The remote path is built from the local path and a random sign, with a leading slash
            // added.
            String cosPath = Tools.createServerId(imagePath, Tools.randomPathSign());
            final PutObjectRequest putObjectRequest = new PutObjectRequest();
            putObjectRequest.setBucket("wanwanimg");
            putObjectRequest.setCosPath("/" + cosPath);
            putObjectRequest.setSrcPath(imagePath);
            putObjectRequest.setInsertOnly("1");
            putObjectRequest.setSign(ciToken);
            // A final copy of the path so the listener can copy the file after the upload.
            final String finalImagePath = imagePath;
            putObjectRequest.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest cosRequest, long l, long l1) {

                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updataPicNum(size);
                            showUploadPicFailToast(size);
                        }
                    });
                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    // A callback result code of 0 is the only success case; any other code counts
                    // as a failure, just as onFailed does.
                    PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                    int code = putObjectResult.code;
                    if (code == 0) {
                        String url = putObjectResult.access_url;
                        // The name is the part of the access URL after the last slash; for
                        // example, ".../x/abc.jpg" gives "abc.jpg". It becomes both the saved name
                        // and the local cache file name.
                        int index = url.lastIndexOf("/") + 1;
                        final String name = url.substring(index, url.length());
                        final String cachePath = getFilesDir().getAbsolutePath() + name;
                        // The copy runs on the callback thread before the UI update is posted.
                        // This gives the draft a local file that loadData can find again after a
                        // restart.
                        fileCopy(finalImagePath, cachePath);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updataPicNum(size);
                                EditGoodsSelectPic bean = new EditGoodsSelectPic();
                                bean.setType(0);
                                bean.setUrlName(name);
                                bean.setPicPath(cachePath);
                                // The new picture goes in just before the add tile, so pictures
                                // appear in the order their uploads finish, which need not be the
                                // order they were chosen.
                                mData.add(mData.size() - 1, bean);

                                if (mData.size() >= 3) {
                                    showPopTips();
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updataPicNum(size);
                                showUploadPicFailToast(size);
                            }
                        });
                    }
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updataPicNum(size);
                            showUploadPicFailToast(size);
                        }
                    });
                }
            });
            cosClient.putObjectAsyn(putObjectRequest);
        }
    }

    /**
     * Skips scheduling once the tips flag is stored as true. Otherwise the popup opens 800 ms
     * later, directly below the description field.
     */
    private void showPopTips() {
        if (!SPUtils.getInstance(SP_TAG_TIPS).getBoolean(SP_KEY_POPTIPS)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipsPop.showAsDropDown(mEtGoodsDescribe, ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
                }
            }, 800);

        }
    }

    /**
     * Only a popup that is actually showing gets dismissed, and only then is the flag stored, so
     * the tip stops appearing for later visits.
     */
    private void closePopTips() {
        if (tipsPop != null && tipsPop.isShowing()) {
            tipsPop.dismiss();
            SPUtils.getInstance(SP_TAG_TIPS).put(SP_KEY_POPTIPS, true);
        }
    }

    /**
     * Copies the file in 1 KB chunks. Any exception is printed and not passed on, so the caller
     * continues the same way whether the copy worked or not.
     */
    private void fileCopy(String from, String to) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(new File(from));    //读入原文件
            out = new FileOutputStream(new File(to));
            byte[] bt = new byte[1024];
            int realbyte;
            while ((realbyte = in.read(bt)) > 0) {
                out.write(bt, 0, realbyte);
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each upload outcome calls this once, on the UI thread. With size 3 the text goes 1/3, 2/3
     * and 3/3, and the dialog closes on the third call.
     */
    private void updataPicNum(int size) {
        mTextLoadingDialog.updateTipText("正在上传：" + ++mUploadPicNum + "/" + size);
        if (mUploadPicNum >= size) {
            mTextLoadingDialog.dismiss();
        }
    }

    /**
     * The toast appears only when every picture in the batch has failed. With three pictures and
     * two failures, nothing is shown.
     */
    private void showUploadPicFailToast(int size) {
        mUploadPicFailNum++;
        if (mUploadPicFailNum >= size) {
            Toast toast = Toast.makeText(this, "图片上传失败，请重试", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Attached to the description by loadData. It updates the "n/500" counter on each change.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvDescribeAmount.setText("" + s.toString().length() + "/500");
            // The toast fires only when the length becomes exactly 500.
            if (s.toString().length() == 500) {
                ToastUtil.show("您输入的文字已达到上限");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Starting a drag closes the tip, which also stores the flag if it was showing. It shows the
     * dragged cell's mask, and the drag end hides it again.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            closePopTips();
            viewHolder.itemView.findViewById(R.id.view_mask).setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            viewHolder.itemView.findViewById(R.id.view_mask).setVisibility(View.GONE);
        }
    };
}
