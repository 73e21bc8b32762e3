/*
 * Shows a bottom dialog for creating an auction. The user gives a name, a starting price, a price
 * increase, a duration chosen by label and a cover image, and the dialog posts these to
 * "auction/save". Publishing runs in a fixed order: the input is validated, the picked image is
 * compressed with Luban, the image is uploaded through ImagePickerUtils, and the returned cover
 * path is sent with the form. The fields localImagePath, productionCycle and timeLapseCapture are
 * shared state. The picker callback, initView and the advanced-setting listener fill them, and
 * publishing reads them. Stored settings prefill the form, and they are written back only after a
 * successful save.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.text.TextUtils
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.im.util.WPTFileUtil
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.CreateAuctionBean
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.util.ImagePickerUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * initView must run before any publish, because it creates imagePickerUtils and loads the stored
 * defaults that the request sends.
 */
class ImmediatelyCreateAuctionDialog(val activity: Activity) : BottomBaseDialog(activity) {

    private lateinit var advancedSettingDialog: CreateAuctionAdvancedSettingDialog
    /**
     * The default 7 lasts only until initView replaces it with the stored production cycle.
     */
    private var productionCycle: Int = 7
    /**
     * Holds the delay value itself, not its index. initView maps the stored index to the value,
     * and the advanced dialog writes the value directly.
     */
    private var timeLapseCapture: Int = 0
    /**
     * An empty string means no image has been picked yet. checkoutInput rejects that case and
     * closes the dialog.
     */
    private var localImagePath: String = ""
    private lateinit var imagePickerUtils: ImagePickerUtils

    override fun getLayoutId(): Int {
        return R.layout.dialog_immediately_create_auction
    }

    private fun showAdvancedSettingDialog() {
        // A new dialog is built on every click. Its listener overwrites both fields, so whatever
        // was chosen last is what gets published.
        advancedSettingDialog = CreateAuctionAdvancedSettingDialog(activity)
        advancedSettingDialog.setAdvancedSettingListener(object : CreateAuctionAdvancedSettingDialog.AdvancedSettingInputListener{
            override fun onInput(productionCycle: Int, timeLapseCapture: Int) {
                this@ImmediatelyCreateAuctionDialog.productionCycle = productionCycle
                this@ImmediatelyCreateAuctionDialog.timeLapseCapture = timeLapseCapture
            }
        })
        advancedSettingDialog.show()
    }

    override fun initView() {
        // In landscape the dialog fills the whole window. In portrait the height is set later in
        // show().
        if (!isVerticalScreen()) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        imagePickerUtils = ImagePickerUtils(activity)
        imagePickerUtils.showCamera(false)
        imagePickerUtils.showCropImage(false)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_advanced_setting).setOnClickListener {
            showAdvancedSettingDialog()
        }
        imagePickerUtils.setSelectedImageListener(object : ImagePickerUtils.SelectedImageListener {
            override fun onSelectedLocal(imagePath: String) {
                setLocalPath(imagePath)
            }
        })

        view.findViewById<TextView>(R.id.tv_edit_img).setOnClickListener {
            imagePickerUtils.showDialog()
        }
        // auction durations in minutes, matching the labels below
        val times: MutableList<Int> = mutableListOf(2, 5, 10)
        val labels: MutableList<String> = mutableListOf("2分钟", "5分钟", "10分钟")
        view.findViewById<LabelListSelectView>(R.id.label_list).setDatas(labels)
        view.findViewById<TextView>(R.id.tv_publish_goods).setIntervalClickListener {
            publishGoods(times)
        }
        view.findViewById<EditText>(R.id.et_starting_price).setText(SettingsUtil.getStartingPrice().toString())
        view.findViewById<EditText>(R.id.et_price_increase).setText(SettingsUtil.getPriceIncrease().toString())
        // The stored value is a label index, and the same index selects from times when
        // publishing, so the last used duration comes back.
        view.findViewById<LabelListSelectView>(R.id.label_list).selected = SettingsUtil.getAuctionTime()
        productionCycle = SettingsUtil.getProductionCycle()
        val delay: MutableList<Int> = mutableListOf(0, 10, 30, 60)
        // The stored setting is an index from 0 to 3. For example, a stored 2 gives a 30 delay.
        timeLapseCapture = delay[SettingsUtil.getTimeLapseCapture()]
    }

    private fun publishGoods(times: MutableList<Int>) {
        val goodsName: String? = view.findViewById<EditText>(R.id.et_goods_name)?.text?.toString()
        val startingPrice: String? = view.findViewById<EditText>(R.id.et_starting_price)?.text?.toString()
        val priceIncrease: String? = view.findViewById<EditText>(R.id.et_price_increase)?.text?.toString()
        val labelSelect = view.findViewById<LabelListSelectView>(R.id.label_list).selected
        // Turns the label index into minutes. For example, index 1 gives 5.
        val auctionTime: Int = times.get(labelSelect)
        if (checkoutInput(goodsName, startingPrice, priceIncrease)) {
            // Compression writes into the directory that getPath returns. On success, the image at
            // localImagePath is uploaded, and the returned cosPath becomes the cover.
            Luban.with(activity)
                    .load(localImagePath)
                    .setTargetDir(this.getPath())
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File?) {
                            imagePickerUtils.startUploadImage(localImagePath, object : ImagePickerUtils.UploadImageListener {
                                override fun onUploadCos(cosPath: String, cosUrl: String?) {
                                    publishGoods(goodsName, startingPrice, priceIncrease, auctionTime, labelSelect, cosPath)
                                }
                            })
                        }

                        // If compression fails, the user gets only a toast, and nothing is
                        // uploaded or posted.
                        override fun onError(e: Throwable?) {
                            ToastUtil.show("图片压缩失败!")
                        }
                    })
                    .launch()
        }
    }

    /**
     * mkdirs creates any missing parent folders and leaves an existing folder as it is, so
     * repeated calls are harmless.
     */
    private fun getPath(): String {
        val path: String = WPTFileUtil.WPTIMAGEPATH
        val file = File(path)
        file.mkdirs()
        return path
    }

    /**
     * Receives the values captured before compression began, so edits made while the upload is
     * running are not sent.
     */
    fun publishGoods(goodsName: String?, startingPrice: String?, priceIncrease: String?, auctionTime: Int, labelSelect: Int, cosPath: String) {
        // The duration is sent in seconds. For example, 5 minutes becomes "300".
        val paramsMap: Map<String, String?> = mapOf(
                "name" to goodsName,
                "beginPrice" to startingPrice,
                "increasePrice" to priceIncrease.toString(),
                "duration" to (auctionTime * 60).toString(),
                "cover" to cosPath,
                "productionCycle" to productionCycle.toString(),
                "delayTime" to timeLapseCapture.toString()
        )

        RetrofitUtil.post("auction/save", paramsMap, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // Both strings already passed the toIntOrNull checks in checkoutInput, so toInt
                // parses the same values again. The label index is saved so that the next dialog
                // restores it.
                SettingsUtil.setStartingPrice(startingPrice!!.toInt())
                SettingsUtil.setPriceIncrease(priceIncrease!!.toInt())
                SettingsUtil.setAuctionTime(labelSelect)
                // The parsed bean is only logged and is not used anywhere else.
                val createAuctionBean: CreateAuctionBean? = Gson().fromJson<CreateAuctionBean>(data.toString(), CreateAuctionBean::class.java)
                LogUtil.d("createAuctionBean:$createAuctionBean")
                ToastUtil.show("发布成功")
                dismiss()
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

        })
    }

    private fun getGoodsName() {
        // Requests a suggested goods name with no parameters. The name is written into the name
        // field, and the cursor is moved to the end so the user can keep typing.
        RetrofitUtil.post("auction/goods-name", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                view.findViewById<EditText>(R.id.et_goods_name).setText(data.asJsonObject?.get("name")?.asString)
                view.findViewById<EditText>(R.id.et_goods_name).setSelection(view.findViewById<EditText>(R.id.et_goods_name).text.length)
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

        })
    }

    private fun checkoutInput(goodsName: String?, startingPrice: String?, priceIncrease: String?): Boolean {
        // Accepts names from 5 to 30 characters, inclusive. A 4-character name shows the toast and
        // returns false.
        if (goodsName == null || TextUtils.isEmpty(goodsName) || (goodsName.length > 30 || goodsName.length < 5)) {
            ToastUtil.show("商品名称需要 5～30 个字")
        } else if (TextUtils.isEmpty(startingPrice) || startingPrice!!.toIntOrNull() == null || (startingPrice.toInt() < 0 || startingPrice.toInt() > 10000000)) {
            ToastUtil.show("起拍价需设置 0～1千万 ")
        } else if (TextUtils.isEmpty(priceIncrease) || priceIncrease!!.toIntOrNull() == null || (priceIncrease.toInt() < 1 || priceIncrease.toInt() > 10000000)) {
            ToastUtil.show("加价幅度需设置 1～1千万")
        } else if (localImagePath.isEmpty()) {
            ToastUtil.show("图片上传失败!")
            dismiss()
        } else {
            return true
        }
        return false
    }

    /**
     * The path is stored before the preview loads, so a publish that starts right after this call
     * already sees the new image.
     */
    fun setLocalPath(imagePath: String) {
        localImagePath = imagePath
        // Posts the preview load to the UI thread, so this method can be called from any thread.
        activity.runOnUiThread {
            GlideLoader.loadImageConnerNoCatch(imagePath, view.findViewById<RoundImageView>(R.id.iv_img_bg), 5)
        }
    }

    override fun show() {
        super.show()
        // Every show asks for a suggested name, which replaces whatever is already in the name
        // field.
        getGoodsName()
        if (isVerticalScreen()) {
            window.attributes = window.attributes.apply {
                // Portrait layouts get a fixed height of 511dp, which is converted to pixels for
                // the current screen density.
                height = 511.dpToPixel()
            }
        }
    }
}
