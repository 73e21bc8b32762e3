/*
 * Builds and controls a bottom popup for a video editing screen that switches between a trim panel
 * and a background music panel. The constructor only stores the views, the trimmer and the media
 * type. The popup, its bound views, the range cropper and the music list are all created lazily on
 * the first show(), so the calls that use them (updateMusicRV, setVideoFrameProgress, recycle)
 * have nothing to act on before that. User actions leave through two listener interfaces: tab
 * switches go through OnTabItemClickListener, and music picks and volume slider moves go through
 * OnMusicItemClickListener. The chosen trim range is kept in two public millisecond fields that
 * the cropper updates.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.model.InitInfoBean;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.common.data.MusicTypeData;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoMakeActivity;
import com.brabenor.youjiang.module.videoedit.adapter.MusicTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoEditBottomTab {
    /**
     * Static hook checked by PatchProxy at the start of each guarded method. When the proxy call
     * reports isSupported, the method returns early; isShow and getMusicData return the proxy's
     * result instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_tab_down)
    ImageView ivTabDown;
    @BindView(R.id.ll_video_trim)
    LinearLayout llVideoTrim;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.iv_video_trim)
    ImageView ivVideoTrim;
    @BindView(R.id.tv_video_trim)
    TextView tvVideoTrim;
    @BindView(R.id.iv_music_icon)
    ImageView ivMusicIcon;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.ll_item_trim)
    LinearLayout llItemTrim;
    @BindView(R.id.ll_item_music)
    LinearLayout llItemMusic;
    @BindView(R.id.sb_video)
    SeekBar sbVideo;
    @BindView(R.id.sb_music)
    SeekBar sbMusic;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    /**
     * The adapter and the list are created together in initMusicItem and share the same
     * MusicTypeData objects. This is why updateMusicRV can change flags in the list and then only
     * needs notifyDataSetChanged.
     */
    private MusicTypeAdapter musicTypeAdapter;
    private Context context;
    /**
     * Null until the first show(); dismiss, isShow and recycle all check for that state.
     */
    private PopupWindow popupWindow;
    /**
     * Anchor view for showAtLocation. vTabUp is the collapsed tab: it is hidden while the popup is
     * up and shown again when the popup is dismissed.
     */
    private View vVideoMake;
    private OnTabItemClickListener onTabItemClickListener;
    private OnMusicItemClickListener onMusicItemClickListener;
    private int videoType;  //1视频 2图片
    /**
     * This width/height ratio is passed to VideoRangeCrop only once, when the popup is built.
     * setWHRatio must therefore be called before the first show() to have any effect.
     */
    private float mRatio;
    private VideoRangeCrop mVideoRangeCrop;   //视频裁剪
    private PLShortVideoTrimmer mShortVideoTrimmer;   //视频裁剪参数
    /**
     * Current trim range in milliseconds. It starts as 0 to the source duration and is overwritten
     * by the cropper's range callback.
     */
    public long mSelectedBeginMs;
    public long mSelectedEndMs;
    private View vTabUp;

    private ArrayList<MusicTypeData> musicTypeDataList;

    /**
     * Creates the popup on first use. Then, only if it is not already showing, it hides vTabUp,
     * optionally starts playback and shows the popup at the bottom of vVideoMake. Calling it while
     * the popup is showing does nothing, and playback is not started either.
     */
    public void show(boolean play) {
        if (PatchProxy.proxy(new Object[]{new Byte(play ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7980,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (popupWindow == null) {
            initPopWindow();
        }
        if (!popupWindow.isShowing()) {
            vTabUp.setVisibility(View.GONE);
            if (play) {
                ((WPTVideoMakeActivity) context).play();
            }
            popupWindow.showAtLocation(vVideoMake, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7981, new Class[0], void.class).isSupported) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns false both before the popup has been created and after it has been dismissed.
     */
    public boolean isShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7982, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores references only; no views are inflated here. shortVideoTrimmer must be non-null
     * because its source duration seeds the end of the selected range, and title is not stored.
     * Example: a 15000 ms source gives an initial range of 0 to 15000.
     */
    public VideoEditBottomTab(Context context, View vVideoMake, View vTabUp, PLShortVideoTrimmer shortVideoTrimmer, int type, String title) {
        this.context = context;
        this.vVideoMake = vVideoMake;
        this.vTabUp = vTabUp;
        this.videoType = type;
        mShortVideoTrimmer = shortVideoTrimmer;
        mSelectedBeginMs = 0;
        mSelectedEndMs = shortVideoTrimmer.getSrcDurationMs();
    }

    /**
     * Order matters here. ButterKnife.bind must run before initTabItem and the listener setup
     * because both use the bound fields. The VideoRangeCrop is built inside llItemTrim with
     * whatever mRatio holds at this moment.
     */
    private void initPopWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7983, new Class[0], void.class).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tab_video_edit, null);
        ButterKnife.bind(this, view);
        initTabItem();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set, so the popup's own layout defines what is
        // seen. Outside touches are not made to dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setAnimationStyle(R.style.DialogAnimPullBottomIn);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7991, new Class[0], void.class).isSupported) {
                    return;
                }
                // Runs on every dismissal, whatever triggers it, and restores the collapsed tab.
                vTabUp.setVisibility(View.VISIBLE);
            }
        });

        ivTabDown.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7992,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                vTabUp.setVisibility(View.VISIBLE);
                // The static flag is set before dismiss(), so it is already true by the time the
                // popup's dismiss callback runs.
                WPTVideoMakeActivity.isTabClickDismiss = true;
                dismiss();
            }
        });
        if (videoType == 2) {
            llVideoTrim.setVisibility(View.GONE);
        }
        // Both tab buttons route to tabChange. For images the trim button is hidden, so only the
        // music tab can be picked.
        llVideoTrim.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7993,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                tabChange(1);
            }
        });
        llMusic.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7994,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                tabChange(2);
            }
        });
        // The cropper lives inside the trim panel and reports every range change back here. After
        // the first report, the two public fields hold the last reported begin and end.
        mVideoRangeCrop = new VideoRangeCrop(context, llItemTrim, mShortVideoTrimmer, mRatio);
        mVideoRangeCrop.setRangeChangedListener(new VideoRangeCrop.OnChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(final long beginItemMs, final long endItemMs) {
                mSelectedBeginMs = beginItemMs;
                mSelectedEndMs = endItemMs;
            }
        });
        initMusicItem();
    }

    //添加tab项
    private void initTabItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7984, new Class[0], void.class).isSupported) {
            return;
        }
        //图片时只添加背景音乐
        if (videoType == 2) {
            // For images, the trim tab and its panel are hidden and the music tab starts
            // highlighted with its panel open.
            llVideoTrim.setVisibility(View.GONE);
            llItemTrim.setVisibility(View.GONE);
            llItemMusic.setVisibility(View.VISIBLE);
            ivMusicIcon.setImageResource(R.mipmap.ic_music_pressed);
            tvMusic.setTextColor(context.getResources().getColor(R.color.white));
        }
        //视频时，可添加视频裁剪和背景音乐
        if (videoType == 1) {
            // For video, the trim tab starts highlighted with its panel open and the music panel
            // hidden. Any type other than 1 or 2 leaves the inflated layout's default visibility.
            llVideoTrim.setVisibility(View.VISIBLE);

            llItemTrim.setVisibility(View.VISIBLE);
            llItemMusic.setVisibility(View.GONE);

            ivVideoTrim.setImageResource(R.mipmap.ic_video_trim_pressed);
            tvVideoTrim.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    private void initMusicItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7985, new Class[0], void.class).isSupported) {
            return;
        }
        // Music styles are shown as a horizontal strip backed by the list from getMusicData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMusic.setLayoutManager(linearLayoutManager);
        musicTypeDataList = getMusicData();
        musicTypeAdapter = new MusicTypeAdapter(context, musicTypeDataList);
        rvMusic.setAdapter(musicTypeAdapter);
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false,
                        7995, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Position 0 is the first entry built in getMusicData. Tapping it does not move
                // the selection highlight, but the listener is still told about position 0 and
                // given the whole list.
                if (position != 0) {
                    updateMusicRV(position);
                }
                if (onMusicItemClickListener != null) {
                    onMusicItemClickListener.onMusicItemClick(position, musicTypeDataList);
                }
            }
        });
        // Initial slider values are video volume 100 and music volume 50. They are set before the
        // listeners are attached, and the listeners forward only fromUser changes. So neither
        // these values nor later programmatic changes reach onVideoVolumeChange or
        // onMusicVolumeChange.
        sbVideo.setProgress(100);
        sbMusic.setProgress(50);
        sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 7996, new Class[]{SeekBar.class, int.class, boolean.class},
                        void.class).isSupported) {
                    return;
                }
                if (fromUser) {
                    if (onMusicItemClickListener != null) {
                        onMusicItemClickListener.onVideoVolumeChange(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 7997, new Class[]{SeekBar.class, int.class, boolean.class},
                        void.class).isSupported) {
                    return;
                }
                if (fromUser) {
                    if (onMusicItemClickListener != null) {
                        onMusicItemClickListener.onMusicVolumeChange(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Clears the selected flag on every entry and then sets it on pos, so exactly one entry is
     * selected afterwards. pos must be a valid index, and the list exists only after the first
     * show().
     */
    public void updateMusicRV(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7986,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        for (int i = 0; i < musicTypeDataList.size(); i++) {
            musicTypeDataList.get(i).setSel(false);
        }
        musicTypeDataList.get(pos).setSel(true);
        musicTypeAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<MusicTypeData> getMusicData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7987, new Class[0],
                ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<MusicTypeData>) result.result;
        }
        // Builds the list in three parts, each entry's pos equal to its index: a type 1 entry at
        // 0, one type 2 entry per music theme from settings, and a final type 0 entry that starts
        // selected. Example: three themes give five entries at positions 0 to 4, with position 4
        // selected. If the settings list is null, only positions 0 and 1 exist, with 1 selected.
        ArrayList<MusicTypeData> datas = new ArrayList<>();
        MusicTypeData musicTypeDataClose = new MusicTypeData(1);
        musicTypeDataClose.setPos(0);
        musicTypeDataClose.setSel(false);
        datas.add(musicTypeDataClose);
        List<InitInfoBean.MusicThemeBean> musicList = SettingsUtil.getMusicList();
        if (musicList != null) {
            for (int i = 0; i < musicList.size(); i++) {
                MusicTypeData musicTypeData = new MusicTypeData(2);
                musicTypeData.setMusicThemeBean(musicList.get(i));
                musicTypeData.setPos(i + 1);
                musicTypeData.setSel(false);
                datas.add(musicTypeData);
            }
        }
        MusicTypeData musicTypeData = new MusicTypeData(0);
        musicTypeData.setPos(datas.size());
        musicTypeData.setSel(true);
        datas.add(musicTypeData);
        return datas;
    }

    /**
     * Resets both tab buttons to the grey unpressed look and hides both panels. It then highlights
     * index 1 (trim) or 2 (music) and opens that panel. Any other index leaves both panels hidden.
     * The listener is told the index in every case.
     */
    private void tabChange(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7988,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        ivVideoTrim.setImageResource(R.mipmap.ic_video_trim);
        tvVideoTrim.setTextColor(context.getResources().getColor(R.color.color_9b9b9b));
        ivMusicIcon.setImageResource(R.mipmap.ic_music);
        tvMusic.setTextColor(context.getResources().getColor(R.color.color_9b9b9b));

        llItemTrim.setVisibility(View.GONE);
        llItemMusic.setVisibility(View.GONE);

        switch (index) {
            case 1:
                ivVideoTrim.setImageResource(R.mipmap.ic_video_trim_pressed);
                tvVideoTrim.setTextColor(context.getResources().getColor(R.color.white));
                llItemTrim.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivMusicIcon.setImageResource(R.mipmap.ic_music_pressed);
                tvMusic.setTextColor(context.getResources().getColor(R.color.white));
                llItemMusic.setVisibility(View.VISIBLE);
                break;
        }
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onTabItemClick(index);
        }
    }

    /**
     * Releases the cropper's resources. If the popup was never shown, the cropper does not exist
     * and nothing happens.
     */
    public void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7989, new Class[0], void.class).isSupported) {
            return;
        }
        if (mVideoRangeCrop != null) {
            mVideoRangeCrop.recycle();
        }
    }

    /**
     * index is 1 for the trim tab and 2 for the music tab, as passed by tabChange.
     */
    public interface OnTabItemClickListener {
        void onTabItemClick(int index);
    }

    /**
     * The progress values arrive only when the user drags a slider. pos is the tapped adapter
     * position, and datas is the same list object in which this class keeps the selection flags.
     */
    public interface OnMusicItemClickListener {
        void onMusicItemClick(int pos, ArrayList<MusicTypeData> datas);

        void onVideoVolumeChange(int progress);

        void onMusicVolumeChange(int progress);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    public void setOnMusicItemClickListener(OnMusicItemClickListener listener) {
        onMusicItemClickListener = listener;
    }

    public void setWHRatio(float ratio) {
        mRatio = ratio;
    }

    /**
     * Moves the cropper's position marker to ms; before the popup exists the call is ignored.
     */
    public void setVideoFrameProgress(long ms) {
        if (PatchProxy.proxy(new Object[]{new Long(ms)}, this, changeQuickRedirect, false, 7990, new Class[]{long.class},
                void.class).isSupported) {
            return;
        }
        if (mVideoRangeCrop != null) {
            mVideoRangeCrop.setPointPosition(ms);
        }
    }
}
