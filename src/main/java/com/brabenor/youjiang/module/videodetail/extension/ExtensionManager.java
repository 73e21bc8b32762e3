/*
 * Loads recommended goods for a video and shows them in a horizontal list inside a bottom sheet
 * dialog. A manager comes either from the factory, after which init creates the adapter and sets
 * up the host view, or from showExtensionView, which rebinds context, video and role and switches
 * to the home-page path. getBottomData fetches the goods and fills the adapter. It then either
 * asks the ExtensionView to open its panel or shows the bottom sheet itself. The sheet's view and
 * dialog are built on the first show and reused afterwards, and isShowing follows the dialog
 * through its show and dismiss listeners.
 */
package com.brabenor.youjiang.module.videodetail.extension;

import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.VideoRecommendGoods;
import com.brabenor.youjiang.module.videodetail.adapter.VideoDetailExtensionAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog;
import com.brabenor.youjiang.view.recyclerview.HorizationalSpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExtensionManager {
    protected ExtensionView extensionView;
    protected WeakReference<Context> mContextRef;
    protected VideoMainBean videoMainBean;
    protected boolean isAgent;
    /**
     * Only showExtensionView sets this to true; it decides whether loaded data opens the host's
     * panel or this class's own bottom sheet.
     */
    private boolean fromHomePage;

    protected View bottomView;
    protected RecyclerView rlv;
    protected List<VideoRecommendGoods> bottomData;
    /**
     * Height in dp; showBottomView converts it to pixels and uses it as both heights of the
     * dialog.
     */
    private final int BOTTOM_SHEET_HEIGHT = 375;
    /**
     * Written only by the dialog's show and dismiss listeners, so it reflects the real dialog
     * state, not calls to showBottomView.
     */
    private boolean isShowing = false;
    private boolean isInit = false;
    protected View.OnClickListener openExtensionViewListener;

    protected FixedBottomSheetDialog bottomDialog;
    protected VideoDetailExtensionAdapter adapter;
    private View emptyView;

    /**
     * Must run before showBottomView or getBottomData on a factory-built manager, because both use
     * the adapter created here.
     */
    public void init() {
        adapter = new VideoDetailExtensionAdapter(mContextRef.get(), isAgent, extensionView);
        extensionView.initExtensionView();
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Does nothing unless the dialog exists and is showing; otherwise it redraws the list and asks
     * the host view to resume.
     */
    public void setHeight() {
        if (bottomDialog != null && isShowing) {
            adapter.notifyDataSetChanged();
            extensionView.resumeView();
        }
    }

    /**
     * Builds the content view and the dialog only on the first call and reuses them afterwards, so
     * later calls only refresh the empty state and show the dialog again.
     */
    public void showBottomView() {
        if (bottomView == null) {
            bottomView = View.inflate(mContextRef.get(), R.layout.view_extension_dialog, null);
            rlv = (RecyclerView) bottomView.findViewById(R.id.rv_video_detail_extension);
            emptyView = bottomView.findViewById(R.id.ll_empty_video_detail_extension);
            bottomView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                }
            });
            ((TextView) bottomView.findViewById(R.id.txt_recommend_video_detail_extension)).setText(
                    String.format(mContextRef.get().getString(R.string.video_detail_extension_recommend),
                            videoMainBean.getAuthorInfo().getNickname()));

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            HorizationalSpaceItemDecoration decoration = new HorizationalSpaceItemDecoration(PixelUtil.dp2px(mContextRef.get(), 15));
            rlv.setLayoutManager(layoutManager);
            rlv.addItemDecoration(decoration);
            rlv.setAdapter(adapter);
        }
        if (bottomDialog == null) {
            // 375 dp is turned into pixels for the current screen density before it sizes the
            // sheet.
            int height = PixelUtil.dp2px(mContextRef.get(), BOTTOM_SHEET_HEIGHT);
            bottomDialog = new FixedBottomSheetDialog(mContextRef.get(), height, height, R.style.pop_cover_edit_back);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.setContentView(bottomView);
            bottomDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    isShowing = true;
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowing = false;
                }
            });
        }
        // Runs on every call, so a null or empty adapter list shows the empty placeholder even
        // when the view is reused.
        emptyView.setVisibility((adapter.getData() == null || adapter.getData().size() == 0) ? View.VISIBLE : View.GONE);
        bottomDialog.show();
    }

    public void closeBottomDialog() {
        // Dismisses only a dialog that exists and is showing; calling it before any show is
        // harmless.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Requests the recommended goods for the current video's uri; the response callback is the
     * only place bottomData is assigned.
     */
    public void getBottomData() {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("uri", videoMainBean.getVideoUri());
        YJHttpManager.getInstance().getRequest(mContextRef.get(), RequestConfig.GET_RECOMMEND_GOODS, mParam,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Takes the "data" member of the response JSON as a string and parses
                            // it as an array of VideoRecommendGoods.
                            String dataJsonStr = ReqJsonParse.jsonToStr(new JSONObject(result.getString()), "data");
                            bottomData = GsonUtil.gsonArrToList(dataJsonStr, VideoRecommendGoods.class);
                            adapter.setData(bottomData);
                            // A factory-built manager lets the host open its panel; the home-page
                            // path opens the bottom sheet directly.
                            if (!fromHomePage) {
                                extensionView.openExtensionView();
                            } else {
                                showBottomView();
                            }
                        } else {
                            // On a non-zero result code the adapter keeps its earlier data and
                            // only the server message is shown.
                            ToastUtil.show(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Created once and then reused, so every click on any view holding it starts a new
     * getBottomData request.
     */
    public View.OnClickListener getOpenExtensionViewListener() {
        if (openExtensionViewListener == null) {
            openExtensionViewListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBottomData();
                }
            };
        }
        return openExtensionViewListener;
    }

    /**
     * Posts the video's uri to record a share relation; the response is not read.
     */
    public void addShareRelation() {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("uri", videoMainBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContextRef.get(), RequestConfig.ADD_SHARE_RELATION, mParam,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {

                    }
                });
    }

    /**
     * Rebinds this manager to another video and role, then loads data that will show the bottom
     * sheet directly. The extensionView argument is handed only to the new adapter; the field of
     * the same name keeps its earlier value.
     */
    public void showExtensionView(Context context, VideoMainBean videoMainBean, boolean isMySelf, ExtensionView extensionView) {
        this.mContextRef = new WeakReference<>(context);
        this.videoMainBean = videoMainBean;
        this.isAgent = isMySelf;
        this.fromHomePage = true;
        adapter = new VideoDetailExtensionAdapter(mContextRef.get(), isAgent, extensionView);
        // When the list was already built, the new adapter is attached to it so the reused dialog
        // shows the new video's goods.
        if (rlv != null) {
            rlv.setAdapter(adapter);
        }
        getBottomData();
    }


}
