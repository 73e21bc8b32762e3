/*
 * Shows one magazine article in a WebView and covers it with a subscribe mask unless the article
 * is free or the magazine is bought. Once the activity is created, the fragment posts the article
 * id to magazine/content. The JSON reply is parsed into mData, an image-click script is added to
 * its HTML and the page is loaded. The mask visibility is then set from mData and the host
 * MagazineReadActivity's data. Every overridden or own method first calls PatchProxy.proxy and
 * skips its body when the result isSupported.
 */
package com.brabenor.youjiang.a_part1.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.MagazineReadActivity
import com.brabenor.youjiang.model.MagazineReadBean
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
import com.brabenor.youjiang.module.login.YJLogin
import kotlinx.android.synthetic.main.fragment_magazine_read.*

class MagazineReadFragment : BaseFragment() {

    // Parsed server reply, null until the request succeeds, then read by initData and
    // refreshBuyStatus.
    private var mData: MagazineReadBean? = null
    companion object {
        /**
         * Static field handed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(inflater, container, savedInstanceState),
                this, changeQuickRedirect, false, 2090,
                arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java),
                View::class.java)
        // When the proxy handles the call, its result object is returned as the view instead of
        // inflating the layout.
        return if (result.isSupported) {
            result.result as View
        } else inflater.inflate(R.layout.fragment_magazine_read, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState),
                        this, changeQuickRedirect, false, 2091,
                        arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // The request starts only after the view exists, so initData can reach the synthetic views
        // when the reply arrives.
        loadData()
        btnSubscribeMask.setOnClickListener(this)
    }

    private fun loadData() {
        if (PatchProxy.proxy(arrayOf<Any?>(),
                        this, changeQuickRedirect, false, 2092,
                        arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The articleId sent comes from the argument articalId and is null if arguments or that
        // key are missing.
        val map = hashMapOf("articleId" to arguments?.getString("articalId"))
        RetrofitUtil.post("magazine/content", map, object : OnNetworkCallback() {
            // Shadows the companion field, so the two callback methods pass this property, not the
            // fragment's, to PatchProxy.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any?>(data),
                                this, changeQuickRedirect, false, 2098,
                                arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                mData = Gson().fromJson(data.toString(), MagazineReadBean::class.java)
                // The reply can arrive after the view is destroyed, and then only mData is kept
                // and nothing is drawn.
                if (this@MagazineReadFragment.view == null) return
                initData()
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any?>(),
                                this, changeQuickRedirect, false, 2099,
                                arrayOf<Class<*>>(),
                                Void.TYPE).isSupported) {
                    return
                }
                MyLoadingDialog.dismiss()
            }
        })
    }

    private fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(),
                        this, changeQuickRedirect, false, 2093,
                        arrayOf<Class<*>>(),
                        Void.TYPE).isSupported) {
            return
        }
        // Both parts of the UI depend on the parsed reply, so nothing is drawn without it.
        if (mData == null) return
        tvTitle.text = mData?.subTitle
        tvInfo.text = mData?.mainTitle
        val sb = mData!!.content

        // Script inserted before </body> so that tapping an image opens it through the JS handler
        val startStr = "<script>var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          " +
                "window.handler.openImage(this.src);      }  }</script>"
        // The script is placed just before the first closing body tag, so it runs after the img
        // elements it attaches handlers to exist.
        val html_start = sb.substring(0, sb.indexOf("</body>"))
        val html_end = sb.substring(sb.indexOf("</body>"), sb.length - 1)

        val htmlDatas = "$html_start$startStr$html_end"
        with(webView) {
            // The charset is given in the MIME type, so the encoding argument is null.
            loadData(htmlDatas, "text/html; charset=UTF-8", null)
        }
        refreshBuyStatus()
    }

    // Needs both this fragment's mData and the host activity's mData set, and the host must be a
    // MagazineReadActivity, or the cast or !! throws.
    fun refreshBuyStatus() {
        if (PatchProxy.proxy(arrayOf<Any?>(),
                        this, changeQuickRedirect, false, 2094,
                        arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val directory = (activity as MagazineReadActivity).mData
        // The mask is hidden when the magazine is bought or the article is free to read
        if (directory!!.isBuy == 1
                || mData!!.freeWatch == 1)
            llSubscribeMask.visibility = View.GONE else {
            llSubscribeMask.visibility = View.VISIBLE
        }

    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this,
                        changeQuickRedirect, false, 2095,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onClick(v)
        when (v?.id) {
            // The fragment was registered as this button's listener in onActivityCreated.
            R.id.btnSubscribeMask ->
                if (SettingsUtil.getLogin())
                    // Logged-in users open the order page for the magazineUri argument, with
                    // REQUEST_PAY as the request code, so the result goes back to the activity.
                    WPTWebviewActivity.startActivityForResult(
                            activity,
                            Constant.getBaseH5Url()
                                    + "webApp/magazineOrder/" + arguments?.getString("magazineUri"),
                            MagazineReadActivity.REQUEST_PAY
                    )
                else
                    YJLogin(context).startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {
                        }
                    })

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
