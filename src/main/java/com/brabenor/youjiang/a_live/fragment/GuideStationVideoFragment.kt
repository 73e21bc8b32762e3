/*
 * Shows the videos saved for one room and lets the user add, delete, play and stop them through
 * server calls. Each change posts to a caster endpoint and, on success, calls loadData, which
 * refreshes the adapter's list, all-play flag and current URL. Adding a video runs a chain: pick a
 * file, check its duration, transcode it with ffmpeg, extract a cover frame, upload both through
 * LiveVideoUploader, then register the result with caster/add-video. One progress dialog spans
 * transcoding (0–80) and uploading (80–100). EventBus events can change the current URL, or cancel
 * the upload and ffmpeg work.
 */
package com.brabenor.youjiang.a_live.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonElement
import com.brabenor.im.util.GetPathFromUri4kitkat
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.adapter.GuideStationVideoAdapter
import com.brabenor.youjiang.b_util.LiveVideoUploader
import com.brabenor.youjiang.b_util.PhoneInfo
import com.brabenor.youjiang.b_view.MyProgressDialog
import com.brabenor.youjiang.base.BaseData
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.CasterListVideo
import com.brabenor.youjiang.model.LiveUploadVideoBean
import com.brabenor.youjiang.tools.Tools
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.util.view.BitmapCutUtil

import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.io.File

import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuideStationVideoFragment : BaseFragment() {
    /**
     * Created once in initData and reused for every add. It stays null before then, so the code
     * guards or null-checks its calls.
     */
    private var dialog: MyProgressDialog? = null
    /**
     * Lets onActivityResult tell the video picker's result apart from any other result.
     */
    private val REQUEST_CODE_VIDEO_CONTENT = 0x01

    // Kept in the arguments, which the fragment gets back when it is re-created after a
    // configuration change or process restore.
    private val roomUri: String
        get() = arguments?.getString("roomUri") ?: ""
    /**
     * True while a list request is in flight. The callback in initVariables mirrors it onto the
     * progress bar, and onFinish resets it whether the request succeeded or failed.
     */
    private val loadState = ObservableBoolean()
    /**
     * Holds the list, the all-play flag and the current URL. The fragment reads datas for the
     * five-video limit, for index lookups and for the new video's name.
     */
    val adapter = GuideStationVideoAdapter()
    /**
     * Created on first use. showDialogProgress posts through it, so dialog text always changes on
     * the main thread, whichever thread the ffmpeg listener calls from.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Binds the view to the observable state. The progress bar follows loadState, and an isAllPlay
     * change swaps the play-all label, colour and icon. Both callbacks tolerate a missing view,
     * because the state can change before the view exists or after it is gone.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        loadState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.expandIf(loadState.get())
            }
        })
        adapter.isAllPlay.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val isAllPlay = adapter.isAllPlay.get()
                val root = view ?: return
                root.findViewById<TextView>(R.id.tv_all_play)
                        .text = if (isAllPlay) "暂停全部播放" else "全部播放"
                root.findViewById<TextView>(R.id.tv_all_play)
                        .setTextColor(Color.parseColor(if (isAllPlay) "#999999" else "#A08765"))
                root.findViewById<ImageView>(R.id.iv_play_state)
                        .setImageResource(if (isAllPlay) R.mipmap.ic_stop_video else R.mipmap.ic_play_all_video)
            }
        })
    }

    /**
     * The decor view serves only as the parent for layout params. attachToRoot is false, so the
     * inflated view is not added to it.
     */
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        var container = container
        val activity = requireContext()
        if (container == null && activity is Activity) {
            container = activity.window.decorView as ViewGroup
        }

        return LayoutInflater.from(activity).inflate(R.layout.fragment_guide_station_video, container, false)
    }

    /**
     * Reloads the list every time the fragment becomes visible. Becoming hidden does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadData()
        }
    }

    /**
     * Sends roomUri as userUri. On success it fills the adapter first, then needs the view for the
     * empty state and layout rules. If the view is gone, the adapter still keeps the new data.
     */
    fun loadData() {
        loadState.set(true)
        val params = mapOf("userUri" to roomUri)

        RetrofitUtil.post("caster/list-video", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("$msg")
            }

            override fun onResponse(data: JsonElement) {
                val videoBean = GsonUtil.gsonToBean(data.toString(), CasterListVideo::class.java)
                val datas = videoBean.list
                // ObservableBoolean.set notifies only when the value changes, so notifyChange
                // forces the play-all button to refresh even when the server repeats the old
                // state.
                adapter.isAllPlay.set(videoBean.playAll == 1)
                adapter.isAllPlay.notifyChange()
                adapter.currentUrl = videoBean.currentUrl
                adapter.datas = datas
                val root = view ?: return
                // Shows the empty placeholder only when the server returns no videos.
                root.findViewById<LinearLayout>(R.id.ll_empty).expandIf(datas.size == 0)
                val params = root.findViewById<XRecyclerView>(R.id.recyclerView).layoutParams as RelativeLayout.LayoutParams
                // Both alignment rules are cleared first, so exactly one remains. Top is used when
                // there are videos, bottom when the list is empty.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                if (adapter.datas.size > 0) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
            }

            override fun onFinish() {
                super.onFinish()
                loadState.set(false)
            }
        })
    }

    /**
     * Only a successful result for the picker request, with an intent, is handled. A video shorter
     * than ten seconds stops the chain before transcoding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_VIDEO_CONTENT && resultCode == Activity.RESULT_OK && data != null) {
            val videoPathTemp = GetPathFromUri4kitkat.getPath(mContext, data.data)
            //验证视频时长
            if (checkoutVideoTime(videoPathTemp)) {
                //进行视频转码
                conversionFormat(videoPathTemp)
            }
        }
    }

    /**
     * Reads the bitrate metadata, in bits per second, and parses it as an Int.
     */
    private fun getBitrate(file: String): Int {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(file)
        val bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) //读取比特率
        return bitrate.toInt()
    }

    /**
     * 视频格式转换
     */
    private fun conversionFormat(videoPathTemp: String) {
        // Opens the dialog at 0% before ffmpeg starts, so the user sees progress from the start of
        // transcoding.
        if (dialog != null) {
            dialog!!.show()
        }
        showDialogProgress(0)
        // The output goes next to the source and is named by the current time in milliseconds, so
        // every run writes a new file rather than overwriting the input.
        val folder = File(videoPathTemp).parent
        val finalFileName = "$folder/${System.currentTimeMillis()}.mp4"
        val mInputVideoPath = videoPathTemp
        val mOutPutUrl = finalFileName
        // Each ffmpeg argument is passed as its own array element, so paths stay whole. Video
        // is re-encoded to h264 at 3000k, with a buffer size matching the bitrate.
        val cmds = listOf("ffmpeg", "-i", mInputVideoPath, "-threads", Runtime.getRuntime().availableProcessors().toString(),
                "-vcodec", "h264", "-b:v", "3000k", "-bufsize", "3000k", mOutPutUrl)
        RxFFmpegInvoke.getInstance()
                .runCommandAsync(cmds.toTypedArray(), object : RxFFmpegInvoke.IFFmpegListener {
                    // Transcoding success leads straight into the upload. The dialog stays open,
                    // and the upload continues its progress from 80.
                    override fun onFinish() {
                        updateVideo(finalFileName)
                    }

                    // A cancel or an error closes the dialog, and no upload starts.
                    override fun onCancel() {
                        dialog?.dismiss()
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        // transcoding covers the first 80% of the shown progress
                        val progress_ = (progress * 0.8).toInt()
                        // Scaling can round small values down. For example, ffmpeg progress 1
                        // gives 0 and is skipped, while 50 gives 40.
                        if (progress_ > 0) {
                            showDialogProgress(progress_)
                        }
                    }

                    override fun onError(message: String?) {
                        LogUtil.d("ffmpeg:onError:$message")
                        dialog?.dismiss()
                    }
                })
    }

    /**
     * Posts to the main handler so the dialog can be updated from any thread. The text shows the
     * percentage passed in.
     */
    private fun showDialogProgress(progress: Int) {
        getMainHandler().post(object : Runnable {
            override fun run() {
                dialog?.setProgress("正在上传 $progress%")
            }
        })
    }

    /**
     * 验证视频时长
     */
    private fun checkoutVideoTime(videoPathTemp: String): Boolean {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPathTemp)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Duration metadata is in milliseconds, so anything under 10000 ms (e.g. 9999), or no duration
        // at all, is rejected and no transcoding starts.
        if ((duration?.toInt() ?: 0) < 10 * 1000) {
            ToastUtil.show("视频必须大于或等于10秒!")
            return false
        }
        return true
    }

    /**
     * 抽帧获取视频封面
     */
    private fun getCoverPath(videoPathTemp: String?, fileKey: String): String {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPathTemp)
        val bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        val savePath = BaseData.COVERPATH + "cover" + fileKey + ".jpg"
        val file = File(savePath)
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        BitmapCutUtil.saveBitmapToLocal(savePath, bitmap)
        return savePath
    }

    /**
     * Builds the upload bean from the transcoded file, its cover and a random key. The listener is
     * set before add, so this fragment receives the progress callbacks for the upload.
     */
    private fun updateVideo(videoPathTemp: String?) {
        val uploadVideo = LiveUploadVideoBean()
        uploadVideo.videoPath = videoPathTemp
        val fileKey = Tools.randomPathSign()
        uploadVideo.coverPath = getCoverPath(videoPathTemp, fileKey)
        uploadVideo.fileKey = fileKey
        LiveVideoUploader.getInstance().setOnVideoUploadChangeListener(object : LiveVideoUploader.OnVideoUploadChangeListener() {

            override fun onUploadSuccess(uploadVideo: LiveUploadVideoBean?) {
                super.onUploadSuccess(uploadVideo)
                // The name is the current list size plus one; with two videos listed, the new one
                // is named "3". The cover and video paths are the ones set on the bean the
                // uploader returns.
                addVideo((adapter.datas.size + 1).toString(), uploadVideo!!.backCoverPath, uploadVideo.backVideoPath)
            }

            override fun onUploadFailure() {
                super.onUploadFailure()
                dialog?.dismiss()
            }

            override fun onDataChanged() {
                super.onDataChanged()
                // uploading covers the last 20% of the shown progress
                val progress = uploadVideo.uploadProgress / 5 + 80
                LogUtil.d("progress:$progress")
                showDialogProgress(progress)
                // Closes the dialog when the upload reaches 100. Otherwise it reopens the dialog
                // if it has been closed.
                if (uploadVideo.uploadProgress == 100) {
                    dialog?.dismiss()
                } else if (!dialog?.isShowing!!) {
                    dialog?.show()
                }
            }
        })
        LiveVideoUploader.getInstance().add(uploadVideo)
    }

    /**
     * Registers the uploaded video with the server, then reloads so the new row and the count used
     * for the next name and limit are current.
     */
    private fun addVideo(videoName: String, videoCover: String, videoUrl: String) {
        val params = mapOf("userUri" to roomUri, "videoName" to videoName
                , "videoCover" to videoCover, "videoUrl" to videoUrl)
        RetrofitUtil.post("caster/add-video", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("$msg")
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("添加成功")
                loadData()
            }
        })
    }

    /**
     * Creates the dialog once and wires the recycler with pull refresh and load more disabled. The
     * footer view acts as the add button.
     */
    override fun initData() {
        if (dialog == null) dialog = MyProgressDialog(requireContext())
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).adapter = adapter
        var container: ViewGroup? = requireView().findViewById<XRecyclerView>(R.id.recyclerView)
        val activity = requireContext()
        if (container == null && activity is Activity) {
            container = activity.window.decorView as ViewGroup
        }
        val bottomView = LayoutInflater.from(activity).inflate(R.layout.item_video_bottom_view, container, false)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).setPullRefreshEnabled(false)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).addFooterView(bottomView)
        // Adding is blocked during all-play and once five videos are listed. Otherwise the picker
        // opens.
        bottomView.setOnClickListener {
            if (adapter.isAllPlay.get()) {
                ToastUtil.show("当前正在全部播放，暂时无法添加视频")
            } else if (adapter.datas.size >= 5) {
                ToastUtil.show("视频数已达上限")
            } else {
                pickPhone()
            }
        }
        // An empty list ignores the click. Otherwise a confirmation dialog either stops or starts
        // all-play, depending on the current flag.
        requireView().findViewById<LinearLayout>(R.id.ll_play_all).setOnClickListener {
            if (adapter.datas.size == 0) {
                return@setOnClickListener
            }
            if (adapter.isAllPlay.get()) {
                val dialog = DialogCenterUtil(context)
                dialog.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        // Only type 1 runs the action. Every click closes the dialog.
                        if (type == 1) {
                            stopPlayVideo(true)
                        }
                        dialog.close()
                    }
                })
                dialog.open("确定要暂停全部播放吗?", "取消", "确定")
            } else {
                val dialog = DialogCenterUtil(context)
                dialog.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        if (type == 1) {
                            playVideo(true)
                        }
                        dialog.close()
                    }
                })
                dialog.open("确定要全部播放吗?", "取消", "确定")
            }
        }
        // Each row action asks for confirmation first. The row's data is looked up in
        // adapter.datas only when the user confirms.
        adapter.videoOperateListener = object : GuideStationVideoAdapter.VideoOperateListener {
            override fun onDeleteVideo(adapterPosition: Int) {
                val dialog = DialogCenterUtil(context)
                dialog.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        if (type == 1) {
                            deleteVideo((adapter.datas[adapterPosition]).videoId)
                        }
                        dialog.close()
                    }
                })
                dialog.open("确定要删除吗？", "取消", "确定")
            }

            override fun onPlayVideo(adapterPosition: Int) {
                val dialog = DialogCenterUtil(context)
                dialog.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        if (type == 1) {
                            playVideo(false, (adapter.datas[adapterPosition]).videoUrl)
                        }
                        dialog.close()
                    }
                })
                dialog.open("确定要开始播放吗？", "取消", "确定")
            }

            override fun onStopVideo() {
                val dialog = DialogCenterUtil(context)
                dialog.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        if (type == 1) {
                            stopPlayVideo(false)
                        }
                        dialog.close()
                    }
                })
                dialog.open("确定要结束播放吗？", "取消", "确定")
            }
        }
    }

    /**
     * Deletes by videoId for this room, then reloads so the list, count and empty state update.
     */
    internal fun deleteVideo(videoId: String?) {
        val params = mapOf("userUri" to roomUri, "videoId" to videoId)
        RetrofitUtil.post("caster/del-video", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("$msg")
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("已删除")
                loadData()
            }
        })
    }

    /**
     * For all-play, joins every URL in list order with commas between them, so a, b, c gives
     * "a,b,c". Otherwise sends the single URL given. A successful response reloads the play state.
     */
    internal fun playVideo(isAllPlay: Boolean, videoUrl: String? = "") {
        val videoUrls = StringBuffer()
        if (isAllPlay) {
            adapter.datas.forEachIndexed { index, casterVideo ->
                videoUrls.append(casterVideo.videoUrl).apply {
                    if (index != adapter.datas.size - 1) {
                        videoUrls.append(",")
                    }
                }
            }
        } else
            videoUrls.append(videoUrl)
        val params = mapOf("userUri" to roomUri, "videoUrls" to videoUrls.toString())
        RetrofitUtil.post("caster/play-video", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("$msg")
            }

            override fun onResponse(data: JsonElement) {
                loadData()
            }
        })
    }

    /**
     * The request carries only roomUri. Stopping one video or all sends the same call, and a
     * successful response reloads the play state.
     */
    internal fun stopPlayVideo(isAllStop: Boolean) {
        val params = mapOf("userUri" to roomUri)
        RetrofitUtil.post("caster/stop-video", params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                loadData()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("$msg")
            }
        })
    }

    private fun pickPhone() {
        if (PhoneInfo.isMIUI()) {
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*")
            startActivityForResult(Intent.createChooser(i, "选择要添加的视频"), REQUEST_CODE_VIDEO_CONTENT)
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "video/*"
            startActivityForResult(Intent.createChooser(intent, "选择要添加的视频"), REQUEST_CODE_VIDEO_CONTENT)
        }
    }

    /**
     * Runs on the main thread. Event 48 sets the adapter's current URL to the event data's string
     * form. Event 50 cancels the uploader and stops ffmpeg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(event: EventBusModel) {
        when (event.event) {

            48 -> {
                adapter.currentUrl = event.data.toString()
            }

            50 -> {
                LiveVideoUploader.getInstance().cancel()
                RxFFmpegInvoke.getInstance().exit()
            }
        }
    }

    /**
     * Pairs with the registration in initView, so events arrive for the fragment's whole lifetime,
     * even while its view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    companion object {
        /**
         * A null roomUri leaves the arguments unset, so roomUri then reads as an empty string in
         * every request.
         */
        fun newInstance(roomUri: String?): GuideStationVideoFragment {
            val playVideoFragment = GuideStationVideoFragment()
            if (roomUri != null) {
                playVideoFragment.arguments = Bundle().apply { putString("roomUri", roomUri) }
            }
            return playVideoFragment
        }
    }

    /**
     * Returns the main-looper handler; the first call creates it.
     */
    @JvmName("mainHandlerOf")
    private fun getMainHandler() = mainHandler


}
