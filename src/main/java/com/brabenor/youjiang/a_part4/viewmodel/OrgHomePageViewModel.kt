/*
 * Backs an organisation home page: it loads a profile for either the signed-in user or another
 * account named by uri, and publishes results through the SingleLiveEvent fields of
 * UIChangeObservable for the page to observe. setUri must run before anything else, because it
 * fixes uri and isMe, and every request and click branch reads them. dataInfo keeps the last
 * parsed MineInfoBean. Follow, blacklist and cover-save responses mutate it in place and post it
 * again, so those actions assume a load has already succeeded. Taps enter through onClick, which
 * drops double taps, routes action buttons through a login check into clickButton, and sends other
 * views to navigation or events.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.MemberListActivity
import com.brabenor.youjiang.a_part4.activity.MyFansActivity
import com.brabenor.youjiang.a_part4.activity.MyFollowActivity
import com.brabenor.youjiang.a_part4.activity.WPTEditUserActivity
import com.brabenor.youjiang.b_util.ImageUploader
import com.brabenor.youjiang.b_util.LoginUtil
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.MineInfoBean
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity
import com.brabenor.youjiang.module.login.YJLogin

import java.util.ArrayList
import java.util.HashMap

class OrgHomePageViewModel(app: Application) : BaseViewModel(app), View.OnClickListener {

    /**
     * Target account identifier sent as the uri request parameter. Later code reads it with !!, so
     * it throws if setUri was never called.
     */
    private var uri: String? = null
    /**
     * True when the page shows the signed-in user's own profile. It selects the self-profile
     * request and the edit/share behaviour of the action buttons.
     */
    private var isMe: Boolean = false
    /**
     * Null until the first successful load. Blacklist, follow and cover-save responses later
     * change it in place instead of reloading.
     */
    private var dataInfo: MineInfoBean? = null
    /**
     * Single event hub the page observes. Each field carries one kind of UI change.
     */
    var uc = UIChangeObservable()

    fun setUri(uri: String, isMe: Boolean) {
        // If the patch redirect in changeQuickRedirect takes this call, the rest of the body is
        // skipped. The same guard, each with its own numeric id, opens every method and callback
        // below.
        if (PatchProxy.proxy(arrayOf<Any>(uri, (if (isMe) 1 else 0).toByte()), this, changeQuickRedirect, false, 3667, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        this.uri = uri
        this.isMe = isMe
    }

    //加载用户信息
    fun loadUserInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3668, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Full load, so the parsed bean is posted to uc.userInfo.
        loadUserInfo(false)
    }

    //只刷新主页部分
    fun refreshMainPage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3669, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Same request, but the result goes to uc.refreshMainPage, so only the main section needs
        // redrawing.
        loadUserInfo(true)
    }

    fun loadUserInfo(onlyRefreshMainPage: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (onlyRefreshMainPage) 1 else 0).toByte()), this, changeQuickRedirect, false, 3670, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Viewing one's own profile needs a session. Without one, nothing is requested and
        // loadUserInfoFinish is never posted.
        if (isMe && !SettingsUtil.getLogin()) {
            return
        }
        val callback = object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 3685, arrayOf<Class<*>>(BaseModel::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Code 0 counts as success. Any other code shows the server message and leaves
                // dataInfo as it was.
                if (result.code == 0) {
                    // Parses by turning data into a JSON string and back into MineInfoBean.
                    // dataInfo is replaced even for a main-page-only refresh.
                    dataInfo = Gson().fromJson(result.data.toString(), MineInfoBean::class.java)
                    if (onlyRefreshMainPage) {
                        uc.refreshMainPage.value = dataInfo
                    } else {
                        uc.userInfo.value = dataInfo
                    }
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 3686, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3687, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                // Posted from the finish hook rather than from onResponse, so observers are told
                // even when the code is non-zero.
                uc.loadUserInfoFinish.call()
            }
        }
        // Own profile goes through LoginUtil. Any other account posts its uri to user-center/index
        // through the caching post.
        if (isMe) {
            LoginUtil.loadUserInfo(null, callback)
        } else {
            val params = HashMap<String, String>()
            params["uri"] = uri!!
            RetrofitUtil.postCache(null, "user-center/index", params, 3, false, callback)
        }
    }

    //拉黑
    //设置/取消黑名单
    fun setBlack() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3671, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        showDialog()
        val params = HashMap<String, String>()
        params.put("uri", uri!!)
        // The endpoint follows the current flag: an account already blacklisted gets del-black,
        // otherwise add-black. dataInfo must already be loaded.
        val url = if (dataInfo!!.basicInfo.isMyBlack) "user/del-black" else "user/add-black"
        RetrofitUtil.post(url, params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3695, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The flag still holds its value from before the request, so the toast names the
                // action just performed, and only then is the flag flipped.
                if (dataInfo!!.basicInfo.isMyBlack) {
                    ToastUtil.show(dataInfo!!.orgInfo.name + "已被移出黑名单")
                } else {
                    ToastUtil.show("已加入黑名单，你可以在设置中取消该操作")
                }
                dataInfo!!.basicInfo.isMyBlack = !dataInfo!!.basicInfo.isMyBlack
                // Adding or removing the blacklist entry both clear the follow flag locally, so
                // the follow button shows as not followed afterwards.
                dataInfo!!.basicInfo.isFollow = false
                // Button states are redrawn from the mutated bean without another network load.
                uc.initButtonStatus.value = dataInfo
            }

            override fun onFailure(msg: String, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(msg, code), this, changeQuickRedirect, false, 3696, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show(msg)
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3697, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                dismissDialog()
            }
        })
    }

    //关注/取消关注
    fun setFollow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3672, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        showDialog()
        val params = HashMap<String, String>()
        params.put("uri", uri!!)
        // Same pattern as setBlack: the current follow flag picks follow/del or follow/add. The
        // flag is inverted only after the server accepts.
        val url = if (dataInfo!!.basicInfo.isFollow) "follow/del" else "follow/add"
        RetrofitUtil.post(url, params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3698, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (dataInfo!!.basicInfo.isFollow) {
                    ToastUtil.show("已取消关注")
                } else {
                    ToastUtil.show("已关注")
                }
                // Toggled after the toast, so the toast reflects the action taken rather than the
                // new state.
                dataInfo!!.basicInfo.isFollow = !dataInfo!!.basicInfo.isFollow
                uc.initButtonStatus.value = dataInfo
            }

            override fun onFailure(msg: String, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(msg, code), this, changeQuickRedirect, false, 3699, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show(msg)
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3700, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                dismissDialog()
            }
        })
    }

    /**
     * Uploads a single chosen image. The uploader's onStart opens the loading dialog, and success
     * passes the returned key on to saveCover.
     */
    fun onCoverImageChoosed(imagePath: String) {
        if (PatchProxy.proxy(arrayOf(imagePath), this, changeQuickRedirect, false, 3673, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        val list = ArrayList<String>()
        list.add(imagePath)
        ImageUploader(list, object : ImageUploader.OnImageUploadListener {
            override fun onStart() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3689, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                showDialog()
            }

            override fun onFailed() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3690, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                // Upload failure closes the dialog here, because saveCover, whose finish hook
                // would close it, is never reached.
                dismissDialog()
                ToastUtil.show("图片上传失败")
            }

            override fun onSuccess(listKey: ArrayList<String>, listUrl: ArrayList<String>) {
                if (PatchProxy.proxy(arrayOf(listKey, listUrl), this, changeQuickRedirect, false, 3691, arrayOf<Class<*>>(ArrayList::class.java, ArrayList::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The list holds one path, so only the first key matters. The dialog stays open
                // until saveCover's onFinish dismisses it.
                saveCover(listKey[0])
            }
        }).upload()
    }

    //保储封面
    private fun saveCover(key: String) {
        if (PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 3674, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        val params = HashMap<String, String>()
        // Sends the storage key returned by the uploader, not the local file path.
        params["photo"] = key
        RetrofitUtil.post("org/save-photo", params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3692, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("上传成功")
                // Stores the value the server returns under photo. The whole bean is then posted
                // through userInfo, which observers handle like a full load.
                dataInfo!!.orgInfo.photo = data.asJsonObject["photo"].asString
                uc.userInfo.value = dataInfo
            }

            override fun onFailure(msg: String, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(msg, code), this, changeQuickRedirect, false, 3693, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show(msg)
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3694, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                dismissDialog()
            }
        })
    }

    /**
     * Runs only after the login check in onClick. On one's own profile, the edit buttons open the
     * editor, while the message and right buttons post share code 1. For other accounts, the
     * message-type buttons open the leave-message screen with uri, name and head image, and the
     * remaining taps handle follow state. dataInfo must be loaded for the other-account branch.
     */
    private fun clickButton(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3675, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        if (isMe) { //自己
            if (view.id == R.id.tvEdit || view.id == R.id.btnLeft) {
                startActivity(WPTEditUserActivity::class.java)
            } else if (view.id == R.id.tvMessage || view.id == R.id.btnRight) {
                uc.shareEvent.value = 1
            }
        } else {
            if (dataInfo!!.basicInfo.isFollow && view.id == R.id.tvChat || view.id == R.id.tvMessage || view.id == R.id.btnRight) {
                val bundle = Bundle()
                bundle.putString("uri", uri)
                bundle.putString("name", dataInfo!!.orgInfo.name)
                bundle.putString("headUrl", dataInfo!!.basicInfo.headimgurl)
                startActivity(WPTLeaveMessageActivity::class.java, bundle)
            } else if (dataInfo!!.basicInfo.isFollow) {
                uc.showCancelFollowDialog.call()
            } else {
                setFollow()
            }
        }
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 3676, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // The tap is tracked before the double-click filter, so rejected repeat taps are still
        // recorded.
        OctopusASMEventPicker.trackViewOnClick(v)
        // A repeated tap on the same view, as judged by ClickController, stops here.
        if (ClickController.isDoubleClick(v)) {
            return
        }

        // v is assumed non-null from this point.
        when (v!!.id) {
            R.id.ivBack -> finish()
            // Own avatar opens the editor. For other accounts, the page gets the bean to build its
            // head-click dialog, which may be null if no load has succeeded.
            R.id.ivHead, R.id.ivHeadPic -> if (isMe) {
                startActivity(WPTEditUserActivity::class.java)
            } else {
                uc.showHeadClickDialog.value = dataInfo
            }
            // Only the owner can change the cover. The page is asked to pick an image, and the
            // result arrives back through onCoverImageChoosed.
            R.id.viewCoverClick -> if (isMe) {
                uc.uploadCover.call()
            }
            // Action buttons need a signed-in user. clickButton runs only from the login-success
            // callback, using the captured view.
            R.id.tvEdit, R.id.tvChat, R.id.tvMessage, R.id.btnLeft, R.id.btnRight -> checkLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3688, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                        return
                    }
                    clickButton(v)
                }
            })
            // Share bar posts 2, which tells it apart from the own-profile button share that posts
            // 1.
            R.id.tvShare -> uc.shareEvent.value = 2
            R.id.tvFans, R.id.llFans -> if (isMe) {
                startActivity(MyFansActivity::class.java)
                // Opening one's own fans list also clears the new-fans counter.
                NotifyManager.getInstance().resetNewFansNum()
            }
            // Follow list is only reachable on one's own profile. For other accounts, the tap does
            // nothing.
            R.id.llFollow, R.id.tvFollow -> if (isMe) {
                startActivity(MyFollowActivity::class.java)
            }
            // Member list opens for both own and other profiles, keyed by uri.
            R.id.llMember, R.id.tvMember -> {
                val bundle = Bundle()
                bundle.putString("uri", uri)
                startActivity(MemberListActivity::class.java, bundle)
            }
        }
    }

    //界面操作观察者
    class UIChangeObservable {
        //加载用户信息完成
        var loadUserInfoFinish: SingleLiveEvent<Void> = SingleLiveEvent()
        //初始化用户信息
        var userInfo: SingleLiveEvent<MineInfoBean> = SingleLiveEvent()
        //刷新主页部分
        var refreshMainPage: SingleLiveEvent<MineInfoBean> = SingleLiveEvent()
        /**
         * Carries the bean so the page can show the avatar dialog for another account.
         */
        var showHeadClickDialog: SingleLiveEvent<MineInfoBean> = SingleLiveEvent()

        /**
         * Posted after follow or blacklist changes, so the page redraws button states from the
         * updated flags.
         */
        var initButtonStatus: SingleLiveEvent<MineInfoBean> = SingleLiveEvent()
        /**
         * Value 1 comes from the own-profile action button, and 2 from the share bar.
         */
        var shareEvent: SingleLiveEvent<Int> = SingleLiveEvent()
        /**
         * Posted only on one's own profile, when the cover area is tapped.
         */
        var uploadCover: SingleLiveEvent<Void> = SingleLiveEvent()
        /**
         * Posted when a followed account's button is tapped, before any unfollow request is sent.
         */
        var showCancelFollowDialog: SingleLiveEvent<Void> = SingleLiveEvent()
    }

    /**
     * Static patch redirect consulted by every guard in this class and in its anonymous callbacks.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
