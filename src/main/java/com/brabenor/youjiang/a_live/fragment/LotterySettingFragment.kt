/*
 * Collects a prize name, a cover picture and a postage choice, then uploads the picture and posts
 * a new lottery to "live-lottery/add-lottery". The lottery data and anchor URI come from the
 * arguments that newInstance sets, and the freights fill the postage label list. The chosen
 * postage index is stored through SettingsUtil and selected again the next time the fragment
 * opens. The local image path is shared by the picker callback, the saved state and the upload.
 * imagePickerUtils is lateinit and only created in initView, so the edit and create click handlers
 * depend on initView having run first.
 */
package com.brabenor.youjiang.a_live.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.view.LabelListSelectView
import com.brabenor.youjiang.a_live.view.LotteryManagerDialog
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.hideSoftKeyboard
import com.brabenor.youjiang.model.LiveLotteryCheck
import com.brabenor.youjiang.util.ImagePickerUtils
import com.google.gson.JsonElement

class LotterySettingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(liveLotteryCheck: LiveLotteryCheck?, uri: String): LotterySettingFragment {
            val fragment = LotterySettingFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("liveLotteryCheck", liveLotteryCheck)
                putString("anchorUri", uri)
            }
            return fragment
        }
    }

    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): View {
        // The non-null assertion throws if the base class passes a null inflater.
        return inflater!!.inflate(R.layout.fragment_lottery_setting, container, false)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // The picture handed in or picked is kept in the saved state, so a re-created fragment
        // still uploads it.
        savedInstanceState?.getString("localImagePath")?.let { localImagePath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("localImagePath", localImagePath)
    }

    override fun initView() {
        imagePickerUtils = ImagePickerUtils(activity)
        imagePickerUtils.showCamera(false)
        imagePickerUtils.showCropImage(false)

        imagePickerUtils.setSelectedImageListener(object : ImagePickerUtils.SelectedImageListener {
            override fun onSelectedLocal(path: String) {
                // The path is stored before Glide loads it, because the load reads localImagePath,
                // and the saved state and the upload use the same field.
                setLocalPath(path)

                // Both the memory and disk caches are skipped, so the picture is always read from
                // the file again instead of from a cached copy.
                val requestOptions = RequestOptions.noTransformation()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                Glide.with(requireView().context).load(localImagePath).apply(requestOptions)
                    .into(requireView().findViewById<RoundImageView>(R.id.iv_img_bg))
            }
        })
    }

    override fun initData() {
        //邮费

        val indexList: List<String>? = liveLotteryCheck?.freights?.map { freight ->
            "${freight.price} 元"
        }
        // Each label is the price followed by the yuan unit; a price of 12 shows as "12 元". The
        // list is left untouched when there are no freights.
        indexList?.let { requireView().findViewById<LabelListSelectView>(R.id.label_list_postage).setDatas(it) }

        val requestOptions = RequestOptions.noTransformation()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(requireView().context).load(localImagePath).apply(requestOptions)
            .into(requireView().findViewById<RoundImageView>(R.id.iv_img_bg))

        // The last saved index drives both the preselected label here and the short freight text
        // set further down.
        val lastFreightIndex = SettingsUtil.getLotteryPostageIndex()

        requireView().findViewById<LabelListSelectView>(R.id.label_list_postage).selected = lastFreightIndex
        requireView().findViewById<LabelListSelectView>(R.id.label_list_postage)
            .selectListener = object : LabelListSelectView.OnLabelSelectListener {
                override fun onSelect(position: Int) {
                    // The index is saved right away, so a later fragment opens on the same
                    // postage, and the text below the list switches to that freight's text.
                    SettingsUtil.setLotteryPostageIndex(position)
                    requireView().findViewById<TextView>(R.id.tv_freight_text).text =
                        liveLotteryCheck?.freights?.get(position)?.text
                }
            }

        //名字
        requireView().findViewById<EditText>(R.id.et_goods_name).setText(liveLotteryCheck?.name ?: "")

        //短文案
        requireView().findViewById<TextView>(R.id.tv_freight_text).text =
            liveLotteryCheck?.freights?.get(lastFreightIndex)?.text

        //修改图片
        requireView().findViewById<TextView>(R.id.tv_edit_img).setOnClickListener {
            imagePickerUtils.showDialog()
        }
        //立即创建抽奖
        requireView().findViewById<TextView>(R.id.tv_create_lottery).setOnClickListener {
            createLottery()
        }
    }

    private fun createLottery() {
        val nameStr = requireView().findViewById<EditText>(R.id.et_goods_name).text.toString()
        // An empty name only shows a toast and returns, so no upload starts.
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.show("请填写奖品名称")
            return
        }
        // The name is read before the upload begins, so text typed while the upload runs is not
        // sent.
        val finalName = nameStr //保存变量传入网络请求

        // The upload runs on the current localImagePath, and the cosPath it returns is posted as
        // the cover.
        imagePickerUtils.startUploadImage(localImagePath, object : ImagePickerUtils.UploadImageListener {
            override fun onUploadCos(cosPath: String, imageUrl: String) {
                //view 被回收后无法获取控件

                if (view?.findViewById<LabelListSelectView>(R.id.label_list_postage) == null) return

                // The index is read again at upload time, so a label changed during the upload is
                // what gets posted. With index 1 and a second freight priced 12, "freight" is 12.
                val index = requireView().findViewById<LabelListSelectView>(R.id.label_list_postage).selected
                val params = mapOf(
                    "anchorUri" to anchorUri,
                    "cover" to cosPath,
                    "name" to finalName,
                    "freight" to liveLotteryCheck?.freights?.get(index)?.price
                )

                RetrofitUtil.post("live-lottery/add-lottery", params, object : OnNetworkCallback() {
                    override fun onResponse(data: JsonElement) {
                        ToastUtil.show("抽奖创建成功")
                        // With no dismissDialog set, a successful request only shows the toast.
                        dismissDialog?.dismissDialog()
                    }
                })
            }

        })

    }

    private lateinit var imagePickerUtils: ImagePickerUtils

    // Kept in the arguments, as anchorUri below, which the fragment gets back when it is
    // re-created after a configuration change or process restore.
    val liveLotteryCheck: LiveLotteryCheck?
        get() = arguments?.getParcelable("liveLotteryCheck")

    /**
     * The host sets this, and it is called only after the lottery request succeeds.
     */
    var dismissDialog: LotteryManagerDialog.OnDismissDialog? = null

    val anchorUri: String
        get() = arguments?.getString("anchorUri") ?: ""

    private var localImagePath = ""
    /**
     * This is public, so a caller can hand in a picture before the view exists; initData then
     * loads it.
     */
    fun setLocalPath(imagePath: String) {
        localImagePath = imagePath
    }

    /**
     * Focus is cleared before the keyboard is hidden. requireView throws if the view has not been
     * created yet.
     */
    fun hideKeyboard() {
        requireView().findViewById<EditText>(R.id.et_goods_name).clearFocus()
        requireView().findViewById<EditText>(R.id.et_goods_name).hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
