/*
 * Handles a tap on a chat message in the live room list. A message of type 10 starts login when
 * the user is signed out, and otherwise calls the view's follow callback. Any other message from
 * another named sender opens that sender's profile dialog once login succeeds. The dialog's order
 * action closes it and hands off to the view's private-order callback.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.module.login.YJLogin

/**
 * 功能描述：点击聊天内容回调
 */
class ChatItemClickListener(private val liveIMView: LiveIMView, private val context: Context) : LiveIMView.LiveIMMsgClickListener {
    override fun onChatItemClick(body: LiveIMBody){
        if(body.message_type == 10){
            // A signed-out user gets the login flow here instead of the follow callback.
            if(!SettingsUtil.getLogin()){
                YJLogin(context).startLogin(object : YJLogin.LoginListener{
                    override fun onLoginSuccess() {

                    }
                })
                // This return keeps a signed-out user from reaching the follow callback in the
                // same tap.
                return
            }
            liveIMView.onFollowClickListener?.onAddFollow()
            return
        }
        // Messages with an empty sender uri, the viewer's own messages, and messages whose sender
        // nickname is 导播 open no profile dialog.
        if(StringUtil.isEmpty(body.user_uri) || body.user_uri == SettingsUtil.getUserUri() || body.user_nickname == "导播")
            return
        YJLogin(context).startLogin(object : YJLogin.LoginListener{
            override fun onLoginSuccess() {
                // The dialog is built only inside the login success callback, so it needs a
                // logged-in user.
                val dialog = LiveUserInfoDialog(liveIMView.context, liveIMView.role, liveIMView.roomId, body.user_uri, false)
                dialog.setUserInfo(body.user_img, body.user_nickname)
                dialog.setupCreateOrder(object :PrivateOrderDialog.OnCreateOrderDialogListener{
                    override fun onShowOrderDialog(nickname: String?, viewUserUri: String) {
                        // The profile dialog is dismissed before the order callback runs.
                        dialog.dismiss()
                        liveIMView.createPrivateListene?.onShowOrderDialog(nickname,viewUserUri)
                    }

                })
                dialog.show()
            }
        })
    }

}
