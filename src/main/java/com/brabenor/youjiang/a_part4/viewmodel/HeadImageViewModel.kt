/*
 * Puts a head-image change behind a server check. A click on btnChange posts type headimgurl to
 * user/check-allow-set. Only a successful response fires changeHeadImage for the view to act on,
 * and a failure shows the server message as a toast and fires nothing.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.view.View
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import java.util.HashMap

class HeadImageViewModel(application: Application) : BaseViewModel(application), View.OnClickListener {

    var uc: UIChangeObservable = UIChangeObservable()

    //检查是否允许修改头像
    private fun checkEditable() {
        var map = HashMap<String, String>()
        map["type"] = "headimgurl"
        RetrofitUtil.post("user/check-allow-set", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The response body is ignored; success of the call alone counts as permission.
                uc.changeHeadImage.call()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    inner class UIChangeObservable : Any() {
        //换头像
        var changeHeadImage: SingleLiveEvent<Void> = SingleLiveEvent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChange -> {
                checkEditable()
            }
        }
    }

}
