/*
 * Checks a server for a newer app build, shows the result in a dialog, downloads the package and
 * hands it to the system installer. checkUpdate stores the caller's context and posts to one of
 * two endpoints. The response fills the version and text fields, which showNoticeDialog compares
 * to pick one of three cases: up to date, optional update or forced update. Accepting an update
 * opens showDownloadDialog, which passes its progress dialog to downloadAPK. When the download
 * completes, installAPK opens the file and finishes the activity. The checking dialog and its
 * binding are shared fields that the notice step reuses.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnDownloadCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitDownload;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogUpdateCheckBinding;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * One shared instance holds the state of the current check; fields written by the response are
 * read by the later dialog, download and install steps.
 */
public class UpdateManager {

    /**
     * Passed to every PatchProxy.proxy call in this class; when PatchProxy reports isSupported,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A manual check shows a spinner at once and reports failures by toast, while an auto check
     * stays silent unless an update exists.
     */
    public static int MANUAL_CHECK = 2;
    public static int AUTO_CHECK = 1;

    /**
     * Created by showCheckingDialog; showNoticeDialog swaps the same layout from spinner to
     * result, and the update button sets both to null before the download dialog opens.
     */
    private BaseDialog dialogCheck;
    private DialogUpdateCheckBinding bind;
    /**
     * Held weakly so the singleton does not keep an activity alive; get() returns null once the
     * context is collected.
     */
    private WeakReference<Context> contextWeak;

    /**
     * Filled from the server response before showNoticeDialog runs; clientVersion comes from the
     * installed package.
     */
    private String clientVersion;
    private String serverVersion;
    private String minVersion;
    private String updateTitle;
    private String updateDescription;
    private String apkUrl;

    private static UpdateManager manager;

    private UpdateManager() {
    }

    /**
     * The instance is created lazily on the first call and returned on every later call.
     */
    public static UpdateManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 4152,
                new Class[]{}, UpdateManager.class);
        if (proxy.isSupported) {
            return (UpdateManager) proxy.result;
        }

        if (manager == null)
            manager = new UpdateManager();
        return manager;
    }

    public void checkUpdate(Context context, int checkType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(checkType)}, this, changeQuickRedirect, false, 4153,
                new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Replaced on each call, so the latest caller's context is the one used by later dialogs
        // and by the installer.
        contextWeak = new WeakReference<>(context);

        if (checkType == MANUAL_CHECK)
            showCheckingDialog();

        // Any checkType other than AUTO_CHECK or MANUAL_CHECK leaves the path empty.
        String checkUrl = "";
        if (checkType == AUTO_CHECK)
            checkUrl = "app/get-version";
        else if (checkType == MANUAL_CHECK)
            checkUrl = "app/check-version";

        // The anonymous callback captures checkType, so each check keeps its own manual or auto
        // behaviour for its response.
        RetrofitUtil.post(contextWeak.get(), checkUrl, null, new OnRetrofitCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4160,
                        new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A code of 0 means success; for any other code a manual check shows the server's
                // msg and closes the spinner.
                if (result.code == 0) {
                    try {
                        // Expects data.android to hold the string fields upgrade, forceUpgrade,
                        // upgradeTitle, upgradeMessage and downUrl; a missing field or wrong type
                        // throws and falls into the catch below.
                        JsonObject android = result.data.getAsJsonObject().get("android").getAsJsonObject();
                        // Uses the library's application context rather than the weak one, so the
                        // installed versionName is read even if the caller is gone.
                        PackageInfo info = YJLibrary.getInstance().getContext().getPackageManager().getPackageInfo(YJLibrary.getInstance().getContext().getPackageName(), 0);
                        clientVersion = info.versionName;
                        serverVersion = android.get("upgrade").getAsString();
                        minVersion = android.get("forceUpgrade").getAsString();

                        updateTitle = android.get("upgradeTitle").getAsString();
                        updateDescription = android.get("upgradeMessage").getAsString();
                        apkUrl = android.get("downUrl").getAsString();

                        // All six fields must be set before this call because the notice dialog
                        // reads them.
                        showNoticeDialog(checkType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Auto checks fail silently; only manual checks have a spinner to close
                        // and a user waiting for feedback.
                        if (checkType == UpdateManager.MANUAL_CHECK) {
                            ToastUtil.show("检查更新失败");
                            dialogCheck.dismiss();
                        }
                    }
                } else {
                    if (checkType == UpdateManager.MANUAL_CHECK) {
                        ToastUtil.show(result.msg);
                        dialogCheck.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 4161,
                        new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (checkType == MANUAL_CHECK) {
                    ToastUtil.show("检查更新失败");
                    dialogCheck.dismiss();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Inflates dialog_update_check, spins ivChecking and blocks Back and outside taps, so the
     * dialog closes only through its buttons or the callbacks.
     */
    private void showCheckingDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4154,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        bind = DataBindingUtil.inflate(LayoutInflater.from(contextWeak.get()), R.layout.dialog_update_check, null, false);
        Animation anim = AnimationUtils.loadAnimation(contextWeak.get(), R.anim.loading_anim);
        bind.ivChecking.startAnimation(anim);
        dialogCheck = new BaseDialog(contextWeak.get());
        dialogCheck.setContentView(bind.getRoot());
        dialogCheck.setWindowAttr(Gravity.CENTER, 0.9f);
        dialogCheck.setCanceledOnTouchOutside(false);
        dialogCheck.setCancelable(false);
        dialogCheck.show();
    }

    private void showNoticeDialog(int checkType) {
        if (PatchProxy.proxy(new Object[]{new Integer(checkType)}, this, changeQuickRedirect, false, 4155,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A result of 0 or more means the installed version equals or exceeds the server's; an
        // auto check then shows nothing at all.
        if (compare(clientVersion, serverVersion) >= 0) {
            // The binding exists here only because a manual check already opened the spinner
            // dialog.
            if (checkType == MANUAL_CHECK && contextWeak.get() != null) {
                bind.llCheck.setVisibility(View.GONE);
                bind.llResult.setVisibility(View.VISIBLE);
                bind.tvTitle.setText("已是最新版本，无需升级");
                bind.tvContent.setVisibility(View.GONE);
                bind.btnUpdate.setText("确定");

                bind.btnUpdate.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4162,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        OctopusASMEventPicker.trackViewOnClick(view);
                        dialogCheck.dismiss();
                    }
                });
                bind.btnCancel.setVisibility(View.GONE);
            }
        } else {
            // An auto check has no dialog yet, so it builds one now; a manual check reuses the
            // spinner dialog opened in checkUpdate.
            if (checkType == AUTO_CHECK) {
                showCheckingDialog();
            }

            bind.llCheck.setVisibility(View.GONE);
            bind.llResult.setVisibility(View.VISIBLE);

            bind.tvTitle.setText(updateTitle);
            bind.tvContent.setText(updateDescription);

            // Forced update: with client 1.1, minVersion 1.2 and server 1.3, both comparisons
            // return -1, so Cancel is hidden and, as the dialog cannot be cancelled, Update is the
            // only way out.
            if (compare(clientVersion, minVersion) < 0) {
                bind.btnUpdate.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4163,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        OctopusASMEventPicker.trackViewOnClick(view);
                        dialogCheck.dismiss();
                        // Clears the shared dialog state so the next check starts fresh; the
                        // download uses its own dialog.
                        bind = null;
                        dialogCheck = null;
                        showDownloadDialog();
                    }
                });
                bind.btnCancel.setVisibility(View.GONE);
            } else {
                bind.btnUpdate.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4164,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        OctopusASMEventPicker.trackViewOnClick(view);
                        dialogCheck.dismiss();
                        bind = null;
                        dialogCheck = null;
                        showDownloadDialog();
                    }
                });
                // Optional update: Cancel only dismisses the dialog and keeps the fetched fields.
                bind.btnCancel.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4165,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        OctopusASMEventPicker.trackViewOnClick(view);
                        dialogCheck.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Compares dot-separated numeric parts pairwise, so 1.2.10 against 1.2.9 returns 1 on 10 > 9.
     * When the shared parts are equal, the longer string wins, so 1.2 against 1.2.0 returns -1. A
     * null or non-numeric part throws and the result is 0, which showNoticeDialog treats as
     * already up to date.
     */
    private int compare(String version1, String version2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{version1, version2}, this, changeQuickRedirect, false,
                4156, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        try {
            // split takes a regular expression, so the dot is escaped to split on a literal dot.
            String[] as1 = version1.split("\\.");
            String[] as2 = version2.split("\\.");

            int length = Math.min(as1.length, as2.length);

            for (int i = 0; i < length; i++) {
                int part1 = Integer.valueOf(as1[i]);
                int part2 = Integer.valueOf(as2[i]);
                if (part1 > part2) {
                    return 1;
                } else if (part1 < part2) {
                    return -1;
                }
            }

            if (as1.length > as2.length) {
                return 1;
            } else if (as1.length < as2.length) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            LogUtil.e("str1:" + version1 + " str2:" + version2);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Does nothing if the context was collected; otherwise it shows serverVersion in a
     * non-cancellable dialog and passes that dialog to the download so its callbacks can update
     * and close it.
     */
    private void showDownloadDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4157,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (contextWeak.get() == null)
            return;

        final BaseDialog dialog = new BaseDialog(contextWeak.get(), R.style.MyDialogStyle);

        dialog.setContentView(R.layout.dialog_update);
        TextView tvVersion = dialog.findViewById(R.id.tvVersion);
        tvVersion.setText(serverVersion);

        dialog.setWindowAttr(Gravity.CENTER, 0.9f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        downloadAPK(dialog);
    }

    private void downloadAPK(final Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 4158,
                new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }

        // Saves to DEFAULT_UPDATE_PATH; installAPK later reads that same path, not the File handed
        // to onComplete.
        RetrofitDownload.download(apkUrl, Constant.DEFAULT_UPDATE_PATH, new OnDownloadCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownloading(long progress, long max) {
                if (PatchProxy.proxy(new Object[]{progress, max}, this, changeQuickRedirect, false, 4166,
                        new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                ProgressBar pbDownload = dialog.findViewById(R.id.pbDownload);
                // Percentage is computed in long before the int cast; 512 of 2048 bytes gives 25.
                // max must be positive.
                pbDownload.setProgress((int) (progress * 100 / max));
            }

            @Override
            public void onComplete(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4167,
                        new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }

                dialog.dismiss();
                installAPK();
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 4168,
                        new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                dialog.dismiss();
                ToastUtil.show("下载失败，请检查网络");
            }
        });
    }

    private void installAPK() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4159,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // If nothing exists at the download path, no installer is launched.
        File file = new File(Constant.DEFAULT_UPDATE_PATH);
        if (!file.exists())
            return;

        if (contextWeak.get() == null)
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The grant flags let the installer read the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(contextWeak.get(), "com.brabenor.youjiang.fileprovider", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // After the installer starts, the calling activity is finished; this cast requires the
        // context passed to checkUpdate to be an Activity.
        contextWeak.get().startActivity(intent);
        ((Activity) contextWeak.get()).finish();
    }
}
