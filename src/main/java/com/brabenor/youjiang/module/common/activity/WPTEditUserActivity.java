/*
 * Lets the signed-in user edit their nickname, signature and avatar. onCreate reads the cached
 * profile from SettingsUtil, fills the form, and asks the server whether the nickname may be
 * changed; through isEditName, that answer decides whether tapping the field edits it or shows a
 * hint or re-authorisation dialog. The avatar path runs from a permission check, through the
 * camera or gallery, a square crop and a server token request, to a COS upload and a final server
 * call that stores the new avatar URL. Saving sends the nickname and signature, updates the local
 * cache, broadcasts the change and finishes the screen with the new values.
 */
package com.brabenor.youjiang.module.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kevin.crop.UCrop;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.SetAvatarBean;
import com.brabenor.youjiang.model.UserCheakBean;
import com.brabenor.youjiang.module.authorisation.activity.YJAuthorisationIntroduceActivity;
import com.brabenor.youjiang.module.mainpage.event.UserDataEvent;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.CustomWindowUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.BroadcastManager;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WPTEditUserActivity extends BaseActivityOld {

    @Bind(R.id.ll_yj_id)
    LinearLayout llYJId;
    @Bind(R.id.et_yj_id)
    TextView etYJId;
    @Bind(R.id.et_edit_sign)
    EditText etSign;
    @Bind(R.id.et_edit_nickname)
    EditText etNickname;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.iv_edit_headimg)
    ImageView ivHead;

    /**
     * Loaded from SettingsUtil in onCreate. After a successful upload, headimgurl is overwritten
     * with the local path of the new avatar, so that path is what gets passed back on save.
     */
    private String nickname;
    private String headimgurl;
    private String signature;
    private String yjId;
    private DialogContentConfirm mDialog;
    /**
     * Read once in onCreate. A value of 3 makes nickname taps open the re-authorisation dialog
     * instead of editing.
     */
    private int mAuthorizationStatus;

    /**
     * Each code is used both for startActivityForResult and to choose the permission set in
     * checkPermission. The codes must stay distinct from UCrop.REQUEST_CROP and from each other
     * for onActivityResult to route results correctly.
     */
    private static final int GALLERY_REQUEST_CODE = 0;    // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 1;    // 相机选图标记
    /**
     * Set by openCamera before the camera starts and read back when its result arrives, because
     * the photo is written to this Uri rather than returned in the result.
     */
    private Uri photoUri;
    /**
     * Path of the current crop output. It starts empty, so the first deleteTempFile call does
     * nothing.
     */
    private String cutPath = "";
    /**
     * Server message explaining why the nickname can't be changed; it is shown when the locked
     * field is tapped.
     */
    private String strHintName = "";
    /**
     * When true, the signature field gets focus and the keyboard as soon as the screen opens.
     */
    private boolean mIsModifySign = false;//是否直接修改签名
    /**
     * Type tags passed to isEditUserMessage; they select both which field is checked and what
     * happens after the answer.
     */
    private final String USER_IMG = "userImg";
    private final String USER_NAME = "userName";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_userinfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuthorizationStatus = SettingsUtil.getApproveStatus();
        nickname = SettingsUtil.getNickname();
        signature = SettingsUtil.getSignature();
        headimgurl = SettingsUtil.getHeadImg();
        yjId = SettingsUtil.getUserId();
        // A missing extra defaults to false, so a plain launch does not pop up the keyboard.
        mIsModifySign = getIntent().getBooleanExtra("isModifySign", false);

        this.setTitle(0, getString(R.string.personal_info_editor), getString(R.string.personal_info_save), 0);

        // The COS client must exist before any avatar upload reaches uploadImage.
        initCOS();
        // The nickname check runs here and again in onResume, which directly follows onCreate, so
        // the first open sends two requests.
        isEditUserMessage(USER_NAME);
        initView();
    }

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        // Both values are trimmed. An empty signature is allowed and sent as "", but an empty
        // nickname stops the save with a toast.
        String nicknameTemp = etNickname.getText().toString().trim();
        String signatureTemp = etSign.getText().toString().trim();
        if (TextUtils.isEmpty(nicknameTemp)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        reqSetProfile(nicknameTemp, signatureTemp);
    }

    private void initView() {
        GlideImgUtils.loadImage(mContext, ivHead, headimgurl, R.mipmap.user_square_head, R.mipmap.user_square_head);

        // The length filter and the clear-icon watcher are attached only when a cached nickname
        // exists. With an empty cache the field gets neither.
        if (!TextUtils.isEmpty(nickname)) {
            etNickname.setText(nickname);
            etNickname.setSelection(nickname.length());
            // setText ran before this filter was attached, so a cached nickname longer than 8
            // characters is shown in full; only new input is limited.
            etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            etNickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // INVISIBLE, unlike GONE, keeps the icon's layout space, so the row does not
                    // shift as text appears and disappears.
                    if (etNickname.length() > 0) {
                        ivClear.setVisibility(View.VISIBLE);
                    } else {
                        ivClear.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(signature)) {
            etSign.setText(signature);
            etSign.setSelection(signature.length());
        }
        // A missing id or the value "0" hides the whole id row.
        if (TextUtils.isEmpty(yjId) || yjId.equals("0")) {
            llYJId.setVisibility(View.GONE);
        } else {
            llYJId.setVisibility(View.VISIBLE);
            etYJId.setText(yjId);
        }

        if(mIsModifySign){
            etSign.requestFocus();
            etSign.setFocusableInTouchMode(true);
            // Forcing the soft-input mode keeps the keyboard shown when the window opens, not only
            // when the field takes focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            KeyboardUtils.showSoftInput(etSign);
        }
    }

    /**
     * Reached both from the generated binder and from the listener that isEditName(true) sets on
     * the nickname field.
     */
    @OnClick({R.id.ll_edit_activity, R.id.ll_edit_headimg, R.id.iv_clear, R.id.et_edit_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_activity:
                KeyboardUtil.softHide(mContext, etNickname);
                break;
            case R.id.ll_edit_headimg:
                KeyboardUtil.softHide(mContext, etNickname);
                isEditUserMessage(USER_IMG);
                break;
            // Status 3 sends the tap to the re-authorisation dialog; any other status shows the
            // keyboard for editing.
            case R.id.et_edit_nickname:
                if (mAuthorizationStatus == 3) {
                    showBottomDlg();
                } else {
                    KeyboardUtil.softShow(mContext, etNickname);
                }
                break;
            // Clearing the text fires the watcher, which hides the clear icon because the length
            // is now 0.
            case R.id.iv_clear:
                etNickname.setText("");
                KeyboardUtil.softShow(mContext, etNickname);
                break;
        }
    }

    /**
     * Asks the server whether the given field may be changed. For USER_IMG, code 0 opens the
     * image-source dialog and any other code shows the server message. For USER_NAME, the answer
     * toggles the field through isEditName, and the message is stored first so a later tap can
     * show it. Any other type sends an empty map.
     */
    private void isEditUserMessage(final String strType) {
        HashMap<String, String> mapTemp = new HashMap<>();
        if (strType.equals(USER_IMG)) {
            mapTemp.put("type", "headimgurl");
        } else if (strType.equals(USER_NAME)) {
            mapTemp.put("type", "nickname");
        }

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.POST_CHECK_ALLOW_SET, mapTemp, UserCheakBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                UserCheakBean userCheakBean = (UserCheakBean) result.getObject();
                if (userCheakBean.getCode() == 0) {
                    if (strType.equals(USER_IMG)) {
                        initChooseDlg();
                    } else if (strType.equals(USER_NAME)) {
                        isEditName(true);
                    }
                } else {
                    if (strType.equals(USER_IMG)) {
                        showHint(userCheakBean.getMsg());

                    } else if (strType.equals(USER_NAME)) {
                        strHintName = userCheakBean.getMsg();
                        isEditName(false);
                    }
                }
            }
        });
    }

    /**
     * 提示用户需要重新验证后才能操作
     */
    private void showBottomDlg() {
        // The dialog is reused across calls until confirmed. The confirm listener sets it to null,
        // so the next call builds a new one.
        if (mDialog == null)
            mDialog = new DialogContentConfirm(mContext);
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.close();
                mDialog = null;
                jumpToActivity(YJAuthorisationIntroduceActivity.class);
            }
        };
        mDialog.open(getString(R.string.anthorization_dialog_content), getString(R.string.re_authorization), mListener);
    }

    private void initChooseDlg() {
        // The inflated view is handed to CustomWindowUtil.openDlg, and the buttons are then looked
        // up on the returned dialog.
        View mDlgView = LayoutInflater.from(mContext).inflate(R.layout.dlg_sel_image, null);
        final AlertDialog chooseDlg = CustomWindowUtil.openDlg(mContext, mDlgView);
        View tvCancel = chooseDlg.findViewById(R.id.tv_image_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDlg.dismiss();
            }
        });

        View tvCamera = chooseDlg.findViewById(R.id.tv_image_camera);
        View tvChoose = chooseDlg.findViewById(R.id.tv_image_choose);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDlg.dismiss();
                checkPermission(CAMERA_REQUEST_CODE);   // 打开相机
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDlg.dismiss();
                checkPermission(GALLERY_REQUEST_CODE);
            }
        });
    }

    /**
     * Chooses the permissions and warning text by request code. On a full grant it starts the
     * gallery picker or the camera with the same code, so onActivityResult can tell the results
     * apart. If any permission is denied, the warning is toasted instead.
     */
    private void checkPermission(final int code) {
        String[] permission = null;
        String warn = "";
        if (GALLERY_REQUEST_CODE == code) {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            warn = "请允许相册权限";
        } else if (CAMERA_REQUEST_CODE == code) {
            permission = new String[]{Manifest.permission.CAMERA};
            warn = "请允许拍照权限";
        }

        final String warnStr = warn;
        PermissionMaster.
                withActivity(this).
                withPermissions(permission).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (GALLERY_REQUEST_CODE == code) {
                                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(pickIntent, code);
                            } else if (CAMERA_REQUEST_CODE == code) {
                                // The returned Uri is kept so the camera result can be cropped
                                // from it.
                                photoUri = openCamera(mContext, BaseData.WANWANPATH, "imagephoto.jpg", code);
                            }
                        } else {
                            ToastUtil.show(warnStr);
                        }
                    }
                }).check();
    }

    public Uri openCamera(Context context, String savePath, String saveFileName, int requestCode) {
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File pictureFile = new File(savePath, saveFileName);
        Intent intent;
        Uri pictureUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 大于等于7.0使用此方法
            intent = new Intent();
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, pictureFile.getAbsolutePath());
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            pictureUri = FileProvider.getUriForFile(mContext, "com.brabenor.youjiang.fileprovider", pictureFile);  // 传入FileProvider的第二个参数为manifest中配置的provider的authority属性
        } else { // 小于7.0使用此方法
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pictureUri = Uri.fromFile(pictureFile);
        }

        if (intent != null) {
            // EXTRA_OUTPUT makes the camera write the full image to pictureUri instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }

        return pictureUri;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) { // 相册选图、拍照结果
            Uri imgUri = data.getData();
            startCropActivity(imgUri);
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startCropActivity(photoUri);
        } else if (requestCode == UCrop.REQUEST_CROP) { // 从这里接收三方库UCrop剪切后返回的结果
            handleCropResult(data);                     // 在这里调用剪切结果处理方法
        } else if (requestCode == 96) {
            handleCropError(data);
        }
    }

    /**
     * Deletes the shared photo temp file first, then uploads the cropped file only when a
     * non-empty output path exists. A null intent or missing output ends the flow without a
     * message.
     */
    private void handleCropResult(Intent result) {
        deleteTempFile(BaseData.imagePhotoPath);
        if (result != null) {
            final Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                String resultPath = resultUri.getPath();
                if (!TextUtils.isEmpty(resultPath)) {
                    // 上传修改头像
                    startUploadImage(resultPath);
                }
            }
        }
    }

    private void handleCropError(Intent result) {
        deleteTempFile(BaseData.imagePhotoPath);
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(mContext, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty path is skipped, and only existing regular files are deleted, so a directory at the
     * path is left alone.
     */
    private void deleteTempFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File tempFile = new File(path);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
    }

    public void startCropActivity(Uri uri) {
        // Deletes the previous crop output before making a new one. The name embeds the current
        // time in milliseconds, so each crop writes a fresh file.
        deleteTempFile(cutPath);
        cutPath = BaseData.WANWANPATH + System.currentTimeMillis() + "imagecut.jpg";
        Uri cutUri = Uri.fromFile(new File(cutPath));

        // The crop is square at 1:1 and capped at 640 by 640 pixels. It runs in
        // WPTCutImageActivity, and its result comes back with UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop
                .of(uri, cutUri)    // 设置剪切前后的文件路径和类型
                .withAspectRatio(1f, 1f)  // 设置1:1的比例
                .withMaxResultSize(640, 640);   // 设置最大输出的尺寸
        uCrop.withTargetActivity(WPTCutImageActivity.class);
        uCrop.start(this);
    }

    /**
     * 修改个人资料
     */
    public void reqSetProfile(final String nicknameTemp, final String signatureTemp) {
        // The insertion-ordered map keeps nickname before signature in the request.
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<String, String>();
        mapTemp.put("nickname", nicknameTemp);
        mapTemp.put("signature", signatureTemp);

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_USER_SET_PROFILE, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject responseJson = new JSONObject(result.getString());
                String codeStr = ReqJsonParse.jsonToStr(responseJson, "code");
                // Only code "0" counts as success. The cache is updated before the broadcast is
                // sent and before the result leaves the screen.
                if (codeStr.equals("0")) {
                    SettingsUtil.setNickname(nicknameTemp);
                    SettingsUtil.setSignature(signatureTemp);

                    BroadcastManager.getInstance(mContext).sendBroadcast("android.intent.action.UserInfoReceiver");

                    Intent intent = new Intent();
                    intent.putExtra("nickname", nicknameTemp);
                    intent.putExtra("signature", signatureTemp);
                    intent.putExtra("headimgurl", headimgurl);
                    // isInitFromEvent is private and only ever false in this class, so the result
                    // goes through setResult. The other branch would post the same intent as an
                    // event with type 2.
                    if(!isInitFromEvent){
                        setResult(Activity.RESULT_OK, intent);
                    }else {
                        EventBus.getDefault().post(new UserDataEvent(intent, 2));
                    }

                    finish();
                } else {
                    String msgStr = ReqJsonParse.jsonToStr(responseJson, "msg");
                    ToastUtil.show(msgStr);
                }
            }
        });
    }

    private COSClient cosClient;
    private boolean isInitFromEvent = false;

    /**
     * Creates the single COS client that uploadImage uses, configured with the "sh" endpoint.
     */
    private void initCOS() {
        COSConfig config = new COSConfig();
        config.setEndPoint("sh");
        cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(), "YOUR_COS_APP_ID", config, "wpt");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checking on every resume means that returning from another screen refreshes whether
        // the nickname can be edited.
        isEditUserMessage(USER_NAME);
    }

    /**
     * 上传头像图片
     */
    private void startUploadImage(final String imagePath) {
        // The token request sends an empty body. On code "0", the response's data.ciToken becomes
        // the upload signature; any other code is shown as a toast.
        final LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GET_HEAD_TOKEN, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject resJson = new JSONObject(result.getString());

                String codeStr = ReqJsonParse.jsonToStr(resJson, "code");
                if (codeStr.equals("0")) {
                    JSONObject dataJson = ReqJsonParse.jsonToJson(resJson, "data");
                    ReqJsonParse.jsonToStr(dataJson, "qiniuToken");
                    String ciToken = ReqJsonParse.jsonToStr(dataJson, "ciToken");
                    uploadImage(imagePath, ciToken);
                } else {
                    ToastUtil.show(codeStr);
                }
            }
        });

    }


    /**
     * Uploads only when the cropped file exists; a missing file ends the flow silently. The object
     * goes to a random path in the "appwpt" bucket, marked insert-only, and is signed with the
     * server token.
     */
    private void uploadImage(final String imagePath, String ciToken) {
        if (FileUtils.fileIsExists(imagePath)) {
            final String cosPath = Tools.randomPathSign();

            PutObjectRequest putObjectRequest = new PutObjectRequest();
            putObjectRequest.setBucket("appwpt");
            putObjectRequest.setCosPath("/" + cosPath);
            putObjectRequest.setSrcPath(imagePath);
            putObjectRequest.setInsertOnly("1");
            putObjectRequest.setSign(ciToken);

            putObjectRequest.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest cosRequest, long l, long l1) {

                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                    int code = putObjectResult.code;
                    if (code == 0) {
                        // Only a success callback whose result code is 0 continues. It passes the
                        // random COS path for the server and the local path for immediate display.
                        reqSetAvatar(cosPath, imagePath);
                    }

                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {

                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {

                }
            });

            cosClient.putObject(putObjectRequest);
        }

    }

    /**
     * 设置用户头像
     */
    private void reqSetAvatar(final String cosPath, final String localPath) {
        // The server receives only the COS path and replies with the stored avatar data.
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("path", cosPath);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_USER_SET_AVATAR, mapTemp, SetAvatarBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Both the transport code and the bean's own code must be 0. The cache stores the
                // server's value, while the image view and headimgurl use the local file, so the
                // new avatar shows straight from disk.
                if (result != null && result.getObject() != null) {
                    SetAvatarBean mBean = (SetAvatarBean) result.getObject();
                    //同步成功
                    if (result.getCode() == 0) {
                        if (mBean.getCode() == 0) {
                            SettingsUtil.setHeadImg(mBean.getData());
                            BroadcastManager.getInstance(mContext).sendBroadcast("android.intent.action.UserInfoReceiver");
                            GlideImgUtils.loadImage(mContext, ivHead, localPath, R.mipmap.user_square_head, R.mipmap.user_square_head);
                            headimgurl = localPath;

                            ToastUtil.show("头像设置成功");
                        } else {
                            ToastUtil.show(mBean.getMsg());
                        }
                    } else {
                        ToastUtil.show("头像设置失败");
                    }
                }
            }
        });

    }

    /**
     * true makes the field directly editable: it becomes focusable, and clicks go to
     * onViewClicked. false makes it non-focusable, so a tap cannot open the keyboard; instead each
     * tap shows the re-authorisation dialog for status 3 or the stored server hint otherwise.
     */
    public void isEditName(boolean isEditName) {
        if (isEditName) {
            etNickname.setFocusable(true);
            etNickname.setFocusableInTouchMode(true);
            etNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
            // setOnClickListener switches clickability back on, so it is cleared afterwards here.
            etNickname.setClickable(false);
        } else {
            etNickname.setClickable(true);
            etNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAuthorizationStatus == 3) {
                        showBottomDlg();
                    } else {
                        showHint(strHintName);
                    }
                }
            });
            etNickname.setFocusable(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
