/*
 * Shows a live-room dialog about one viewed user and lets the viewer report, chat with, follow,
 * blacklist, mute or open an order for that user, with the visible actions depending on the
 * viewer's role and on whether the viewed user is the owner. The constructor routes every button
 * to onClick, and show() reveals the views for the role branch taken and starts that branch's
 * status requests. Each status request stores the server's answer in a boolean field and calls the
 * matching set...Status method to redraw. Each change request (follow, setForbid, setBlack) reads
 * the same field to pick its endpoint and updates it only on a code-0 response. setUserInfo,
 * setFansNum and the two listener setters supply the header, fan count, chat extras and order
 * callback; until they are called those stay blank or null.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so the constructor registers this one object on all nine
 * buttons and onClick dispatches on the view id.
 */
class LiveUserInfoDialog : Dialog, View.OnClickListener {
    /**
     * The caller's context, used for image loading, the follow and status requests, and starting
     * the chat and user-center screens. The report, mute and blacklist paths use the dialog's own
     * context instead.
     */
    private val mContext: Context
    private val roomId: String
    private val viewUserUri: String
    /**
     * headImg and nickname stay null until setUserInfo runs. They are forwarded unchanged to the
     * chat screen, and nickname is also forwarded to onShowOrderDialog.
     */
    private var headImg: String? = null
    private var nickname: String? = null
    /**
     * Selects the branch in show(). Roles other than OWNER, DIRECTOR, OFFSITE and BUYER fall to
     * the empty else, so only the layout defaults are shown.
     */
    private val myUserType: LiveConfig.Role
    /**
     * Public and read-only. In show() it chooses between the fans row and the action buttons, and
     * in follow() it adds isLive to a follow request.
     */
    val viewUserIfOwner: Boolean
    /**
     * Read only in the BUYER branch of show(), and set only by the six-argument constructor, so it
     * is false otherwise.
     */
    private var viewUserIfSmallAnchor = false
    /**
     * isFollow, isBlack and isForbid are local copies of server state. They start false, are
     * written only by the matching get...Status response or a successful change request, and
     * decide both the button text and which endpoint the next change calls.
     */
    private var isFollow = false
    private var isBlack = false
    private var isForbid = false
    private var onFollowChangeListener: OnFollowChangeListener? = null
    private var onCreateOrderDialogListener: PrivateOrderDialog.OnCreateOrderDialogListener? = null

    /**
     * setContentView has to run before the findViewById calls below, because they look up views in
     * that layout. Visibility is not set here; show() does that after super.show().
     */
    constructor(mContext: Context, myUserType: LiveConfig.Role, roomId: String, viewUserUri: String, viewUserIfOwner: Boolean) : super(mContext, R.style.MyDialogStyle) {
        this.mContext = mContext
        this.myUserType = myUserType
        this.roomId = roomId
        this.viewUserUri = viewUserUri
        this.viewUserIfOwner = viewUserIfOwner
        setContentView(R.layout.dialog_live_user_info)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReport).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBlack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChat).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFollow).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFollowCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEnterUserCenter).setOnClickListener(this)
        findViewById<TextView>(R.id.tvForbid).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCreateOrder).setOnClickListener(this)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Delegates all wiring to the primary constructor, then records the small-anchor flag used by
     * the BUYER branch.
     */
    constructor(mContext: Context, myUserType: LiveConfig.Role, roomId: String, viewUserUri: String, viewUserIfOwner: Boolean, viewUserIfSmallAnchor: Boolean) : this(mContext, myUserType, roomId, viewUserUri, viewUserIfOwner) {
        this.viewUserIfSmallAnchor = viewUserIfSmallAnchor
    }

    /**
     * Each call redoes the visibility changes and starts new status requests, so showing the
     * dialog again refreshes follow, mute and blacklist state from the server.
     */
    override fun show() {
        // Like every method here, the body runs only when PatchProxy.proxy's result reports
        // isSupported as false. The arguments and their classes are passed along with this
        // method's own int.
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1394, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            super.show()
            when (myUserType) {
                // An owner or director who opens their own owner profile sees only the fan count.
                // For anyone else they get the report button, the seller buttons and a mute-status
                // request.
                LiveConfig.Role.OWNER, LiveConfig.Role.DIRECTOR -> {
                    if (viewUserIfOwner) {
                        findViewById<LinearLayout>(R.id.llFansNum).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvReport).visibility = View.VISIBLE
                        // Only OWNER gets the blacklist button and its status request. DIRECTOR
                        // has the button hidden, and isBlack then stays false.
                        if (myUserType === LiveConfig.Role.OWNER) {
                            findViewById<TextView>(R.id.tvBlack).visibility = View.VISIBLE
                            getBlackStatus()
                        } else {
                            findViewById<TextView>(R.id.tvBlack).visibility = View.GONE
                        }
                        findViewById<LinearLayout>(R.id.llSellerButton).visibility = View.VISIBLE
                        getForbidStatus()
                    }
                }
                // OFFSITE viewing a non-owner gets the buyer buttons with chat hidden, a
                // follow-status request, and the viewEmpty spacer.
                LiveConfig.Role.OFFSITE -> {
                    if (viewUserIfOwner) {
                        findViewById<LinearLayout>(R.id.llFansNum).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvReport).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llBuyerButton).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvChat).visibility = View.GONE
                        getFollowStatus()
                        findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                    }
                }
                // BUYER always sees report. Viewing the owner or a small anchor keeps chat, adds
                // the user-center entry and loads follow state. For any other user chat is hidden
                // and the spacer is shown, the same as the OFFSITE non-owner case.
                LiveConfig.Role.BUYER -> {
                    findViewById<TextView>(R.id.tvReport).visibility = View.VISIBLE
                    if (viewUserIfOwner || viewUserIfSmallAnchor) {
                        findViewById<LinearLayout>(R.id.llBuyerButton).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvEnterUserCenter).visibility = View.VISIBLE
                        getFollowStatus()
                    } else {
                        findViewById<LinearLayout>(R.id.llBuyerButton).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvChat).visibility = View.GONE
                        getFollowStatus()
                        findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Loads the avatar with img_default_head as the placeholder and sets the name text. It also
     * keeps both values for the chat and order actions, which read them later.
     */
    fun setUserInfo(headImg: String, nickname: String) {
        if (!PatchProxy.proxy(arrayOf(headImg, nickname), this, changeQuickRedirect, false, 1395, arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            this.headImg = headImg
            this.nickname = nickname
            GlideLoader.loadImage(mContext, headImg, findViewById<RoundImageView>(R.id.ivHead), R.mipmap.img_default_head)
            (findViewById<View>(R.id.tvName) as TextView).text = nickname
        }
    }

    /**
     * Values below 10000 are shown as plain digits, for example 9999 gives "9999". From 10000
     * upward the value is divided by 10000, formatted to one decimal and truncated rather than
     * rounded, then suffixed with 万.
     */
    fun setFansNum(fansNum: Int) {
        if (!PatchProxy.proxy(arrayOf(fansNum), this, changeQuickRedirect, false, 1396, arrayOf(Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            val fansNumString: String
            fansNumString = if (fansNum >= 10000) {
                val decimalFormat = DecimalFormat("0.0")
                decimalFormat.roundingMode = RoundingMode.DOWN
                // The Int divided by a Double gives floating division. For 12345 that is 1.2345,
                // formatted "1.2". For 19999 RoundingMode.DOWN gives "1.9", not "2.0".
                decimalFormat.format(fansNum / 10000f.toDouble()).toString() + "万"
            } else {
                fansNum.toString() + ""
            }
            (findViewById<View>(R.id.tvFansNum) as TextView).text = fansNumString
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. It is notified only after a
     * successful follow or unfollow, not when getFollowStatus loads the state.
     */
    fun setOnFollowChangeListener(onFollowChangeListener: OnFollowChangeListener) {
        if (!PatchProxy.proxy(arrayOf<Any?>(onFollowChangeListener), this, changeQuickRedirect, false, 1397, arrayOf(OnFollowChangeListener::class.java), Void.TYPE).isSupported) {
            this.onFollowChangeListener = onFollowChangeListener
        }
    }

    /**
     * Stores the callback that onClick uses for tvCreateOrder. Without it, tapping that button
     * does nothing.
     */
    fun setupCreateOrder(orderDialogListener: PrivateOrderDialog.OnCreateOrderDialogListener) {
        if (!PatchProxy.proxy(arrayOf<Any?>(orderDialogListener), this, changeQuickRedirect, false, 1398, arrayOf(PrivateOrderDialog.OnCreateOrderDialogListener::class.java), Void.TYPE).isSupported) {
            this.onCreateOrderDialogListener = orderDialogListener
        }
    }

    /**
     * Keeps exactly one of tvFollow and tvFollowCancel visible, based on isFollow.
     */
    private fun setFollowStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1399, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            if (isFollow) {
                findViewById<TextView>(R.id.tvFollow).visibility = View.GONE
                findViewById<TextView>(R.id.tvFollowCancel).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvFollowCancel).visibility = View.GONE
            }
        }
    }

    /**
     * Asks user/check-follow about viewUserUri. A code-0 response sets isFollow and redraws, any
     * other code toasts the server message, and a failure toasts a network-check message.
     */
    private fun getFollowStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1400, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            val map = HashMap<String?, String?>()
            map["userUri"] = viewUserUri
            RetrofitUtil.post(mContext, "user/check-follow", map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1414, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result.code == 0) {
                            // The server returns isFollow as an int, and only 1 counts as
                            // following.
                            isFollow = result.data.asJsonObject.get("isFollow").asInt == 1
                            setFollowStatus()
                        } else {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1415, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                override fun onFinish() {}
            })
        }
    }

    /**
     * Sends follow/add when followOrUnFollow is true and follow/del otherwise, with the viewed
     * user's uri under the key "uri".
     */
    private fun follow(followOrUnFollow: Boolean, clickView: View) {
        if (!PatchProxy.proxy(arrayOf<Any?>((if (followOrUnFollow) 1 else 0).toByte(), clickView), this, changeQuickRedirect, false, 1401, arrayOf(java.lang.Boolean.TYPE, View::class.java), Void.TYPE).isSupported) {
            // Disables the tapped button and shows the loading dialog so that repeat taps cannot
            // send duplicate requests. onFinish undoes both.
            clickView.isClickable = false
            MyLoadingDialog.show(mContext)
            var url = "follow/del"
            val map = HashMap<String?, String?>()
            map["uri"] = viewUserUri
            if (followOrUnFollow) {
                url = "follow/add"
                // isLive is sent only when adding a follow to the viewed owner; unfollow requests
                // never carry it.
                if (viewUserIfOwner) {
                    map["isLive"] = "1"
                }
            }
            RetrofitUtil.post(mContext, url, map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1409, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result.code == 0) {
                            // Sets the state to the requested value rather than toggling it, so
                            // the buttons match the request even if isFollow was stale.
                            isFollow = followOrUnFollow
                            setFollowStatus()
                            if (onFollowChangeListener != null) {
                                onFollowChangeListener!!.onFollowChanged(followOrUnFollow)
                            }
                        } else {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1410, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                // Restores clicks on the same view that was disabled and closes the loading dialog
                // opened at the start of follow().
                override fun onFinish() {
                    if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1411, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                        MyLoadingDialog.dismiss()
                        clickView.isClickable = true
                    }
                }
            })
        }
    }

    /**
     * Asks im/get-forbid-status with both roomId and userUri, so the mute state is specific to
     * this room. It reads the answer as a boolean, unlike follow status, which is read as an int.
     */
    private fun getForbidStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1402, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            val map = HashMap<String?, String?>()
            map["roomId"] = roomId
            map["userUri"] = viewUserUri
            RetrofitUtil.post(mContext, "im/get-forbid-status", map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1416, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result.code == 0) {
                            isForbid = result.data.asJsonObject.get("isForbid").asBoolean
                            setForbidStatus()
                        } else {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1417, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                override fun onFinish() {}
            })
        }
    }

    /**
     * Toggles the mute state through im/forbid-send-msg. The request body depends on the current
     * isForbid, so the dialog's state must already match the server's for the right action to be
     * sent.
     */
    private fun setForbid() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1403, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            MyLoadingDialog.show(context)
            val map = HashMap<String?, String?>()
            map["roomId"] = roomId
            map["userUri"] = viewUserUri
            // "0" is sent when the user is currently muted, which the success toast reports as a
            // lifted mute. "-1" is sent otherwise.
            if (isForbid) {
                map["forbidTime"] = "0"
            } else {
                map["forbidTime"] = "-1"
            }
            RetrofitUtil.post(context, "im/forbid-send-msg", map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel?) {
                    // Only a response with code 0 flips isForbid. The toast
                    // wording is chosen before the flip, so it describes the action just taken.
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1427, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result != null && result.code == 0) {
                            ToastUtil.show(if (isForbid) "已取消禁言" else "禁言成功")
                            isForbid = !isForbid
                            setForbidStatus()
                        } else if (result != null) {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable?) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1428, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                override fun onFinish() {
                    if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1429, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                        MyLoadingDialog.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Changes the text, stroke background and text colour together, so the muted and unmuted looks
     * always match isForbid.
     */
    private fun setForbidStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1404, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            if (isForbid) {
                (findViewById<View>(R.id.tvForbid) as TextView).text = "已禁言"
                findViewById<TextView>(R.id.tvForbid).setBackgroundResource(R.drawable.round_trans_bg_bdc0ba_stroke_big_corner)
                findViewById<TextView>(R.id.tvForbid).setTextColor(ContextCompat.getColor(context, R.color.text3))
            } else {
                (findViewById<View>(R.id.tvForbid) as TextView).text = "禁言"
                findViewById<TextView>(R.id.tvForbid).setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_big_corner)
                findViewById<TextView>(R.id.tvForbid).setTextColor(ContextCompat.getColor(context, R.color.gold))
            }
        }
    }

    /**
     * Only OWNER reaches this, through show(). It asks room/is-my-black about viewUserUri and
     * stores the boolean isMyBlack.
     */
    private fun getBlackStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1405, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            val map = HashMap<String?, String?>()
            map["userUri"] = viewUserUri
            RetrofitUtil.post(mContext, "room/is-my-black", map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1412, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result.code == 0) {
                            isBlack = result.data.asJsonObject.get("isMyBlack").asBoolean
                            setBlackStatus()
                        } else {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1413, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                override fun onFinish() {}
            })
        }
    }

    /**
     * Calls user/del-black when the user is currently blacklisted and user/add-black otherwise.
     * The uri goes under "uri", as in follow().
     */
    private fun setBlack() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1406, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            MyLoadingDialog.show(context)
            val map = HashMap<String?, String?>()
            map["uri"] = viewUserUri
            val url = if (isBlack) "user/del-black" else "user/add-black"
            RetrofitUtil.post(context, url, map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel?) {
                    // As with setForbid, only a response with code 0 flips isBlack. The toast is chosen from the
                    // value before the flip.
                    if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 1424, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                        if (result != null && result.code == 0) {
                            if (isBlack) ToastUtil.show("移出成功") else ToastUtil.show("已加入黑名单")
                            isBlack = !isBlack
                            setBlackStatus()
                        } else if (result != null) {
                            ToastUtil.show(result.msg)
                        }
                    }
                }

                override fun onFailure(t: Throwable?) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 1425, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }
                }

                override fun onFinish() {
                    if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1426, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                        MyLoadingDialog.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Only the button label changes; its visibility stays as show() set it.
     */
    private fun setBlackStatus() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1407, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            if (isBlack) {
                (findViewById<View>(R.id.tvBlack) as TextView).text = "移出黑名单"
            } else {
                (findViewById<View>(R.id.tvBlack) as TextView).text = "加入黑名单"
            }
        }
    }

    /**
     * A null view has a null id, matches no branch, and is only passed to the click tracker.
     */
    override fun onClick(v: View?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1408, arrayOf(View::class.java), Void.TYPE).isSupported) {
            // Every click is passed to the tracker before dispatch, including taps that then do
            // nothing.
            OctopusASMEventPicker.trackViewOnClick(v)
            when (v?.id) {
                R.id.ivClose -> dismiss()
                R.id.tvReport -> {
                    // Report, chat and user-center each post this EventBus event before opening
                    // their screen. Report does not dismiss the dialog, but chat and user-center
                    // do.
                    EventBus.getDefault().post(EventBusModel(54))
                    val intent = Intent(context, WPTComplaintsActivity::class.java)
                    intent.putExtra("typeId", 5)
                    intent.putExtra("targetId", viewUserUri)
                    context.startActivity(intent)
                }
                R.id.tvChat -> {
                    EventBus.getDefault().post(EventBusModel(54))
                    val intent = Intent(mContext, WPTLeaveMessageActivity::class.java)
                    intent.putExtra("uri", viewUserUri)
                    intent.putExtra("name", nickname)
                    intent.putExtra("headUrl", headImg)
                    mContext.startActivity(intent)
                    dismiss()
                }
                // Following needs no confirmation, while unfollowing, muting and blacklisting each
                // go through a confirmation dialog first.
                R.id.tvFollow -> follow(true, v)
                R.id.tvFollowCancel -> {
                    val dialogDelFollow = CommonAlertDialog.Builder(context)
                            .setTitle("确定不再关注该用户？")
                            .setLeftButton("取消") { dialog, view -> dialog?.dismiss() }
                            .setRightButton("确定") { dialog, view ->
                                dialog?.dismiss()
                                // v here is tvFollowCancel, so that button is the one disabled and
                                // then re-enabled by follow().
                                follow(false, v)
                            }
                            .build()
                    dialogDelFollow.show()
                }
                R.id.tvEnterUserCenter -> {
                    EventBus.getDefault().post(EventBusModel(54))
                    val intent = Intent(mContext, UserCenterActivity::class.java)
                    intent.putExtra("uri", viewUserUri)
                    mContext.startActivity(intent)
                    dismiss()
                }
                // The title is built from isForbid at tap time, so it offers either muting or
                // lifting the mute, matching what setForbid will send.
                R.id.tvForbid -> {
                    val dialogForbid = CommonAlertDialog.Builder(context)
                            .setTitle(("确定" + (if (isForbid) "取消" else "") + "对该用户的禁言吗？"))
                            .setLeftButton("取消") { dialog, view -> if (dialog != null) dialog.dismiss() }
                            .setRightButton("确定") { dialog, view ->
                                dialog?.dismiss()
                                setForbid()
                            }
                            .build()
                    dialogForbid.show()
                }
                // As with mute, the title reads isBlack at tap time to say "移出" or "加入", matching
                // the endpoint setBlack will choose.
                R.id.tvBlack -> {
                    val dialogBlack = CommonAlertDialog.Builder(context)
                            .setTitle(("确定将该用户" + (if (isBlack) "移出" else "加入") + "黑名单吗？"))
                            .setLeftButton("取消") { dialog, view -> if (dialog != null) dialog.dismiss() }
                            .setRightButton("确定") { dialog, view ->
                                dialog?.dismiss()
                                setBlack()
                            }
                            .build()
                    dialogBlack.show()
                }
                // Passes the possibly null nickname and the viewed user's uri. Nothing happens if
                // setupCreateOrder was never called.
                R.id.tvCreateOrder -> if (onCreateOrderDialogListener != null) onCreateOrderDialogListener!!.onShowOrderDialog(nickname, viewUserUri)
            }
        }
    }

    /**
     * Receives the new follow state (true after follow, false after unfollow) only when the server
     * returned code 0.
     */
    interface OnFollowChangeListener {
        fun onFollowChanged(isFollow: Boolean)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
