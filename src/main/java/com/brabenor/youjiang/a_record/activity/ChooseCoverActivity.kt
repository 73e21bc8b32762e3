/*
 * Lets the user pick a cover frame from a video given by path and returns where it was saved.
 * onCreate reads the duration first, builds nine black thumbnail slots and the drag listener, then
 * creates the thread pool and trimmer and queues evenly spaced frame grabs. Frames are decoded on
 * pool threads and applied on the UI thread. `cover` is shared state: slot 0 and every drag result
 * overwrite it, and confirm saves whatever it holds. onDestroy stops new work and destroys the
 * trimmer only after queued tasks end.
 */
package com.brabenor.youjiang.a_record.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import com.qiniu.pili.droid.shortvideo.PLVideoFrame
import com.brabenor.yjlibrary.util.ImageFileUtils
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.ChooseCoverProgressBar
import com.brabenor.youjiang.base.BaseData
import kotlinx.android.synthetic.main.activity_choose_cover.*
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ChooseCoverActivity : BaseActivity() {

    /**
     * Read from the video's metadata, it serves both as the progress bar's maximum and as the base
     * for every frame timestamp.
     */
    var videoDuration : Long = 0 // 视频时长,毫秒

    private var videoPath : String?= null

    var mShortVideoTrimmer : PLShortVideoTrimmer? = null

    var executors : ExecutorService? = null

    /**
     * Stays null until the first frame arrives, and it is the bitmap confirm writes to coverPath.
     */
    var cover : Bitmap? = null

    /**
     * Slots are created by initView and filled by index from cutImageByTime.
     */
    val imageViews= arrayOfNulls<ImageView>(9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_cover)

        videoPath = intent.getStringExtra("videoPath")

        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()
        // The retriever must report a duration, because `!!` requires it before any view is built.
        videoDuration = duration!!.toLong()

        // initView needs videoDuration for the bar maximum, and initCoverItem fills the image
        // views that initView creates, so this order is required.
        initView()
        initCoverItem()
    }

    private fun initView(){
        llPic.removeAllViews()
        // Nine views, each with a zero width and weight 1, so they split llPic's width equally.
        for(i in 0..8){
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageDrawable(ColorDrawable(resources.getColor(R.color.color_000000)))
            val param = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
            )
            llPic.addView(imageView, param)
            imageViews[i] = imageView
        }


        pbChoose.setMaxProgress(videoDuration)
        pbChoose.setOnProgressChangedListener(object:ChooseCoverProgressBar.OnProgressChangedListener{
            override fun onSetChange(per: Float) {

            }
            // `per` is a fraction of the bar, so with a 10000 ms video and per 0.25 the frame at
            // 2500 ms is requested. The spinner is hidden again even if no frame comes back.
            override fun onDragChange(per: Float) {
                pbLoading.visibility = View.VISIBLE
                executors?.execute(object : Runnable{
                    override fun run() {
                        val videoFrame = mShortVideoTrimmer?.getVideoFrameByTime((videoDuration * per).toLong(), false)
                        runOnUiThread {
                            if(videoFrame != null) {
                                val bitmap = videoFrame.toBitmap()
                                cover = bitmap
                                ivCover.setImageBitmap(bitmap)
                            }
                            pbLoading.visibility = View.INVISIBLE
                        }
                    }
                })
            }

        })

        btnConfirm.setOnClickListener(this)
    }


    private fun initCoverItem(){
        // Six threads serve both the nine thumbnail tasks and any drag requests queued later.
        executors = Executors.newFixedThreadPool(6)
        mShortVideoTrimmer = PLShortVideoTrimmer(
            this,
            videoPath,
            BaseData.videoTrimPath
        )
        // Integer division gives the step, so a 10003 ms video uses 1250 and slots at 0 to 8750.
        // The last slot takes the full duration, so it shows the true end.
        val durText : Long = videoDuration/8
        cutImageByTime(0, durText * 0)
        cutImageByTime(1, durText * 1)
        cutImageByTime(2, durText * 2)
        cutImageByTime(3, durText * 3)
        cutImageByTime(4, durText * 4)
        cutImageByTime(5, durText * 5)
        cutImageByTime(6, durText * 6)
        cutImageByTime(7, durText * 7)
        cutImageByTime(8, videoDuration)
    }

    /**
     * If no executor exists the call does nothing, and a null frame or bitmap leaves the slot
     * black. Slot 0 also seeds `cover` and the preview, so confirm has a bitmap before any drag.
     */
    private fun cutImageByTime(index : Int, time : Long){
        if(executors != null){
            executors!!.execute(object : Runnable{
                override fun run() {
                    val videoFrame : PLVideoFrame? = mShortVideoTrimmer?.getVideoFrameByTime(time, false)
                    val bitmap: Bitmap? = videoFrame?.toBitmap()
                    if (bitmap == null) {
                        return
                    }
                    runOnUiThread {
                        imageViews.get(index)?.setImageBitmap(bitmap)
                        if(index == 0){
                            cover = bitmap
                            ivCover.setImageBitmap(bitmap)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field first makes tasks that have not started see a null trimmer and return
        // without a frame.
        val trimmer = mShortVideoTrimmer
        mShortVideoTrimmer = null
        val pool = executors
        if (pool != null){
            pool.shutdown()
        }
        executors = null
        if(trimmer != null){
            if (pool != null) {
                // shutdown lets queued tasks finish, and this separate thread waits with no
                // practical limit before destroying the trimmer. The UI thread is not blocked and
                // the trimmer is not destroyed under a running task.
                Thread { pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS); trimmer.destroy() }.start()
            } else {
                trimmer.destroy()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.btnConfirm -> {
                // The save target is chosen by the caller and returned unchanged, so the caller
                // reads the image from the path it passed in.
                val coverPath = intent.getStringExtra("coverPath")
                ImageFileUtils.saveImage(null, cover, coverPath, false)
                val resultIntent = Intent()
                resultIntent.putExtra("coverPath", coverPath)
                setResult(Activity.RESULT_OK, resultIntent)
                callFinish()
            }
        }
    }

}
