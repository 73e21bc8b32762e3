/*
 * Hosts a form for adding or editing one "magnum opus" entry, with a name field, an introduction
 * field and up to nine images. The observable listPic is shared with viewChoose, and any change to
 * it marks the images as changed and re-evaluates the title-bar button. Images come in through
 * ImageChooseUtil and then pass through ImageBrowseEditActivity, whose result is merged back into
 * listPic. When the right button is tapped, uploadImg validates the three inputs and passes them
 * to AddMagnumOpusViewModel.submitAdd. Registration on the default EventBus happens in initView
 * and is undone in onDestroy.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel
import com.brabenor.youjiang.b_util.ImageChooseUtil
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.CommonItemDialog
import com.brabenor.youjiang.b_view.ImageChooseView
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityAddMagnumopusBinding
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.model.MagnumOpus
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import kotlinx.android.synthetic.main.activity_add_magnumopus.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Runs in edit mode when launched with a MagnumOpus extra and in add mode otherwise, and the
 * annotation marks it as unsupported for sliding back.
 */
@UnSupportSlidingBack
class MagnumOpusAddEditorActivity : BaseActivity<ActivityAddMagnumopusBinding, AddMagnumOpusViewModel>(), View.OnClickListener {
    /**
     * This single list of image paths or URLs is handed to viewChoose, so additions, removals and
     * reorders made there show up here through the change callback.
     */
    val listPic = ObservableArrayList<String>()
    /**
     * The same request code serves both the add-new-images flow and the preview-edit flow, and
     * onActivityResult tells them apart by the returned ADD_IMAGE flag.
     */
    var REQ_IMAGE_BROWSE_CODE = 1

    private val imageChooseUtil = ImageChooseUtil(this)
    private var magnumOpus: MagnumOpus? = null

    private var isEditor = false

    override fun initView() {
        super.initView()
        // A missing extra yields null, which keeps isEditor false and skips the edit-mode prefill
        // further down.
        magnumOpus = intent.getParcelableExtra("magnumOpus")
        isEditor = magnumOpus != null
        titlebar.findViewById<TextView>(R.id.tvTitle).text = "添加代表作"
        titlebar.findViewById<Button>(R.id.btnRight).apply {
            visibility = View.VISIBLE
        }
        titlebar.findViewById<Button>(R.id.btnRight).text = "添加"
        titlebar.findViewById<Button>(R.id.btnRight).textSize = 14f
        titlebar.findViewById<Button>(R.id.btnRight).setTextColor(ContextCompat.getColor(this, R.color.text3))
        // The button starts grey and stays that way until setNextStatus sees all three inputs
        // filled.
        titlebar.findViewById<Button>(R.id.btnRight).setOnClickListener(this)

        // This must stay paired with the unregister call in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this)

        viewChoose.init(listPic)
        viewChoose.setOnDragChangeCallback(object : ImageChooseView.OnDragChangeCallback {
            override fun onDragChanged() {
                // Dragging to reorder counts as having seen the tip, so it is hidden.
                viewModel.isShowTips.set(false)
            }
        })

        viewChoose.setOnPicClickCallback(object : ImageChooseView.OnPicClickCallback {
            override fun onPicClick(position: Int) {
                // Taps on the grid that arrive too quickly in succession are dropped, so only one
                // action dialog opens.
                if (ClickController.isDoubleClick(viewChoose)) {
                    return
                }
                picClick(position)
            }

            override fun onChooseImage() {
                chooseImage()
            }
        })

        // Each keystroke in either field re-checks whether the submit button should be enabled.
        et_name.addTextChangedListener {
            on { s, _, _, _ ->
                setNextStatus()
            }
        }
        et_introduce.addTextChangedListener {
            on { s, _, _, _ ->
                setNextStatus()
            }
        }
        // Every kind of list mutation sets isPicChanged and refreshes the button, so the view
        // model knows the images differ from the loaded ones.
        listPic.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(sender: ObservableList<String>?) {
                isPicChanged = true
                setNextStatus()
            }

            override fun onItemRangeRemoved(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                isPicChanged = true
                setNextStatus()
            }

            override fun onItemRangeMoved(sender: ObservableList<String>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                isPicChanged = true
                setNextStatus()
            }

            override fun onItemRangeInserted(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                // The drag hint shows only once per install: the first time the list reaches two
                // or more images, the setting is flipped to read and the tip's close button gets
                // this activity as its listener.
                if (sender?.size!! >= 2) {
                    if (!SettingsUtil.getReadDragPicTipMagnum()) {
                        SettingsUtil.setReadDragPicTipMagnum(true)
                        viewModel.isShowTips.set(true)
                        btnCloseTip.setOnClickListener(this@MagnumOpusAddEditorActivity)
                    }
                }
                isPicChanged = true
                setNextStatus()
            }

            override fun onItemRangeChanged(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                isPicChanged = true
                setNextStatus()
            }

        })

        // In edit mode the fields are prefilled from the parcel. The list callback is already
        // registered at this point, so adding the stored image CDNs also sets isPicChanged and
        // refreshes the button.
        magnumOpus?.let {
            viewModel.magnumOpus = it
            //编辑
            titlebar.findViewById<TextView>(R.id.tvTitle).text = "编辑代表作"
            et_name.setText(it.title)
            et_name.setSelection(it.title.length)
            et_introduce.setText(it.introduction)
            titlebar.findViewById<Button>(R.id.btnRight).text = "保存"

            for (imageItem in it.imageList) {
                listPic.add(imageItem.cdn)
            }
        }
    }

    /**
     * Passed to submitAdd so the view model can tell whether the images differ from those first
     * loaded.
     */
    private var isPicChanged = false

    // 记录新添加图片前长度
    private var oldImageSize = 0

    private fun chooseImage() {
        //添加
        oldImageSize = listPic.size

        // The picker is capped at the remaining room out of nine. For example, with 3 images
        // already present it allows 6 more.
        imageChooseUtil.choosePic(9 - ListUtil.getSize(listPic), object : ImageChooseUtil.ChooseImageCallback {
            override fun chooseImage(list: ArrayList<String>) {
                if (ObjectUtils.isNotEmpty(list)) {
                    // The picked images are not added directly. They go through
                    // ImageBrowseEditActivity first, and the result arrives in onActivityResult.
                    jumpImageBrowse(list)//跳去编辑页面
                    viewChoose.notifyDataSetChanged()
                }
            }
        })
    }

    private fun jumpImageBrowse(selectPic: ArrayList<String>) {
        val intent = Intent(this, ImageBrowseEditActivity::class.java)
        intent.putExtra("IMAGES", selectPic)
        intent.putExtra("POSITION", 0)
        intent.putExtra("ADD_IMAGE", true)
        startActivityForResult(intent, REQ_IMAGE_BROWSE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned SELECT_PIC list is appended when ADD_IMAGE is true. When it is false, as
        // from the preview flow, listPic is cleared first so the returned list replaces it. For
        // example, 2 existing images plus 3 added gives 5, while a preview that returns 1 leaves
        // exactly 1.
        if (requestCode == REQ_IMAGE_BROWSE_CODE && resultCode == RESULT_OK) {
            val list = data?.getStringArrayListExtra("SELECT_PIC")
            val addImage = data?.getBooleanExtra("ADD_IMAGE", false)
            addImage?.let {
                if (it) {
                    //添加了图片
                } else {
                    //修改了图片
                    listPic.clear()

                }
            }
            list?.forEach {
                listPic.add(it)
            }
            viewChoose.notifyDataSetChanged()
        }
    }

    /**
     * Event code 68 with a true Boolean payload reopens the picker with its last selection, and
     * other codes are ignored.
     */
    @Subscribe
    fun onEvent(event: EventBusModel) {
        when (event.event) {
            68 -> {
                // 重新进入选择图片的状态
                if (event.data as Boolean) {
                    imageChooseUtil.reOpenLastSelect()
                }
            }
        }
    }

    private fun picClick(position: Int) {
        // Index 0 opens the preview-edit screen and index 1 asks for confirmation before deleting
        // the tapped image.
        val array = arrayOf("预览编辑", "删除")

        val dialog = CommonItemDialog(this@MagnumOpusAddEditorActivity, array)
        dialog.getItem(1).setTextColor(Color.parseColor("#EE485C"))

        dialog.setOnItemClickListener(object : CommonItemDialog.OnItemClickListener {
            override fun onItemClick(index: Int) {
                when (index) {
                    0 -> {
                        val images = ArrayList<String>()
                        // A plain ArrayList copy is built because the intent extra needs a
                        // serializable list and not the observable one.
                        listPic.forEach { images.add(it) }

                        val intent = Intent(this@MagnumOpusAddEditorActivity, ImageBrowseEditActivity::class.java)
                        intent.putExtra("IMAGES", images)
                        intent.putExtra("POSITION", position)
                        intent.putExtra("ADD_IMAGE", false)
                        startActivityForResult(intent, REQ_IMAGE_BROWSE_CODE)
                    }
                    1 -> {
                        val util = DialogCenterUtil(this@MagnumOpusAddEditorActivity)
                        util.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                            override fun onClick(index: Int) {
                                // In the confirm dialog, index 1 is the third argument passed to
                                // open, so only that button removes the image, while both buttons
                                // close the dialog.
                                if (index == 1) {
                                    listPic.removeAt(position)
                                    viewChoose.notifyDataSetChanged()
                                }
                                util.close()
                            }
                        })
                        util.open("确定要删除吗？", "取消", "确定")
                    }
                }
            }
        })

        dialog.show()
    }


    /**
     * The button is gold and clickable only when the trimmed name and the trimmed introduction are
     * non-empty and at least one image exists. Trimming removes every character at or below a
     * space, so a name of only spaces counts as empty.
     */
    fun setNextStatus() {
        if (et_name.text.toString().trim { it <= ' ' }.isNotEmpty() && et_introduce.text.toString().trim { it <= ' ' }.isNotEmpty() && !ListUtil.isEmpty(listPic)) {
            titlebar.findViewById<Button>(R.id.btnRight).setTextColor(ContextCompat.getColor(this, R.color.gold))
            titlebar.findViewById<Button>(R.id.btnRight).isClickable = true
        } else {
            titlebar.findViewById<Button>(R.id.btnRight).setTextColor(ContextCompat.getColor(this, R.color.text3))
            titlebar.findViewById<Button>(R.id.btnRight).isClickable = false
        }
    }


    /**
     * One handler serves the title-bar right button, the back button and the tip's close button,
     * dispatching by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRight -> {
                uploadImg()
            }

            R.id.btnBack -> {
                backActivity()
            }

            R.id.btnCloseTip -> {
                viewModel.isShowTips.set(false)
            }
            else -> {
                // do nothing...
            }
        }
    }

    /**
     * The checks run in order (name, then introduction, then images) and stop at the first
     * failure, so the user sees one message at a time.
     */
    private fun uploadImg() {
        val name = et_name.text.toString().trim { it <= ' ' }
        val introduce = et_introduce.text.toString().trim { it <= ' ' }
        if (name.isEmpty()) {
            CommonAlertDialog.Builder(this)
                .setTitle("作品名称需要1~30个字")
                .setRightButton("知道了") { dialog, _ -> dialog.dismiss() }
                .build()
                .show()
            return
        }
        if (introduce.isEmpty()) {
            ToastUtil.show("请输入商品描述")
            return
        }
        if (ListUtil.isEmpty(listPic)) {
            ToastUtil.show("请上传商品图片")
            return
        }

        // The trimmed name and introduction are sent, together with the live listPic and whether
        // it changed.
        viewModel.submitAdd(this, isPicChanged, listPic, name, introduce)
    }

    override fun onBackPressed() {
        backActivity()
    }

    // 返回操作
    private fun backActivity() {
        // The activity exits at once only when both fields and the image list are empty. This
        // check uses the untrimmed text, so a field holding only spaces still triggers the discard
        // prompt.
        if (TextUtils.isEmpty(et_name.text) && TextUtils.isEmpty(et_introduce.text) && ObjectUtils.isEmpty(listPic)) {
            callFinish()
            return
        }
        val dialogCenterUtil = DialogCenterUtil(this)
        dialogCenterUtil.open("退出后填写的资料都不会被保存哦", "取消", "确定")
        dialogCenterUtil.setCancelable()
        dialogCenterUtil.setDialogClick(object : DialogCenterUtil.OnDialogClick {
            override fun onClick(index: Int) {
                dialogCenterUtil.close()
                // Only the confirm button finishes the activity, and cancelling keeps the user on
                // the form.
                if (index == 1) {
                    callFinish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_magnumopus
    }

    companion object {

        // 进行添加代表作的操作
        @JvmStatic
        fun launch(context: Context) {
            // Launching without an extra opens the form in add mode.
            context.startActivity(Intent(context, MagnumOpusAddEditorActivity::class.java))
        }

        // 进行编辑代表作的操作
        @JvmStatic
        fun launch(context: Context, magnumOpus: MagnumOpus) {
            val intent = Intent(context, MagnumOpusAddEditorActivity::class.java)
            // The parcelled entry switches initView into edit mode and prefills the form.
            intent.putExtra("magnumOpus", magnumOpus)
            context.startActivity(intent)
        }
    }
}
