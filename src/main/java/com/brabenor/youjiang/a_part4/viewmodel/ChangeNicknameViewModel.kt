/*
 * Drives the nickname change screen through two server calls. `checkEditable` asks whether the
 * nickname may be set and fires `changeNickname` only when the server agrees. `saveNickname` posts
 * the new name; on success it fires `saveSuccess` and stores the name locally. Both methods show
 * the server message as a toast on failure.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent

class ChangeNicknameViewModel(app: Application): BaseViewModel(app) {

    /**
     * Holds the events the view observes; each `SingleLiveEvent<Void>` carries no data and only
     * signals.
     */
    inner class UIChangeObservable {
        var changeNickname: SingleLiveEvent<Void> = SingleLiveEvent()
        var saveSuccess: SingleLiveEvent<Void> = SingleLiveEvent()
    }

    var uc: UIChangeObservable = UIChangeObservable()


    fun checkEditable() {
        val map = HashMap<String, String>()
        map["type"] = "nickname"
        RetrofitUtil.post("user/check-allow-set", map, object: OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The server's answer body is ignored, so any successful response counts as
                // permission.
                uc.changeNickname.call()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    fun saveNickname(nickname: String) {
        val map = HashMap<String, String>()
        map["nickname"] = nickname
        RetrofitUtil.post("user/set-profile", map, object: OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                uc.saveSuccess.call()

                // The local nickname changes only after the server accepts it, so a failed save
                // leaves the stored value as it was.
                SettingsUtil.setNickname(nickname)
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }
}
