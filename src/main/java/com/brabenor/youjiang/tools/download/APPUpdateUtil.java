/*
 * Checks the server's version config and shows an update dialog when the installed version code is
 * older. reqGetVersion stores the context in the singleton and requests the config. Its callback
 * passes the Android minimum and latest version codes to isDownload, which compares them with the
 * installed one. updateTipsDialog then reads the stored context, so reqGetVersion must run first.
 * A forced update hides the cancel button and keeps the dialog open; an optional one can be
 * dismissed.
 */
package com.brabenor.youjiang.tools.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VersionModel;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;

/**
 * Description : APPUPDATE检查单例
 */
public class APPUpdateUtil {

	//单例==begin
	private static class SingletonHolder {
		/**
		 * The holder class is first loaded when getInstance is called, so the JVM creates the
		 * instance lazily and exactly once.
		 */
		private static final APPUpdateUtil INSTANCE = new APPUpdateUtil();
	}

	private APPUpdateUtil() {
	}

	public static APPUpdateUtil getInstance() {
		return SingletonHolder.INSTANCE;
	}
	//单例==end

	private Context mContext ;

	/**
	 *@Description : 请求版本号
	 *@param mContext
	 */
	public void reqGetVersion(final Context mContext){
		// The context is kept for isDownload and updateTipsDialog, which run later inside the
		// callback. Each call replaces the previous context.
		this.mContext = mContext ;
		YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_VERSION, VersionModel.class, new YJHttpManager.YJHttpCallback() {
			@Override
			public void onHttpResponse(YJHttpResult result)throws Exception {
				// Both the transport result code and the model's own code must be 0; any other
				// value ends the check with no dialog.
				if(result.getCode() == 0){
					VersionModel versionModel = (VersionModel) result.getObject();
					if(versionModel.getCode() == 0){
						int configVersion = versionModel.getData().getAndroid().getUpgradeInnerVersion() ;//  App版本号
						int configVersionLeast = versionModel.getData().getAndroid().getForceUpgradeInnerVersion() ;//  APP最低版本号
						String downUrl = versionModel.getData().getAndroid().getDownUrl();//下载链接
						String infoStr = versionModel.getData().getAndroid().getUpgradeMessage() ;
						isDownload(configVersionLeast,configVersion,downUrl,infoStr);
					}
				}
			}
		});

	}

	/**
	 *@Description : 版本进行比较，判断是否更新APP
	 *@param configVersionLeast
	 *@param configVersion
	 */
	private void isDownload(int configVersionLeast,int configVersion,String apkUrlStr,String infoStr){
		int curVersion = Tools.getVersionCode(mContext);
		// A zero in any of the three version values ends the check without a dialog.
		if (configVersion == 0 || curVersion == 0 || configVersionLeast == 0) {
			return;
		}
		// The forced branch is tested first, so it wins when both thresholds exceed the installed
		// version. Example with installed 10: minimum 12 and latest 15 forces; minimum 8 and
		// latest 15 prompts; latest 10 or lower shows nothing.
		if (configVersionLeast > curVersion) { //强制更新
			// No dialog is shown without a download URL, even when the update is forced.
			if(!Tools.isEmpty(apkUrlStr)){
				updateTipsDialog(infoStr, apkUrlStr, true);
			}
		} else if (configVersion > curVersion) { //提示更新
			if(!Tools.isEmpty(apkUrlStr)){
				updateTipsDialog(infoStr, apkUrlStr ,false);
			}
		}
	}

	private void updateTipsDialog(String configInfo, String configApkUrl, final boolean isForce) {
		int width = Tools.dip2px(mContext,305F);
		// The width is 305dp converted to pixels. Passing false makes the dialog non-cancelable,
		// so back presses and outside touches do not close it.
		View view = DialogUpdate.show(mContext, R.layout.update_diglog, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		TextView tv = (TextView)view.findViewById(R.id.update_log);
		tv.setText(configInfo);
		final Button btnOK = (Button)view.findViewById(R.id.btn_confirm);
		Button btnCancel = (Button)view.findViewById(R.id.btn_cancel);
		if(isForce){
			btnCancel.setVisibility(View.GONE);
		}else{
			btnCancel.setVisibility(View.VISIBLE);
		}

		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An optional update closes the dialog. A forced update leaves it open and only
				// changes the button text.
				if(!isForce){
					DialogUpdate.dialogDismiss();
				}else{
					btnOK.setText(R.string.download_hint);
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUpdate.dialogDismiss();
			}
		});
	}

}
