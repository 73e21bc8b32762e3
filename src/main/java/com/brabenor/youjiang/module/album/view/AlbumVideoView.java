/*
 * Builds a panel that lists videos in a three-column grid with a close icon, scrolled to a given
 * starting index. The five-argument constructor stores the list, the start index and both
 * listeners, then initView inflates the layout and wires everything. The shorter constructors only
 * pass through to RelativeLayout and inflate nothing. The same close listener goes both to the
 * adapter and to the close icon, so a close from either place reaches the caller's one handler.
 */
package com.brabenor.youjiang.module.album.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.adapter.VideoChooseAdapter;
import com.brabenor.youjiang.util.view.RecyclerUtils;

import java.util.ArrayList;

public class AlbumVideoView extends RelativeLayout {
    private RecyclerView rvVideo;
    private Context mContext;
    private ArrayList<VideoMainBean> videoList;
    private VideoChooseAdapter videoChooseAdapter;
    private ImageView ivClose;
    private View.OnClickListener onCloseClickListener;
    private VideoChooseAdapter.OnVideoItemClickListener onClickListener;
    /**
     * Index handed to the adapter and used for the first scroll; inside getSpanSize a parameter of
     * the same name hides it.
     */
    private int position;

    public AlbumVideoView(Context context, ArrayList<VideoMainBean> videoList, int position, VideoChooseAdapter.OnVideoItemClickListener onClickListener, View.OnClickListener onCloseClickListener) {
        // Chains to the three-argument constructor with no attributes; the fields are set only
        // afterwards, so initView has to run last here.
        this(context, null);
        this.mContext = context;
        this.videoList = videoList;
        this.position = position;
        this.onClickListener = onClickListener;
        this.onCloseClickListener = onCloseClickListener;
        initView();
    }

    public AlbumVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.view_album_video, this);
        rvVideo = (RecyclerView) view.findViewById(R.id.rv_video);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // With a null list nothing is set up: no layout manager, adapter or close handler is
        // attached.
        if (videoList != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (videoList == null) {
                        return 3;
                    } else if (videoList.size() == 0) {
                        return 3;
                    } else if (position <= videoList.size() - 1) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            });
            rvVideo.setLayoutManager(layoutManager);
            videoChooseAdapter = new VideoChooseAdapter(mContext, videoList, position, onClickListener, onCloseClickListener);
            rvVideo.setAdapter(videoChooseAdapter);
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClickListener.onClick(v);
                }
            });
            // Scrolls to the stored index once the layout manager and adapter are attached.
            RecyclerUtils.getRecyclerUtils().moveToPosition(layoutManager, rvVideo, position);
        }
    }
}
