/*
 * Gates user actions behind login, server-side checks and runtime permissions, and routes each
 * refusal to a toast, a dialog or another page. Publishing a video runs in order: refuse if the
 * first entry in VideoUploader's list is still uploading, require login, ask video/add-check, then
 * request camera, audio and storage permissions before opening WPTVideoRecordActivity. The goods
 * checks post goods/add-goods-check or goods/check-auth behind a loading dialog and map non-zero
 * result codes to dialogs; handleGoodsCheckFailureAuth holds the shared code table. checkYJBlack
 * asks user/check-is-black. Two callback shapes are used: OnPermissionCheckCallback with required
 * allow and finish hooks, and OnPermissionCallback with optional denied and finish hooks.
 */
package com.brabenor.youjiang.b_util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.b_view.BindPhoneDialog;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;

public class CheckPermission {
    /**
     * Checked by PatchProxy in each static method; static methods pass null as the target, while
     * the anonymous callbacks pass themselves.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发布视频
     */
    public static void publishVideo(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3957, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 3957, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // 有上传作品，不能再录制
        if (VideoUploader.getInstance().getList().size() > 0 && VideoUploader.getInstance().getList().get(0).uploadState == UploadVideoBean.UploadState.UPLOADING) {
            // Only the head of the upload list is inspected; a list whose first entry is in any
            // other state does not block recording, even if later entries are still uploading.
            ToastUtil.show("你有正在上传的作品，请发布完成后再进行拍摄");
            return;
        }

        // Only the allowed path does anything here; the finish hook needs no work, because
        // checkPublishVideoPermission closes its own loading dialog.
        checkPublishVideoPermission(activity, new OnPermissionCheckCallback() {
            @Override
            public void onPermissionAllow() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3970, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3970, new Class[0], Void.TYPE);
                    return;
                }
                jumpToVideoActivity(activity);
            }

            @Override
            public void onPermissionCheckFinish() {
            }
        });
    }

    /**
     * When logged in, shows a loading dialog and posts video/add-check: code 0 calls
     * onPermissionAllow, any other code toasts the server msg, and a network failure toasts a
     * connectivity message. onFinish dismisses the dialog and reports completion. callback may be
     * null; every use is null-checked.
     */
    public static void checkPublishVideoPermission(Activity activity, OnPermissionCheckCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback}, null, changeQuickRedirect, true, 3958, new Class[]{Activity.class, OnPermissionCheckCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, null, changeQuickRedirect, true, 3958, new Class[]{Activity.class, OnPermissionCheckCallback.class}, Void.TYPE);
            return;
        }
        if (SettingsUtil.getLogin()) {
            MyLoadingDialog.show(activity);
            RetrofitUtil.post(activity, "video/add-check", null, new OnRetrofitCallback() {
                @Override
                public void onResponse(BaseModel baseModel) {
                    if (PatchProxy.isSupport(new Object[]{baseModel}, this, changeQuickRedirect, false, 3971, new Class[]{BaseModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseModel}, this, changeQuickRedirect, false, 3971, new Class[]{BaseModel.class}, Void.TYPE);
                        return;
                    }
                    // Only code 0 counts as allowed; the msg is shown for every other code, with
                    // no per-code handling, unlike the goods checks.
                    if (baseModel.code == 0) {
                        if (callback != null) {
                            callback.onPermissionAllow();
                        }
                        return;
                    }

                    ToastUtil.show(baseModel.msg);
                }

                @Override
                public void onFailure(Throwable t) {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 3972, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 3972, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    ToastUtil.show("请检查网络连接");
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3973, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3973, new Class[0], Void.TYPE);
                        return;
                    }
                    MyLoadingDialog.dismiss();
                    if (callback != null) {
                        callback.onPermissionCheckFinish();
                    }
                }
            });
        } else {
            // The login listener is empty, so a successful login does not resume the publish flow;
            // the user has to start it again.
            YJLogin login = new YJLogin(activity);
            login.startLogin(new YJLogin.LoginListener() {
                @Override
                public void onLoginSuccess() {
                }
            });
            // Completion is reported right away, before the login screen has finished, and
            // onPermissionAllow is never called on this path.
            if (callback != null) {
                callback.onPermissionCheckFinish();
            }
        }
    }

    /**
     * Requests camera, microphone and both storage permissions as one batch, and opens the
     * recorder only if every one of them is granted.
     */
    private static void jumpToVideoActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3959, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 3959, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        PermissionMaster.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(report -> {
                    if (PatchProxy.isSupport(new Object[]{activity, report}, null, changeQuickRedirect, true, 3969, new Class[]{Activity.class, MultiplePermissionsReport.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity, report}, null, changeQuickRedirect, true, 3969, new Class[]{Activity.class, MultiplePermissionsReport.class}, Void.TYPE);
                        return;
                    }
                    // A partial grant, e.g. camera allowed but audio denied, counts as a refusal
                    // and only shows a toast.
                    if (report.areAllPermissionsGranted()) {
                        activity.startActivity(new Intent(activity, WPTVideoRecordActivity.class));
                    } else {
                        ToastUtil.show("请允许录制视频权限");
                    }
                })
                .check();
    }

    /**
     * 检查新增商品权限
     */
    public static void checkGoodsAddPermission(Context context, OnPermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 3960, new Class[]{Context.class, OnPermissionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, null, changeQuickRedirect, true, 3960, new Class[]{Context.class, OnPermissionCallback.class}, Void.TYPE);
            return;
        }

        // The dialog is dismissed in onFinish. callback must be non-null here, because
        // onPermissionAllow is called on it without a check.
        MyLoadingDialog.show(context);
        RetrofitUtil.post(context, "goods/add-goods-check", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (PatchProxy.isSupport(new Object[]{baseModel}, this, changeQuickRedirect, false, 3974, new Class[]{BaseModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseModel}, this, changeQuickRedirect, false, 3974, new Class[]{BaseModel.class}, Void.TYPE);
                    return;
                }
                // Code 0 allows; 1629 offers a direct-message button; every other non-zero code
                // shows msg with a single acknowledge button. Only the allow hook of the callback
                // is ever used by this method.
                if (baseModel.code == 0) {
                    callback.onPermissionAllow();
                } else if (baseModel.code == 1629) {
                    // This dialog can be cancelled by tapping outside; its button opens the
                    // service chat first and then dismisses the dialog.
                    new CommonAlertDialog.Builder(context)
                            .setTitle(baseModel.msg)
                            .setCanceledOnTouchOutside(true)
                            .setRightButton("立即私信", (dialog, v) -> {
                                if (PatchProxy.isSupport(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3977, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3977, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE);
                                    return;
                                }
                                JumpPageUtil.startServiceIM(context);
                                dialog.dismiss();
                            })
                            .build().show();
                } else {
                    // This branch only informs the user; the callback receives nothing, neither
                    // allow nor denied.
                    new CommonAlertDialog.Builder(context)
                            .setTitle(baseModel.msg)
                            .setRightButton("知道了")
                            .build()
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 3975, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 3975, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // On a network failure only a toast appears; this method never calls the
                // callback's onPermissionDenied or onCheckFinish.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3976, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3976, new Class[0], Void.TYPE);
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 检查商品管理权限
     */
    public static void checkGoodsManagePermission(Context context, OnPermissionCheckCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 3961, new Class[]{Context.class, OnPermissionCheckCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, null, changeQuickRedirect, true, 3961, new Class[]{Context.class, OnPermissionCheckCallback.class}, Void.TYPE);
            return;
        }

        // callback must be non-null: both onPermissionAllow and onPermissionCheckFinish are called
        // on it without a check.
        MyLoadingDialog.show(context);
        RetrofitUtil.post(context, "goods/check-auth", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (PatchProxy.isSupport(new Object[]{baseModel}, this, changeQuickRedirect, false, 3978, new Class[]{BaseModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseModel}, this, changeQuickRedirect, false, 3978, new Class[]{BaseModel.class}, Void.TYPE);
                    return;
                }
                if (baseModel.code == 0) {
                    callback.onPermissionAllow();
                } else {
                    // Every non-zero code, including ones the table does not list, is passed to
                    // the shared handler, which falls back to a toast.
                    handleGoodsCheckFailureAuth(baseModel, context);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 3979, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 3979, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3980, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3980, new Class[0], Void.TYPE);
                    return;
                }
                MyLoadingDialog.dismiss();
                // Completion is reported after success, refusal or a network error alike, once the
                // loading dialog is dismissed.
                callback.onPermissionCheckFinish();
            }
        });

    }

    /**
     * 处理检查商品失败情况
     */
    public static void handleGoodsCheckFailureAuth(BaseModel baseModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{baseModel, context}, null, changeQuickRedirect, true, 3962, new Class[]{BaseModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseModel, context}, null, changeQuickRedirect, true, 3962, new Class[]{BaseModel.class, Context.class}, Void.TYPE);
            return;
        }
        // 成功没有弹窗
        if (baseModel.code == 0) {
            return;
        }
        // Each listed code opens its own dialog, mostly titled with the server msg; unlisted codes
        // fall through to a plain toast of msg. For example, code 1624 opens BindPhoneDialog and
        // ignores msg, while an unlisted code such as 9999 just toasts msg.
        if (baseModel.code == 1622) {
            // This is the only branch that puts msg in the dialog body through setContent; the
            // other dialogs use it as the title.
            new CommonAlertDialog.Builder(context)
                    .setContent(baseModel.msg)
                    .setCanceledOnTouchOutside(true)
                    .setRightButton("立即私信", (dialog, v) -> {
                        if (PatchProxy.isSupport(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3968, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3968, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE);
                            return;
                        }
                        // Here the dialog is dismissed before jumping, whereas the 1629, 1630 and
                        // 1631 buttons jump first and dismiss afterwards.
                        dialog.dismiss();
                        JumpPageUtil.startServiceIM(context);
                    })
                    .build()
                    .show();
        } else if (baseModel.code == 1623) {
            new CommonAlertDialog.Builder(context)
                    .setTitle(baseModel.msg)
                    .setCanceledOnTouchOutside(true)
                    .setRightButton("立即前往认证", (dialog, v) -> {
                        if (PatchProxy.isSupport(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3967, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3967, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                        JumpPageUtil.jumpArtisanAuthenticatePage(context);
                    })
                    .build()
                    .show();
        } else if (baseModel.code == 1624) {
            // The bind-phone dialog is shown without the server msg.
            new BindPhoneDialog(context).show();
        } else if (baseModel.code == 1628) {
            // Purely informative: the button only dismisses the dialog, and tapping outside does
            // the same.
            new CommonAlertDialog.Builder(context)
                    .setTitle(baseModel.msg)
                    .setCanceledOnTouchOutside(true)
                    .setRightButton("知道了", (dialog, v) -> {
                        if (PatchProxy.isSupport(new Object[]{dialog, v}, null, changeQuickRedirect, true, 3966, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, v}, null, changeQuickRedirect, true, 3966, new Class[]{Dialog.class, View.class}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else if (baseModel.code == 1630) {
            new CommonAlertDialog.Builder(context)
                    .setTitle(baseModel.msg)
                    .setCanceledOnTouchOutside(true)
                    .setRightButton("立即前往上传", (dialog, v) -> {
                        if (PatchProxy.isSupport(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3965, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3965, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE);
                            return;
                        }
                        JumpPageUtil.jumpUploadUserInfo(context);
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else if (baseModel.code == 1631) {
            new CommonAlertDialog.Builder(context)
                    .setTitle(baseModel.msg)
                    .setCanceledOnTouchOutside(true)
                    .setRightButton("前往开通权限", (dialog, v) -> {
                        if (PatchProxy.isSupport(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3964, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 3964, new Class[]{Context.class, Dialog.class, View.class}, Void.TYPE);
                            return;
                        }
                        JumpPageUtil.jumpOpenTradePermission(context);
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else {
            ToastUtil.show(baseModel.msg);
        }
    }

    /**
     * Both hooks are required. The allow hook runs only on a code 0 response. The finish hook runs
     * after any response or failure, and in checkPublishVideoPermission it also runs straight away
     * when the user is not logged in.
     */
    public interface OnPermissionCheckCallback {
        void onPermissionAllow();

        void onPermissionCheckFinish();
    }

    /**
     * Only onPermissionAllow must be overridden; the denied and finish hooks default to doing
     * nothing, so callers override just the outcomes they care about.
     */
    public abstract static class OnPermissionCallback {
        /**
         * Checked by PatchProxy for methods of this nested class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onPermissionAllow();

        public void onPermissionDenied(String msg) {
        }

        public void onCheckFinish() {
        }
    }

    /**
     * 有匠检测是否是正常用户
     */
    public static void checkYJBlack(OnPermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 3963, new Class[]{OnPermissionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 3963, new Class[]{OnPermissionCallback.class}, Void.TYPE);
            return;
        }
        // Unlike the goods checks, this needs no context and shows no loading dialog; the only UI
        // is a toast on failure.
        RetrofitUtil.post("user/check-is-black", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, 3981, new Class[]{JsonElement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, 3981, new Class[]{JsonElement.class}, Void.TYPE);
                    return;
                }
                // Expects a JSON object with a boolean isBlack and, when it is true, a string
                // newMsg. For example, {"isBlack":true,...} calls onPermissionDenied(newMsg). If
                // either field is missing, get returns null and the call throws before
                // onCheckFinish runs.
                boolean isBlack = jsonElement.getAsJsonObject().get("isBlack").getAsBoolean();
                if (isBlack) {
                    callback.onPermissionDenied(jsonElement.getAsJsonObject().get("newMsg").getAsString());
                } else {
                    callback.onPermissionAllow();
                }
                // Runs after either outcome, so onCheckFinish always follows the allow or the
                // denied call on this path.
                callback.onCheckFinish();
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
                if (PatchProxy.isSupport(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3982, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3982, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // A network failure toasts the error text and reports completion only; neither
                // onPermissionAllow nor onPermissionDenied is called.
                ToastUtil.show(errMsg);
                callback.onCheckFinish();
            }
        });
    }
}
