/*
 * Shows a live camera QR scanner and returns the first decoded text to the caller, or decodes a QR
 * image picked from the gallery and shows it in a toast. Both paths first pass through
 * requestPermission: the camera path runs on every onStart, and the gallery path runs when the
 * gallery label is tapped. Scanning is started only after camera permission is granted, and it is
 * stopped in onStop. Because of this, leaving for the gallery stops the camera, and coming back
 * restarts it. Gallery images are decoded on a worker thread, and the text is handed back to the
 * main thread through mHandler.
 */
package com.brabenor.youjiang.module.common.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.tools.UriPathUtil;

public class WPTScanCodeActivity extends BaseActivityOld implements QRCodeView.Delegate {

    private ZXingView mQRCodeView;

    private int REQUEST_GALLERY = 0x1000;//相册REQUEST CODE
    private int CAMERA_FLAG = 0;//相机权限requestcode
    private int STORAGE_FLAG = 1;//相册权限requestcode
    private int CODE_MSG_WHAT = 0x100;//二维码识别结果回调handler


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // Registering this activity as delegate is what routes camera decode results into
        // onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);

        final ImageView ivBack = (ImageView) findViewById(R.id.iv_code_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final TextView tvGallery = (TextView) findViewById(R.id.tv_code_gallery);
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery is not opened directly; openGallery runs only after both storage
                // permissions are granted.
                requestPermission(STORAGE_FLAG);
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Ends the screen on the first successful camera decode, so only one result is ever
        // returned per launch.
        Intent intent = new Intent();
        intent.putExtra("ScanCode", result);
        // The caller receives result code 0 and must read the decoded text from the "ScanCode"
        // extra.
        setResult(0, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    private void startScan() {
        // The camera must be open before spotting begins, because spotting decodes the preview
        // frames.
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
        mQRCodeView.showScanRect();
    }

    private void stopScan() {
        // Undoes startScan in the reverse order: decoding stops first, then the camera is
        // released.
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
    }

    /**
     * Maps a flag to its permission set and its warning text, then acts only when every requested
     * permission is granted. For example, with STORAGE_FLAG, denying WRITE_EXTERNAL_STORAGE alone
     * is enough to show "请允许相册权限" and skip the gallery. Any other flag leaves permission null.
     */
    private void requestPermission(final int flag) {

        String[] permission = null;
        String warn = "";

        if (flag == CAMERA_FLAG) {
            permission = new String[]{Manifest.permission.CAMERA};
            warn = "请允许拍照权限";
        } else if (flag == STORAGE_FLAG) {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            warn = "请允许相册权限";
        }

        // warn is reassigned above, so it is not effectively final; this final copy is what lets
        // the anonymous listener capture it.
        final String warnStr = warn;
        PermissionMaster.withActivity(this)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        //全部都同意则开始扫描或打开相册，否则toast弹出warn
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (flag == CAMERA_FLAG) {
                                startScan();
                            } else if (flag == STORAGE_FLAG) {
                                openGallery();
                            }
                        } else {
                            ToastUtil.show(warnStr);
                        }
                    }
                }).check();
    }

    /**
     * 图库选择
     */
    public void openGallery() {
        // Lets the user pick any image; the picked item comes back through onActivityResult under
        // REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a pick with no data, or a result for another request code is ignored.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            // syncDecodeQRCode blocks while it reads and decodes the file, so it runs off the main
            // thread, and the result is posted to mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Uri uriTemp = data.getData();
                    String pathTemp = UriPathUtil.getPath(mContext, uriTemp);
                    // If the Uri cannot be resolved to a file path, nothing is posted and the user
                    // sees no feedback.
                    if (!TextUtils.isEmpty(pathTemp)) {
                        String contentTemp = QRCodeDecoder.syncDecodeQRCode(pathTemp);
                        // contentTemp may be null when no code is found; the handler checks obj
                        // and drops such a message silently.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = contentTemp;
                        msg.what = CODE_MSG_WHAT;
                        mHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and can
     * show a toast. Unlike a camera scan, a gallery result is only displayed and never returned to
     * the caller.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_MSG_WHAT && msg.obj != null) {
                ToastUtil.show("识别：" + msg.obj.toString());
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, including after the gallery, so the
        // camera is re-requested and restarted every time.
        requestPermission(CAMERA_FLAG);
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is hidden, which pairs with the restart in
        // onStart.
        stopScan();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Lets the scanner view free its own resources before the activity is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }
}
