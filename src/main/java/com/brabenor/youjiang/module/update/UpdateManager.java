/*
 * Checks for a newer app version and runs the update dialogs through one shared instance.
 * cheUpdate takes one of two paths: a mandatory check compares an integer inner version against
 * the app's version code and shows a dialog only when the server's is higher; a regular check
 * opens a checking dialog first, compares version name strings, then fills the dialog with the
 * result. Dialog views and fetched data are kept in fields, so the dialog is built by
 * showCheckingDialog before setDialogView or the button handlers use them. Pressing a download
 * button opens a progress dialog driven by FileDownloadManager and starts the download through
 * UpdateCheckUtils.
 */
package com.brabenor.youjiang.module.update;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnProgressListener;
import com.brabenor.youjiang.model.VersionModel;
import com.brabenor.youjiang.module.album.view.TransDialog;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.io.File;

public class UpdateManager {

    /**
     * Check dialog, rebuilt on each showCheckingDialog call; the error paths dismiss it when
     * present.
     */
    private AlertDialog mAlertDialog;

    private TextView mCancel;
    private TextView mSubmint;
    private TextView mMandatorySubmit;
    private TextView mTitle;
    private TextView mContent;
    private View mLine_vertical;
    private LinearLayout mLl_pb;
    private LinearLayout mLl_update_result;
    private Animation mAnimation;
    private ImageView iv_checking;
    private LinearLayout llDialogHint;
    /**
     * Set by the regular check; tells the submit button whether to download or only close.
     */
    private boolean needUpdate = false;
    /**
     * Android entry from the last regular check; its download URL, version string and message feed
     * the submit button, progress title and dialog text.
     */
    private UpdateBean.DataBean.AndroidBean mAndroidBean;
    private static UpdateManager sUpdateManager;
    public AlertDialog mDialog;
    /**
     * Download URL from the last mandatory check; the mandatory submit button reads it.
     */
    private String downUrl="";
    private String infoStr;
    private boolean isMandatory;

    private UpdateManager() {
    }

    /**
     * Lazily creates the single instance, locking on TransDialog.class and checking again inside
     * the lock so a thread that waited there does not create a second instance.
     */
    public static UpdateManager getUpdateManager() {
        if (sUpdateManager == null) {
            synchronized (TransDialog.class) {
                if (sUpdateManager == null) {
                    sUpdateManager = new UpdateManager();
                }
            }

        }
        return sUpdateManager;
    }

    /**
     * Each path waits 300 ms on a Handler bound to the calling thread's Looper, so this must be
     * called from a thread that has one, normally the main thread.
     */
    public void cheUpdate(final Context mContext, final boolean isMandatory) {
        if(isMandatory){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_VERSION, VersionModel.class,
                            new YJHttpManager.YJHttpCallback() {
                                @Override
                                public void onHttpResponse(YJHttpResult result) throws Exception {
                                    if (result.getCode() == 0) {
                                        VersionModel versionModel = (VersionModel) result.getObject();
                                        int configVersion = versionModel.getData().getAndroid().getUpgradeInnerVersion();
                                        // Kept in a field rather than a local because the
                                        // mandatory submit click handler reads it later.
                                        downUrl=versionModel.getData().getAndroid().getDownUrl();
                                        String titleStr=versionModel.getData().getAndroid().getUpgradeTitle();
                                        String infoStr=versionModel.getData().getAndroid().getUpgradeMessage();
                                        int curVersion=Tools.getVersionCode(mContext);
                                        // Integer comparison: for example, a config value of 12
                                        // against a local code of 11 shows the dialog, while 11 or
                                        // lower shows nothing at all.
                                        if(configVersion>curVersion){
                                            showCheckingDialog(mContext, isMandatory,titleStr,infoStr);
                                        }
                                    } else {
                                        ToastUtil.show(result.getMsg());
                                        // On the mandatory path no dialog has been shown by this
                                        // call yet, so this can only dismiss one left from an
                                        // earlier check.
                                        if (mAlertDialog != null) {
                                            mAlertDialog.dismiss();
                                        }
                                    }
                                }
                            });
                }
            }, 300);

        }else {
            // Opens the dialog in its checking state first so the user sees the loading animation
            // while the request is delayed and in flight.
            showCheckingDialog(mContext, isMandatory,"","");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_CHECK_VERSION, UpdateBean.class,
                            new YJHttpManager.YJHttpCallback() {
                                @Override
                                public void onHttpResponse(YJHttpResult result) {
                                    if (result.getCode() == 0) {
                                        UpdateBean updateBean = (UpdateBean) result.getObject();
                                        mAndroidBean = updateBean.getData().getAndroid();
                                        String upgradeCode = mAndroidBean.getUpgrade();
                                        String appLocalVersionCode = String.valueOf(Tools.getVersionName(mContext));
                                        // needUpdate becomes true only when the local name is
                                        // strictly lower, e.g. local "1.2.0" against remote "1.10"
                                        // gives -1.
                                        if (compareVersion(appLocalVersionCode, upgradeCode) < 0) {
                                            needUpdate = true;
                                        } else {
                                            needUpdate = false;
                                        }
                                        setDialogView(needUpdate);
                                    } else {
                                        ToastUtil.show(result.getMsg());
                                        if (mAlertDialog != null) {
                                            mAlertDialog.dismiss();
                                        }
                                    }
                                }
                            });
                }
            }, 300);
        }
    }

    /**
     * Stores infoStr and isMandatory in fields, which showProgressDialog later reads to pick its
     * title.
     */
    private void showCheckingDialog(final Context mContext,final boolean isMandatory,String titleStr,String infoStr) {
        this.infoStr=infoStr;
        this.isMandatory=isMandatory;
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.show();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Set after show(), so this layout takes the place of the content AlertDialog installs
        // when it is shown; every findViewById below depends on it.
        mAlertDialog.getWindow().setContentView(R.layout.custom_dialog_new);
        mCancel = (TextView) mAlertDialog.getWindow().findViewById(R.id.dialog_cancel);
        mSubmint = (TextView) mAlertDialog.getWindow().findViewById(R.id.dialog_submit);
        mMandatorySubmit = (TextView) mAlertDialog.getWindow().findViewById(R.id.dialog_mandatory_submit);
        mTitle = (TextView) mAlertDialog.getWindow().findViewById(R.id.tv_title);
        mContent = (TextView) mAlertDialog.getWindow().findViewById(R.id.tv_content);
        mLine_vertical = mAlertDialog.getWindow().findViewById(R.id.line_vertical);
        mLl_update_result = (LinearLayout) mAlertDialog.getWindow().findViewById(R.id.ll_update_result);
        mLl_pb = (LinearLayout) mAlertDialog.getWindow().findViewById(R.id.ll_pb);
        llDialogHint = (LinearLayout) mAlertDialog.getWindow().findViewById(R.id.ll_dialog_hint);
        iv_checking = (ImageView) mAlertDialog.getWindow().findViewById(R.id.iv_checking);
        // Mandatory mode fills in the result state at once and cannot be closed by touching
        // outside; the regular mode stays in the checking state until setDialogView runs.
        if(isMandatory){
            mTitle.setText(titleStr);
            mLl_pb.setVisibility(View.GONE);
            mLl_update_result.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mLine_vertical.setVisibility(View.VISIBLE);
            mContent.setText(infoStr.replace("\\n", "\n"));
            llDialogHint.setVisibility(View.GONE);
            mMandatorySubmit.setVisibility(View.VISIBLE);
            mAlertDialog.setCanceledOnTouchOutside(false);
            // swallow all keys so the mandatory dialog can't be dismissed with back
            mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
        }
        // Started in both modes; in mandatory mode the checking area is hidden, so the spin is not
        // seen.
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_anim);
        iv_checking.startAnimation(mAnimation);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mMandatorySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(mContext);
                // Empties the "WPTUA" preference and notifies YJHttpManager before the download
                // begins; the submit button does the same.
                SharedPreferencesUtil.put(mContext, "WPTUA", "");
                YJHttpManager.getInstance().userInfoChanged();
                // Passes an empty version string, because the mandatory response supplies only an
                // inner version number, and does not dismiss the check dialog.
                UpdateCheckUtils.download(mContext, downUrl, mContext.getResources().getString(R.string.app_name), "",isMandatory);
            }
        });

        mSubmint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already up to date the same button only closes the dialog, since the
                // download branch is skipped.
                if (needUpdate) {
                    showProgressDialog(mContext);
                    SharedPreferencesUtil.put(mContext, "WPTUA", "");
                    YJHttpManager.getInstance().userInfoChanged();
                    UpdateCheckUtils.download(mContext, mAndroidBean.getDownUrl(),
                            mContext.getResources().getString(R.string.app_name), mAndroidBean.getUpgrade(),isMandatory);
                }
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Returns false only when a stored download id resolves to a path whose file exists on disk; a
     * missing id defaults to -1 and, with an empty path, the result stays true.
     */
    private boolean showDialog(Context mContext) {
        boolean isNeedShowDialog = true;
        long downloadId = (long) SharedPreferencesUtil.get(mContext, "downloadId", (long) -1);
        FileDownloadManager fdm = FileDownloadManager.getInstance(mContext);
        String uriPath = fdm.getDownloadPath(downloadId);
        if (!EmptyUtils.isEmpty(uriPath)) {
            Uri uri = Uri.parse(uriPath);
            File executableFile = new File(uri.getPath());
            if (executableFile.exists()) {
                isNeedShowDialog = false;
            }
        }
        return isNeedShowDialog;
    }


    /**
     * The title comes from the isMandatory field set by the most recent showCheckingDialog call;
     * the regular branch needs mAndroidBean to be loaded.
     */
    private void showProgressDialog(Context mContext) {

        mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.dialog_updating);
        final TextView tv_title = (TextView) mDialog.getWindow().findViewById(R.id.tv_title);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        final ProgressBar pb_download = (ProgressBar) mDialog.getWindow().findViewById(R.id.pb_download);
        if(isMandatory){
            tv_title.setText(R.string.download_hint);
        }else {
            tv_title.setText(mAndroidBean.getUpgrade());
        }
        FileDownloadManager.getInstance(mContext).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(float fraction) {
                // fraction runs from 0 to 1; e.g. 0.37 gives 37 on the bar.
                pb_download.setProgress((int) (fraction * 100));
                // The dialog closes itself once the truncated percentage reaches exactly 100.
                if ((int) (fraction * 100) == 100) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Reuses the views found by showCheckingDialog, switching from the progress area to the result
     * area.
     */
    private void setDialogView(boolean needUpdate) {
        mLl_pb.setVisibility(View.GONE);
        mLl_update_result.setVisibility(View.VISIBLE);
        if (needUpdate) {
            mTitle.setText("发现新版本");
            mContent.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mLine_vertical.setVisibility(View.VISIBLE);
            // Turns literal backslash-n sequences from the server text into real line breaks.
            mContent.setText(mAndroidBean.getUpgradeMessage().replace("\\n", "\n"));
        } else {
            mTitle.setText("已是最新版本，无需升级");
            mSubmint.setText("确定");
            mContent.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
            mLine_vertical.setVisibility(View.GONE);
        }
    }

    /**
     * Compares dotted versions part by part and returns -1, 0 or 1; a part absent on one side
     * counts as 0, so "1.0" equals "1".
     */
    private static int compareVersion(String local, String remote) {
        String[] a = local.trim().split("\\.");
        String[] b = remote.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Keeps only the leading digits of each part, so "3b" reads as 3 and a part with no
            // leading digit reads as 0.
            String x = i < a.length ? a[i].replaceAll("^(\\d*).*$", "$1") : "";
            String y = i < b.length ? b[i].replaceAll("^(\\d*).*$", "$1") : "";
            long nx = x.isEmpty() ? 0 : Long.parseLong(x);
            long ny = y.isEmpty() ? 0 : Long.parseLong(y);
            if (nx != ny) {
                return nx < ny ? -1 : 1;
            }
        }
        return 0;
    }


}
