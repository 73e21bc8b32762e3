/*
 * Offers an options dialog for a video comment and prepares a comment EditText for replying to it.
 * revertComment records the target comment in replyId, sets the input hint to the author's
 * nickname, focuses the field and opens the soft keyboard after a short delay. The delete and
 * blacklist choices are not handled here; they go by list position to whatever OnCommentListener
 * the caller assigns. The copy and report choices are handled directly.
 */
package com.brabenor.youjiang.b_util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.b_view.CommonItemDialog
import com.brabenor.youjiang.model.VideoComment
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity
import com.brabenor.youjiang.module.login.YJLogin

/**
 * 添加回复输入框
 */
class RevertCommentUtils {

    /**
     * Receives the delete and blacklist choices; while it is null, those choices do nothing.
     */
    var onCommentListener: OnCommentListener? = null
    /**
     * Id of the comment being answered, assigned when a reply is started; the setter only stores
     * the value.
     */
    var replyId = ""
        set(value) {
            field = value
        }

    /**
     * 回复评论
     */
    fun revertComment(comment: VideoComment, et_comment: EditText) {
        var context = et_comment.context
        val yjLogin = YJLogin(context)
        // The reply setup runs only inside the login success callback, so the field is left
        // untouched unless the login flow reports success.
        yjLogin.startLogin(object : YJLogin.LoginListener {
            override fun onLoginSuccess() {
                // Handler() binds to the calling thread's looper, so this must be called on a
                // thread that has one, such as the main thread; the edits then run 200 ms later on
                // that same thread.
                Handler().postDelayed({
                    replyId = comment.id
                    et_comment.hint = "回复" + comment.authorUserinfo.nickname + "："
                    et_comment.isFocusableInTouchMode = true
                    et_comment.isFocusable = true
                    et_comment.requestFocus()
                    val inputManager: InputMethodManager = context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(et_comment, 0)
                    et_comment.requestFocus()
                }, 200)
            }
        })
    }

    /**
     * Builds the option list from two checks against the signed-in user's uri: who wrote the
     * comment, and whether authorUri matches. Example: the user's own comment gives [复制, 删除];
     * someone else's comment where authorUri is the user gives [复制, 举报, 删除, 加入黑名单]; any other
     * comment gives [复制, 举报].
     */
    fun showReplyDialog(context: Context, comment: VideoComment, position: Int, authorUri: String, et_comment: EditText) {
        val list: MutableList<String> = ArrayList()
        list.add("复制")
        if (comment.authorUserinfo.userinfoUri == SettingsUtil.getUserUri()) {
            list.add("删除")
        } else {
            list.add("举报")
            if (authorUri == SettingsUtil.getUserUri()) {
                list.add("删除")
                list.add("加入黑名单")
            }
        }
        val dialog = CommonItemDialog(context, list.toTypedArray())
        // Dialog items follow list order, so the list index of 删除 (1 or 2 in the cases above) is
        // the item to recolor; -1 means there is no delete option.
        val index = list.indexOf("删除")
        if (index > -1) {
            dialog.getItem(index).setTextColor(-239785)
        }
        dialog.setOnItemClickListener(object : CommonItemDialog.OnItemClickListener {
            override fun onItemClick(which: Int) {
                // The clicked index is mapped back to its label, because the same option sits at
                // different positions in the different list layouts.
                when (list[which]) {
                    "回复" -> {
                        Handler().postDelayed({
                            replyId = comment.id
                            et_comment.hint = "回复" + comment.authorUserinfo.nickname + "："
                            et_comment.isFocusableInTouchMode = true
                            et_comment.isFocusable = true
                            et_comment.requestFocus()
                            val inputManager: InputMethodManager = context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.showSoftInput(et_comment, 0)
                            et_comment.requestFocus()
                        }, 400)
                    }
                    "加入黑名单" -> {
                        // position is the caller's own index for this comment and is passed
                        // through unchanged.
                        onCommentListener?.addBlackComment(position)
                    }
                    "复制" -> {
                        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取剪贴板管理器
                        // Copies the comment's contentNew text as plain text, with Label as the
                        // clip label.
                        val myClip: ClipData = ClipData.newPlainText("Label", comment.contentNew)
                        clipboard.setPrimaryClip(myClip)
                        ToastUtil.show("已复制")
                    }
                    "删除" -> {
                        onCommentListener?.deleteComment(position)
                    }
                    "举报" -> {
                        // Starts the complaint screen from the given context, naming this comment
                        // as the target.
                        val intent = Intent(context, WPTComplaintsActivity::class.java)
                        intent.putExtra("typeId", 2)
                        intent.putExtra("targetId", comment.id)
                        context.startActivity(intent)
                    }
                    else -> {
                    }
                }
            }
        })
        dialog.show()
    }
}
