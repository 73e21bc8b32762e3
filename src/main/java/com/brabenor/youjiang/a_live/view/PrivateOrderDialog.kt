/*
 * Bottom dialog for composing a private order aimed at one buyer. It collects a goods name, price,
 * production cycle, optional cover image, chosen buyer and requirement note, then posts them to
 * auction/save. Every text change and sub-dialog callback funnels into onSendOrderBtnState, which
 * enables the publish button only when all fields differ from their empty or placeholder state.
 * Publishing first runs checkoutInput; with an image the flow is Luban compression, then upload
 * through ImagePickerUtils, then publishGoods, otherwise publishGoods runs directly with an empty
 * cover. A successful publish stores the price and cycle in SettingsUtil, which prefill the fields
 * in initView and setDefaultContent.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.JsonElement
import com.brabenor.im.util.WPTFileUtil
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.loadConnerImageNoCatch
import com.brabenor.youjiang.ext.onTextChanged
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.util.ImagePickerUtils
import com.blankj.utilcode.util.ObjectUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class PrivateOrderDialog(val activity: Activity) : BottomBaseDialog(activity) {
  private lateinit var imagePickerUtils: ImagePickerUtils
  /**
   * Empty means no cover picked; set by setLocalPath, cleared by setDefaultContent, and tested
   * with ObjectUtils.isNotEmpty to choose between the compress-and-upload path and direct
   * publishing.
   */
  private var localImagePath: String = ""
  /**
   * Created on the first note click and reused afterwards, so the note it holds persists until
   * setDefaultContent calls clearNote on it.
   */
  var writeNoteDialog: OrderWriteNoteDialog? = null
  var chooseLiveBuyerDialog: ChooseLiveBuyerDialog? = null

  /**
   * Sent as targetUserUri; empty until a buyer comes from ChooseLiveBuyerDialog or setUserInfo,
   * and reset to empty by clearUserInfo.
   */
  var userUri: String = ""

  override fun getLayoutId(): Int {
    return R.layout.dialog_private_order
  }

  /**
   * Makes sure the image directory exists before Luban writes compressed files into it; the mkdirs
   * result is ignored, so an already existing directory is fine.
   */
  private fun getPath(): String {
    val path = WPTFileUtil.WPTIMAGEPATH
    File(path).mkdirs()
    return path
  }

  override fun initView() {
    // In landscape the dialog fills the screen; in portrait show() sets a fixed height instead.
    if (!isVerticalScreen()) {
      window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    imagePickerUtils = ImagePickerUtils(activity);
    // With camera and crop turned off, images arrive only as local paths through onSelectedLocal.
    imagePickerUtils.showCamera(false)
    imagePickerUtils.showCropImage(false)

    view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
      dismiss()
    }

    imagePickerUtils.setSelectedImageListener(object : ImagePickerUtils.SelectedImageListener {
      override fun onSelectedLocal(imagePath: String?) {
        setLocalPath(imagePath!!)
      }
    })
    view.findViewById<TextView>(R.id.tv_edit_img).setOnClickListener {
      imagePickerUtils.showDialog()
    }

    // Prefilled with the price and cycle saved by the last successful publishGoods call.
    view.findViewById<EditText>(R.id.et_price).setText(SettingsUtil.getPrivatePrice().toString())
    view.findViewById<EditText>(R.id.et_day).setText(SettingsUtil.getPrivateProductionCycle().toString())

    view.findViewById<EditText>(R.id.et_goods_name).onTextChanged {
      onSendOrderBtnState()
    }
    view.findViewById<EditText>(R.id.et_price).onTextChanged {
      onSendOrderBtnState()
    }
    view.findViewById<EditText>(R.id.et_day).onTextChanged {
      onSendOrderBtnState()
    }
    view.findViewById<RelativeLayout>(R.id.rlChooseUser).setIntervalClickListener {
      // A new buyer dialog is built on every click, unlike the note dialog, which is reused.
      chooseLiveBuyerDialog = ChooseLiveBuyerDialog(activity)
      chooseLiveBuyerDialog?.selectUserCallback { nickname, viewUserUri ->
        val tv_buyer_name = view.findViewById<TextView>(R.id.tv_buyer_name)
        tv_buyer_name.text = nickname
        this.userUri = viewUserUri
        onSendOrderBtnState()
      }
      chooseLiveBuyerDialog?.show()
    }
    view.findViewById<RelativeLayout>(R.id.rlWriteNote).setOnClickListener {
      if (writeNoteDialog == null) {
        writeNoteDialog = OrderWriteNoteDialog(activity)
        writeNoteDialog?.writeNote { note ->
          val tv_buyer_custom = view.findViewById<TextView>(R.id.tv_buyer_custom)
          tv_buyer_custom.text = note
          onSendOrderBtnState()
        }
      }
      writeNoteDialog?.show()
    }

    view.findViewById<TextView>(R.id.tv_publish_goods).setIntervalClickListener {
      val goodsName = view.findViewById<EditText>(R.id.et_goods_name)?.text?.toString()
      // toIntOrNull gives null for blank, non-numeric or beyond-Int text such as "abc" or
      // "99999999999", and checkoutInput then rejects that null.
      val price = view.findViewById<EditText>(R.id.et_price)?.text?.toString()?.toIntOrNull()
      val day = view.findViewById<EditText>(R.id.et_day)?.text?.toString()?.toIntOrNull()

      if (!checkoutInput(goodsName, price, day)) {
        return@setIntervalClickListener
      }
      // The image branch finishes asynchronously and publishes with the values captured above, not
      // with field contents read again at upload time.
      if (ObjectUtils.isNotEmpty(localImagePath)) {
        Luban.with(this.activity)
          .load(localImagePath)
          .setTargetDir(getPath())
          .setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
              imagePickerUtils.startUploadImage(file?.absolutePath, object : ImagePickerUtils.UploadImageListener {
                override fun onUploadCos(localPath: String?, cosPath: String?) {
                  // The uploaded remote path becomes the cover field of the order.
                  publishGoods(goodsName, price, userUri, day, cosPath!!)
                }
              })
            }

            override fun onError(e: Throwable?) {
              // On a compression failure nothing is published, so the user has to tap publish
              // again.
              ToastUtil.show("图片压缩失败!")
            }
          }).launch()
      } else {
        publishGoods(goodsName, price, userUri, day, "")
      }
    }
  }

  /**
   * Buyer and note count as set only when their text differs from the exact placeholder strings
   * written by setDefaultContent, so those strings must stay identical in both places. Only
   * emptiness is tested here and ranges are left to checkoutInput: for example, price "0" enables
   * the button but fails on click.
   */
  fun onSendOrderBtnState() {
    val et_goods_name = view.findViewById<EditText>(R.id.et_goods_name)?.text?.toString()
    val et_price = view.findViewById<EditText>(R.id.et_price)?.text?.toString()
    val et_day = view.findViewById<EditText>(R.id.et_day)?.text?.toString()
    val tv_buyer_name = view.findViewById<TextView>(R.id.tv_buyer_name).text.toString() != "请选择买家"
    val tv_buyer_custom = view.findViewById<TextView>(R.id.tv_buyer_custom).text.toString() != "请输入买家的定制要求"
    val isSend = !TextUtils.isEmpty(et_goods_name) &&
      !TextUtils.isEmpty(et_price) &&
      !TextUtils.isEmpty(et_day) &&
      tv_buyer_name &&
      tv_buyer_custom
    view.findViewById<TextView>(R.id.tv_publish_goods).isEnabled = isSend
  }

  /**
   * From the click handler, price and day have already passed checkoutInput and are non-null; the
   * requirement is read from the note TextView at send time.
   */
  fun publishGoods(goodsName: String?, price: Int?, userUri: String, day: Int?, cosPath: String) {
    RetrofitUtil.post("auction/save", mapOf(
      "name" to goodsName,
      "beginPrice" to price.toString(),
      "cover" to cosPath,
      "productionCycle" to day.toString(),
      "targetUserUri" to userUri,
      "requirement" to view.findViewById<TextView>(R.id.tv_buyer_custom).text.toString(),
    ), object : OnNetworkCallback() {
      override fun onResponse(data: JsonElement) {
        // Saved so that the next form reset and dialog creation prefill these values.
        SettingsUtil.setPrivatePrice(price)
        SettingsUtil.setPrivateProductionCycle(day)
        ToastUtil.show("发送成功")
        // Reset before dismissing so the next show starts with a blank form and the saved
        // defaults.
        setDefaultContent()
        dismiss()
      }

      override fun onFailure(msg: String, code: Int) {
        ToastUtil.show(msg)
      }
    })
  }

  /**
   * Restores the form to its initial look and asks the reused note dialog to clearNote, so the old
   * note does not reappear there.
   */
  private fun setDefaultContent() {
    localImagePath = ""
    writeNoteDialog?.clearNote()
    view.findViewById<RoundImageView>(R.id.iv_img_bg).setImageResource(R.mipmap.ic_live_default_custom_order)
    view.findViewById<EditText>(R.id.et_goods_name).setText("")
    view.findViewById<EditText>(R.id.et_price).setText(SettingsUtil.getPrivatePrice().toString())
    view.findViewById<EditText>(R.id.et_day).setText(SettingsUtil.getPrivateProductionCycle().toString())

    view.findViewById<TextView>(R.id.tv_buyer_name).text = "请选择买家"
    view.findViewById<TextView>(R.id.tv_buyer_custom).text = "请输入买家的定制要求"
  }

  /**
   * Runs on every show() and overwrites the name field with the server's suggested name, then
   * moves the cursor to the end of that text.
   */
  private fun getGoodsName() {
    RetrofitUtil.post("auction/goods-name", mapOf(
      "isPrivate" to "1"
    ), object : OnNetworkCallback() {
      override fun onResponse(data: JsonElement) {
        view.findViewById<EditText>(R.id.et_goods_name).setText(data.asJsonObject?.get("name")?.asString)
        view.findViewById<EditText>(R.id.et_goods_name).setSelection(view.findViewById<EditText>(R.id.et_goods_name).text.length)
      }

      override fun onFailure(msg: String, code: Int) {
        ToastUtil.show(msg)
      }
    })
  }

  /**
   * Checks name, then price, then day, and shows a toast only for the first failure. Name length
   * must be 5 to 30 chars, price 1 to 10,000,000 and day 3 to 180, all inclusive: day 2 fails,
   * while day 180 and price 10,000,000 pass.
   */
  fun checkoutInput(goodsName: String?, price: Int?, day: Int?): Boolean {
    if (goodsName == null || TextUtils.isEmpty(goodsName) || goodsName.length > 30 || goodsName.length < 5) {
      ToastUtil.show("商品名称需要 5～30 个字")
      return false
    }

    if (price == null ||  price < 1 || price > 10000000) {
      ToastUtil.show("价格需设置 1～1千万")
      return false
    }

    if (day == null ||  day < 3 || day > 180) {
      ToastUtil.show("制作周期可设置3～180天")
      return false
    }

    return true
  }

  /**
   * The path is stored at once, while the preview with corner radius 5 is loaded on the UI thread.
   */
  fun setLocalPath(imagePath: String) {
    localImagePath = imagePath
    activity.runOnUiThread {
      val iv_img_bg = view.findViewById<RoundImageView>(R.id.iv_img_bg)
      iv_img_bg.loadConnerImageNoCatch(localImagePath, 5)
    }
  }

  override fun show() {
    super.show()
    getGoodsName()

    // In portrait the height is fixed at 511 dp converted to pixels, applied after super.show() so
    // the window attributes are in place.
    if (isVerticalScreen()) {
      val layoutParams = window!!.attributes
      layoutParams.height = 511.dpToPixel();
      window!!.attributes = layoutParams;
    }
  }

  /**
   * 设置直播间选中的用户
   */
  fun setUserInfo(nickname: String?, viewUserUri: String) {
    val tv_buyer_name = view.findViewById<TextView>(R.id.tv_buyer_name)
    tv_buyer_name.text = nickname
    this.userUri = viewUserUri
  }
  /**
   * 清除直播间选中的用户
   */
  fun clearUserInfo() {
    // Writes the same placeholder that onSendOrderBtnState tests for, so the buyer counts as
    // unchosen again.
    view.findViewById<TextView>(R.id.tv_buyer_name).text = "请选择买家"
    this.userUri = ""
  }

  interface OnCreateOrderDialogListener {
    fun onShowOrderDialog(nickname: String?, viewUserUri: String)
  }
}
