/*
 * Lets the user replace their profile picture. A view-model event opens an image picker, the
 * chosen picture is uploaded, and the returned storage key is sent to the server, whose reply
 * becomes the saved and displayed avatar. The loading dialog opens in the uploader's onStart and
 * stays up through a successful upload and the request after it. It closes only on upload failure
 * or when that request finishes. SettingsUtil is the shared store: initView reads it, and a
 * successful change writes it.
 */
package com.brabenor.youjiang.a_part4.activity

import android.graphics.Color
import android.os.Bundle

import androidx.lifecycle.Observer

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.HeadImageViewModel
import com.brabenor.youjiang.b_util.ImageChooseUtil
import com.brabenor.youjiang.b_util.ImageUploader
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityHeadImageBinding

class HeadImageActivity : BaseActivity<ActivityHeadImageBinding, HeadImageViewModel>() {
    private fun showChooseImageDialog() {
        val imageChooseUtil = ImageChooseUtil(this)
        val bundle = Bundle()
        bundle.putBoolean("isChangeHeadImage", true)
        imageChooseUtil.cropImage(1, 1, bundle)
        // Only the first uploaded key is used later, so asking the picker for a count of 1 keeps
        // the picked images and the keys that are used in line.
        imageChooseUtil.choosePic(1,
            object : ImageChooseUtil.ChooseImageCallback {
                override fun chooseImage(list: ArrayList<String>) {
                    val imageUploader = ImageUploader(list, object : ImageUploader.OnImageUploadListener {
                        override fun onStart() {
                            MyLoadingDialog.show(this@HeadImageActivity)
                        }

                        override fun onFailed() {
                            MyLoadingDialog.dismiss()
                        }

                        override fun onSuccess(
                            listKey: ArrayList<String>,
                            listUrl: ArrayList<String>
                        ) {
                            // listKey[0] throws if the uploader reports success with an empty key
                            // list. The loading dialog is not dismissed here, because
                            // changeHeadImage's onFinish closes it.
                            changeHeadImage(listKey[0])
                        }
                    })

                    imageUploader.useWptCOS(true)
                    imageUploader.upload()
                }
            })
    }

    fun changeHeadImage(key: String) {
        val parms = HashMap<String, String>()
        parms["path"] = key
        RetrofitUtil.post("user/set-avatar", parms, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("头像设置成功")

                // The reply must be a JSON string primitive, since Gson's asString fails on
                // objects and arrays. The saved value is then read back, so the image shows
                // exactly what SettingsUtil stores.
                SettingsUtil.setHeadImg(data.asString)
                GlideLoader.loadImage(
                    this@HeadImageActivity,
                    SettingsUtil.getHeadImg(),
                    binding!!.ivHead,
                    R.mipmap.img_default_head
                )
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }

        })
    }

    override fun setStatusBar() {
        StatusBarColorUtil.setColor(this, Color.BLACK)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_head_image
    }

    override fun initView() {
        super.initView()
        GlideLoader.loadImage(this, SettingsUtil.getHeadImg(), binding!!.ivHead)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each changeHeadImage event from the view model opens a new picker, and the event's value
        // is ignored.
        viewModel!!.uc.changeHeadImage.observe(this, Observer { showChooseImageDialog() })
    }
}
