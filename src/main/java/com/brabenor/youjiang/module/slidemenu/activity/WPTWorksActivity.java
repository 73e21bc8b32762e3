/*
 * Shows the locally saved video works in a three-column grid. Tapping a work opens it in the video
 * editor, and a selection mode lets the user delete several works at once. Loading the list and
 * deleting files run on plain background threads, which report back through myWorksHandler with a
 * message code; the handler then updates worksList, the adapter, the empty view and the delete
 * button on the main thread. Each entry is a string map read for "path" and "sel", where "sel" is
 * "0" or "1" inside selection mode and is set to "-1" on leaving it. The popup and dialog are
 * created lazily and reused.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.VideoUploader;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.module.slidemenu.adapter.VideoWorksAdapter;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoMakeActivity;
import com.brabenor.youjiang.tools.CustomWindowUtil;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.recyclerview.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WPTWorksActivity extends BaseActivityOld implements VideoWorksAdapter.OnCloseDialogListener {
    /**
     * Consulted by the PatchProxy.proxy checks at the top of the methods below; when a check
     * reports isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message codes: 256 signals that the directory scan finished and 512 that the selected files
     * were deleted; handleMessage branches on them.
     */
    private final int getWorksWhat = 256;
    private final int delWorksWhat = 512;

    private Context mContext;
    private List<HashMap<String, String>> worksList;
    private RecyclerView rvWorks;
    private VideoWorksAdapter worksAdapter;
    private LinearLayout llEmptyView;

    private PopupWindow popDel;
    /**
     * Mode values: choiceView is normal browsing, where a tap opens the editor, and cancelView is
     * selection mode, where a tap toggles "sel"; currentView holds the active one.
     */
    private static int choiceView = 0x8001; // 默认显示view
    private static int cancelView = 0x8002;
    private int currentView = choiceView;

    /**
     * True when at least one entry has "sel" equal to "1"; it enables the popup's delete button
     * and gates the confirmation dialog.
     */
    private boolean selSign;
    private Button popBtnDel;
    private DialogCenterUtil dialogCenterUtil;

    /**
     * Holds the maps picked for deletion by the worker thread in delSelVideo; the handler later
     * removes them from worksList, and the list is created on first use.
     */
    private ArrayList<HashMap<String, String>> delList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7435, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView runs first so that rvWorks and llEmptyView exist before the handler's
        // getWorksWhat branch touches them.
        initView();
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7447, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The directory listing happens off the main thread, and its result replaces
                // worksList before the message is sent.
                worksList = FileUtils.getDirAllFileName(BaseData.WORKSPATH);
                // the handler is cleared once the activity is destroyed
                Handler handler = myWorksHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(getWorksWhat);
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dropping queued messages and nulling the field keeps handleMessage from running on a
        // destroyed screen, and the worker threads then see null and skip sending.
        if (myWorksHandler != null) {
            myWorksHandler.removeCallbacksAndMessages(null);
            myWorksHandler = null;
        }
        // closePop dereferences popDel, so it runs before the field is cleared.
        if (popDel != null) {
            closePop();
            popDel = null;
        }
    }

    private void changeDelBtnStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7437, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Stops at the first "1"; for example, sel values 0, 1, 0 set selSign at index 1, while an
        // empty list leaves it false and disables the button. Each entry must carry a non-null
        // "sel" because equals is called on it directly.
        selSign = false;
        for (int i = 0; i < worksList.size(); i++) {
            if (worksList.get(i).get("sel").equals("1")) {
                selSign = true;
                break;
            }
        }
        // popBtnDel exists only after showPop has run, which happens on entering selection mode.
        popBtnDel.setEnabled(selSign);
    }

    private void initRecy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs only after the getWorksWhat message, so the adapter is built from the loaded list;
        // that same list object is later edited in place and redrawn with notify calls.
        worksAdapter = new VideoWorksAdapter(mContext, worksList);
        View view = LayoutInflater.from(mContext).inflate(R.layout.works_footer_view, null);
        worksAdapter.addFooterView(view);
        rvWorks.setAdapter(worksAdapter);
        rvWorks.addItemDecoration(new GridItemDecoration(5, 5));

        // Lets the adapter ask this activity to close the confirmation dialog.
        worksAdapter.setOnCloseDialogListener(this);
        worksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7449, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // In selection mode a tap flips "sel" between "0" and "1", and any other value is
                // left unchanged. Only that cell is redrawn, then the delete button state is
                // recomputed.
                if (currentView == cancelView) {
                    String sel = worksList.get(position).get("sel");
                    if (sel.equals("1")) {
                        worksList.get(position).put("sel", "0");
                    } else if (sel.equals("0")) {
                        worksList.get(position).put("sel", "1");
                    }
                    worksAdapter.notifyItemChanged(position);
                    changeDelBtnStatus();
                } else {
                    // Only the first upload entry is checked; if it is still UPLOADING, opening
                    // the editor is refused with a toast.
                    if (VideoUploader.getInstance().getList().size() > 0 && VideoUploader.getInstance().getList().get(0).uploadState == UploadVideoBean.UploadState.UPLOADING) {
                        ToastUtil.show("你有正在上传的作品，请发布完成后再进行拍摄");
                    } else {
                        String videoPath = worksList.get(position).get("path");
                        // The file may have been removed since the scan, so its existence is
                        // checked before starting WPTVideoMakeActivity with the path and type 1.
                        boolean exists = FileUtils.fileIsExists(videoPath);
                        if (exists) {
                            Intent intent = new Intent(mContext, WPTVideoMakeActivity.class);
                            intent.putExtra("videoPath", videoPath);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("视频文件不存在");
                        }
                    }
                }
            }
        });
    }

    private Handler myWorksHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7448, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // After loading, an empty list shows the empty view and resets the title without the
            // right-hand text. initRecy still runs in both cases, which gives changeSelView a
            // non-null adapter.
            if (msg.what == getWorksWhat) {
                if (llEmptyView != null && worksList.size() == 0) {
                    llEmptyView.setVisibility(View.VISIBLE);
                    setTitle(0, "草稿箱", null, 0);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
                initRecy();
            } else if (msg.what == delWorksWhat) {
                // The worker thread has already collected the deleted entries; they are removed
                // from worksList here, on the main thread, before the redraw and button update.
                if (delList != null && delList.size() > 0) {
                    worksList.removeAll(delList);
                }
                // The whole grid is redrawn because several positions may have gone, and the
                // button state is recalculated from the remaining entries.
                worksAdapter.notifyDataSetChanged();
                changeDelBtnStatus();
                if (llEmptyView != null) {
                    // When the last work is deleted, the empty view appears, the title loses its
                    // right-hand text and the popup is dismissed.
                    if (worksList.size() == 0) {
                        setTitle(0, "草稿箱", null, 0);
                        llEmptyView.setVisibility(View.VISIBLE);
                        popDel.dismiss();
                    }
                }
                ToastUtil.show("已删除本地作品");
            }
            super.handleMessage(msg);
        }
    };

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts in browsing mode with the right control labelled with the choice string.
        setTitle(0, "草稿箱", getString(R.string.choice), 0);
        currentView = choiceView;

        rvWorks = findViewById(R.id.rv_works);
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvWorks.setLayoutManager(layoutManager);

        llEmptyView = findViewById(R.id.ll_empty_view);
    }

    @Override
    public void rightControlHandle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.rightControlHandle();
        // The title's right control is what switches between browsing and selection mode.
        changeSelView();
    }

    /**
     * 选择、删除view 转换
     */
    private void changeSelView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Taps before the first load completes do nothing, since the adapter is only built in
        // initRecy.
        if (worksAdapter == null) {
            return;
        }
        // Toggles the mode: choiceView goes to cancelView and back. Entering resets every entry to
        // "0" and shows the popup; leaving sets every entry to "-1" and hides it.
        int nextView = currentView == choiceView ? cancelView : choiceView;

        if (nextView == cancelView) {
            setTitle(0, "草稿箱", getString(R.string.cancel_click), 0);

            for (int i = 0; i < worksList.size(); i++) {
                worksList.get(i).put("sel", "0");
            }

            showPop();
        } else {
            setTitle(0, "草稿箱", getString(R.string.choice), 0);

            for (int i = 0; i < worksList.size(); i++) {
                worksList.get(i).put("sel", "-1");
            }
            closePop();
        }
        // The mode is stored only after the entries and popup have changed, then the whole grid
        // redraws to show or hide the selection marks.
        currentView = nextView;
        worksAdapter.notifyDataSetChanged();
    }

    /**
     * 展示删除的pop
     */
    private void showPop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View parentView = findViewById(R.id.ll_all);
        // The popup and its button are built once through CustomWindowUtil.openPop; later calls
        // reuse them and show the popup at the bottom centre only if it is hidden.
        if (popDel == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_del_video, null);
            popDel = CustomWindowUtil.openPop(mContext, view, parentView, false);
            popBtnDel = view.findViewById(R.id.btn_del);
            popBtnDel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7450, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // The button is disabled when nothing is selected, and selSign is checked
                    // again here before the dialog opens.
                    if (selSign) {
                        showDialog();
                    }
                }
            });
        } else {
            if (!popDel.isShowing()) {
                popDel.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
        // Every entry was just reset to "0", so the button starts disabled each time selection
        // mode is entered.
        popBtnDel.setEnabled(false);
    }

    private void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is created once; each call reopens it with the delete prompt and installs a
        // fresh click listener.
        if (dialogCenterUtil == null) {
            dialogCenterUtil = new DialogCenterUtil(mContext);
        }
        dialogCenterUtil.open(getString(R.string.dialog_detele));
        dialogCenterUtil.setCancelable();
        dialogCenterUtil.setDialogClick(new DialogCenterUtil.OnDialogClick() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(int which) {
                if (PatchProxy.proxy(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 7451, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // which is 0 for cancel and 1 for confirm. On confirm the deletion starts on its
                // own thread, so the dialog closes without waiting for it.
                switch (which) {
                    case 0: // 取消
                        dialogCenterUtil.close();
                        break;
                    case 1: // 确认
                        delSelVideo();
                        dialogCenterUtil.close();
                        break;
                }
            }
        });
    }

    /**
     * 刪除選中的視頻
     */
    private void delSelVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7452, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each selected entry is queued in delList and its file deleted; TextUtils.isEmpty
                // skips entries whose "sel" is missing or empty.
                for (int i = 0; i < worksList.size(); i++) {
                    HashMap<String, String> stringStringHashMap = worksList.get(i);
                    String path = stringStringHashMap.get("path");
                    String sel = stringStringHashMap.get("sel");
                    if (!TextUtils.isEmpty(sel) && sel.equals("1")) {
                        if (delList == null) {
                            delList = new ArrayList<>();
                        }
                        delList.add(stringStringHashMap);
                        FileUtils.deleteFile(path);
                    }
                }

                // removeAll runs later on the main thread, after the loop has finished, so the
                // indices stay valid during the scan.
                // the handler is cleared once the activity is destroyed
                Handler handler = myWorksHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(delWorksWhat);
                }
            }
        }).start();
    }

    private void closePop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires popDel to be non-null; onDestroy checks this before calling.
        popDel.dismiss();
    }

    @Override
    public void OnCloseDialogListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called by the adapter; closes the confirmation dialog only if it exists and is showing.
        if (dialogCenterUtil != null && dialogCenterUtil.isShowing()) {
            dialogCenterUtil.close();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout holding the rv_works, ll_empty_view and ll_all views that this activity looks up.
        return R.layout.activity_works;
    }
}
