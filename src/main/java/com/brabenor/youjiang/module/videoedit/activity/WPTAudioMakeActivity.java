/*
 * Lets the user choose where a music track starts before it is laid under a video, either by
 * dragging a time slider or by scrolling a lyrics list whose middle row marks the start line.
 * onCreate reads the intent and then plays a local file or asks the server for the track's
 * details. For a server track it downloads the mp3 and lyric files into BaseData.MUSICPATH unless
 * cached copies exist. Once the player is prepared, setMediaView wires the sliders and starts a
 * 100 ms loop that replays the window from startTime to endTime. The title bar's right action
 * saves the track at the head of a recent list on a worker thread, then cutAudioHandler returns
 * the path, ids and start time as the activity result.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.MusicBean;
import com.brabenor.youjiang.module.videoedit.adapter.LrcListAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.DateUtils;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.encrypt.MD5Utils;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.util.media.LrcProcessTools;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剪辑音乐
 */
public class WPTAudioMakeActivity extends BaseActivityOld {
	/**
	 * Each method first asks PatchProxy whether an installed patch handles its numbered entry.
	 * When one does, the method returns at once, or returns the patch's result, and skips the body
	 * below. While this field is null, every body runs normally.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private ListView listView;
	private LrcListAdapter mAdapter;

	/**
	 * Row height in dp. dip2px converts it wherever a pixel size is needed, and the header and
	 * footer spacers are whole multiples of it.
	 */
	private int itemH = 35;//每一行歌词距离
	/**
	 * Half of the even row count chosen by getListHeight. The lyric shown in row numItemTop - 1,
	 * counted from the top, is the selected line.
	 */
	private int numItemTop = 0;//歌词listview上方的item数
	private int lvHeight = 0;//歌词ListView的高度
	/**
	 * Index into mList of the line flagged as selected, so updateLrc can clear that flag before
	 * setting the next one.
	 */
	private int lastSelPos = 0;//上一次选中的位置
	/**
	 * The "what" of the empty message that the save thread sends to cutAudioHandler.
	 */
	private int CUTMSGFLAG = 256;
	public static final int MAKE_MUSIC_FLAG = 512;
	private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	private String audioPath = "";
	private String lrcPath = "";
	private String videoPathF;
	/**
	 * Video duration in ms, capped at DIAL_NUMBER seconds. It stays 0 if reading the video fails,
	 * and the upper slider's clamp then reaches the track's full length.
	 */
	private int vTime;
	/**
	 * Set in onPrepared. startHigh checks it so the lyrics never scroll before the player is
	 * ready.
	 */
	private boolean isMusicPrepared;
	/**
	 * Last lyric index chosen by a scroll. A new index seeks the player; the same index again does
	 * not.
	 */
	private int lastLrcLineNunber;//上一次记录的歌词行
	private MusicBean musicBeanTemp = null;
	private HashMap<String, String> headerMap;
	private List<LrcProcessTools.LrcContent> mList;
	private FrameLayout flLrcList;
	private LinearLayout llLrcNo;
	private TextView tvSongName;
	private TextView tvSinger;
	private Handler mHandler = new Handler();
	/**
	 * Drives the progress runnable. It is nulled when the screen is left, so nothing may be posted
	 * to it afterwards.
	 */
	public Handler handler = new Handler();
	private SeekBar seekBarUp;
	private SeekBar seekBarBottom;
	/**
	 * Progress loop started by setMediaView. It dismisses the loading dialog, pulls the upper
	 * slider back to startTime if it drifted, and copies the player position onto the bottom
	 * slider, whose listener loops playback.
	 */
	public Runnable runnable = new Runnable() {
		public void run() {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7731, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			DialogLoading.endLoading();
			//记录音乐播放位置，当前时间
			if (seekBar.getProgress() != startTime) {
				seekBar.setProgress(startTime);
			}
			seekBarBottom.setProgress(musicPlayer.getCurrentPosition());
			//利用handler每100毫秒刷新一次播放进度
			handler.postDelayed(this, 100);
		}
	};
	/**
	 * Created in onCreate and nulled by musicRelease; pause and start check it for null first.
	 */
	private MediaPlayer musicPlayer = null;
	/**
	 * startTime and endTime form the play window in ms, kept in step by setMusicTime. At endTime
	 * the bottom slider's listener jumps back to startTime.
	 */
	private int startTime = 0;
	private int endTime = 0;
	/**
	 * Wanted clip length in ms, taken from the intent. A value below 2 means none, and
	 * setMusicTime then uses DIAL_NUMBER seconds instead.
	 */
	private int totalTime = 0;
	private SeekBar seekBar;
	private TextView tvTimeCur;
	private TextView tvTimeTotal;
	private TextView tvTimeLrc;
	/**
	 * True while a finger is on the upper slider, so setStartVideo does not move the sliders under
	 * it.
	 */
	private boolean isSeeking = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_audio;
	}

	/**
	 * The order matters. The views must exist before getIntentData writes the song labels, and
	 * getListHeight must set lvHeight and numItemTop before a local track's lyrics load, because
	 * initLRC uses both. getVideoTime comes last because it needs videoPathF from the intent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7682, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		context = this;
		headerMap = Tools.createUAMap(mContext);
		musicPlayer = new MediaPlayer();
		initTitle();
		initView();
		getListHeight();
		getIntentData();
		getVideoTime(videoPathF);

	}

	/**
	 * Handles the title's "use" action and does nothing when no track came in. The progress loop
	 * and the player stop first. Saving then runs off the main thread, and its message hands
	 * control back to cutAudioHandler, which finishes the activity.
	 */
	@Override
	public void rightControlHandle() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7683, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (musicBeanTemp != null) {
			if (null != handler) {
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
			musicRelease();
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					saveUserMusic();
					cutAudioHandler.sendEmptyMessage(CUTMSGFLAG);
				}
			}).start();
		}
	}

	private void initTitle() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7684, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setTitle(R.mipmap.back_white_icon, getString(R.string.activity_title_selmusic), getString(R.string.use), 0);
		setTitleBackColor(R.color.color_333333);
		setTitleTxtColor(R.color.white);
	}

	private void initView() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7685, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		flLrcList = findViewById(R.id.fl_lrc_list);
		llLrcNo = findViewById(R.id.ll_lrc_no);
		listView = findViewById(R.id.listview);
		seekBar = findViewById(R.id.seekbar);
		seekBarUp = findViewById(R.id.seekbar_up);
		seekBarUp.setEnabled(false);
		seekBarBottom = findViewById(R.id.seekbar_bottom);
		seekBarBottom.setEnabled(false);
		tvTimeCur = findViewById(R.id.tv_time_cur);
		tvTimeTotal = findViewById(R.id.tv_time_total);
		tvSongName = findViewById(R.id.tv_song_name);
		tvSinger = findViewById(R.id.tv_singer);
		tvTimeLrc = findViewById(R.id.tv_time_lrc);
	}

	/**
	 * Reads the video length in ms from its metadata. A missing path, an unreadable file or an
	 * absent duration all throw into the catch, which leaves vTime at 0.
	 */
	private void getVideoTime(String pathVideo) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pathVideo}, this, changeQuickRedirect, false, 7686, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		MediaMetadataRetriever retr;
		try {
			retr = new MediaMetadataRetriever();
			retr.setDataSource(pathVideo);
			String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			retr.release();
			retr = null;
			vTime = Integer.parseInt(time);
			if (vTime > WPTVideoMakeActivity.DIAL_NUMBER * 1000) {
				vTime = WPTVideoMakeActivity.DIAL_NUMBER * 1000;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Both paths start from the parcelled MusicBean. Tracks marked as network go to the server for
	 * their URLs and a start point; local ones play their stored mp3 path straight away. With no
	 * bean nothing loads, and the right action does nothing.
	 */
	private void getIntentData() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7687, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		videoPathF = getIntent().getStringExtra("videoPath");
		// Falls back to the field's current value, 0, when the extra is missing.
		totalTime = getIntent().getIntExtra("totalTime", totalTime);
		musicBeanTemp = getIntent().getParcelableExtra("musicBean");
		if (musicBeanTemp != null) {
			String musicId = musicBeanTemp.getMusicId();
			String mp3Uri = musicBeanTemp.getMp3Uri();
			String lrcUri = musicBeanTemp.getLrcUri();
			String musicName = musicBeanTemp.getMusicName();
			String singer = musicBeanTemp.getSinger();
			if (!TextUtils.isEmpty(musicName)) {
				tvSongName.setText(musicName);
			}
			if (!TextUtils.isEmpty(singer)) {
				tvSinger.setText(singer);
			}
			if (musicBeanTemp.isNetwork()) {
				reqMusicDetail(musicId);
			} else {
				makeMusic(musicBeanTemp.getMp3Path());
			}
		}
	}

	/**
	 * Fetches the track's mp3 and lyric URLs plus its preset start point. A response with code "0"
	 * fills musicBeanTemp and the labels, then loads the files. Any other code shows the server's
	 * msg as a toast, and malformed JSON is only logged.
	 */
	private void reqMusicDetail(String musicId) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{musicId}, this, changeQuickRedirect, false, 7688, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("id", musicId);
		YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_MUSIC_GET_DETAILS, params, new YJHttpManager.YJHttpCallback() {
			@Override
			public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7724, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
					return;
				}
				try {
					//code : 0, data : {id:0, musicName:0, singer:0,mp3Path:0, lrcPath:0,timeNode:0},msg:0
					JSONObject json = new JSONObject(yjHttpResult.getString());
					String code = ReqJsonParse.jsonToStr(json, "code");
					if (code.equals("0")) {
						JSONObject jsonData = ReqJsonParse.jsonToJson(json, "data");
						String id = ReqJsonParse.jsonToStr(jsonData, "id");
						String musicName = ReqJsonParse.jsonToStr(jsonData, "musicName");
						String singer = ReqJsonParse.jsonToStr(jsonData, "singer");
						String mp3Path = ReqJsonParse.jsonToStr(jsonData, "mp3Path");
						String lrcPath = ReqJsonParse.jsonToStr(jsonData, "lrcPath");
						String timeNode = ReqJsonParse.jsonToStr(jsonData, "timeNode");
						// The start point is set before the player exists, so setMediaView later
						// builds the play window from it.
						startTime = DateUtils.getStringToTime(timeNode);
						// 保存各种资源值
						musicBeanTemp.setMp3Uri(mp3Path);
						musicBeanTemp.setLrcUri(lrcPath);
						musicBeanTemp.setMusicName(musicName);
						musicBeanTemp.setSinger(singer);
						musicBeanTemp.setTimeNode(timeNode);
						tvSongName.setText(musicName);
						tvSinger.setText(singer);
						makeMusicAndLrc(mp3Path, lrcPath);
						// Scrolls only if the player and the lyric list are both ready already;
						// otherwise onPrepared calls startHigh again.
						startHigh();
					} else {
						String msg = ReqJsonParse.jsonToStr(json, "msg");
						ToastUtil.show(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 联网返回确定起始时间后开始高亮
	 */
	private void startHigh() {
		// Three things arrive in no fixed order: a positive startTime from the server, a prepared
		// player and a visible lyric list. startHigh is called after the detail response and again
		// from onPrepared, so whichever arrives last performs the scroll.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7689, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (startTime > 0 && isMusicPrepared && llLrcNo.getVisibility() == View.GONE) {
			int lrcPos = getLrcPos(startTime);
			scrollLrc(lrcPos);
		}
	}

	@Override
	public void leftControlHandle() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7690, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The progress loop is removed before the player is released, because the runnable reads
		// the player's position.
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		musicRelease();
		super.leftControlHandle();
	}

	/**
	 * 播放音乐
	 * @param mp3Path
	 */
	private void makeMusic(String mp3Path) {
		// Plays a local file if it exists and shows a toast otherwise. initLRC then runs with
		// whatever lrcPath already holds, because this path never reads a lyric path from the
		// bean.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{mp3Path}, this, changeQuickRedirect, false, 7691, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (FileUtils.fileIsExists(mp3Path)) {
			audioPath = mp3Path;
			startMusicMedia(audioPath);
		} else {
			ToastUtil.show("配乐文件不存在");
		}
		initLRC();
	}

	/**
	 * 处理音乐
	 * @param mp3
	 * @param lrc
	 */
	private void makeMusicAndLrc(String mp3, String lrc) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{mp3, lrc}, this, changeQuickRedirect, false, 7692, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Cache names come from an MD5 of the URL, so the same URL always maps to the same file
		// and a cached copy skips the download. When a URL is empty and nothing is cached, that
		// file is skipped. Audio and lyrics are handled independently of each other.
		String fileName = "wanwan_music" + MD5Utils.ecode(mp3) + ".mp3";
		if (FileUtils.fileIsExists(BaseData.MUSICPATH + fileName)) {
			audioPath = BaseData.MUSICPATH + fileName;
			startMusicMedia(audioPath);
		} else {
			if (!TextUtils.isEmpty(mp3)) {
				downLoadMp3(mp3, fileName);
			}
		}
		String lrcFile = "wanwan_lrc" + MD5Utils.ecode(lrc) + ".lrc";
		if (FileUtils.fileIsExists(BaseData.MUSICPATH + lrcFile)) {
			lrcPath = BaseData.MUSICPATH + lrcFile;
			initLRC();
		} else {
			if (!TextUtils.isEmpty(lrc)) {
				downLoadLrc(lrc, lrcFile);
			}
		}
	}

	/**
	 * 下载音乐
	 * @param url
	 * @param fileName
	 */
	private void downLoadMp3(String url, String fileName) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{url, fileName}, this, changeQuickRedirect, false, 7693, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		FileUtils.createWanWanMusicDir(this);
		// The dialog is closed by onPrepared or the progress loop once playback starts, or by the
		// failure branch below.
		DialogLoading.startLoading(mContext, "加载中...", null);
		YJHttpManager.getInstance().getDownloadRequest(url, BaseData.MUSICPATH, fileName, new YJHttpManager.YJHttpCallback() {
			@Override
			public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7725, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
					return;
				}
				// Code 0 means the file was written. Its absolute path is also stored on the bean,
				// so saveUserMusic keeps the downloaded copy's path.
				if (yjHttpResult.getCode() == 0) {
					File file = (File) yjHttpResult.getObject();
					if (file.exists()) {
						audioPath = file.getAbsolutePath();
						musicBeanTemp.setMp3Path(audioPath);
						startMusicMedia(audioPath);
					}
				} else {
					DialogLoading.endLoading();
					ToastUtil.show("下载配乐文件失败");
				}
			}
		});
	}

	/**
	 * 下载歌词
	 * @param url
	 * @param file
	 */
	private void downLoadLrc(String url, String file) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{url, file}, this, changeQuickRedirect, false, 7694, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		FileUtils.createWanWanMusicDir(this);
		YJHttpManager.getInstance().getDownloadRequest(url, BaseData.MUSICPATH, file, new YJHttpManager.YJHttpCallback() {
			@Override
			public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7726, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
					return;
				}
				// On success the lyric path goes into both lrcPath and the bean before initLRC
				// parses it. On failure a toast shows and the no-lyrics view stays.
				if (yjHttpResult.getCode() == 0) {
					File file = (File) yjHttpResult.getObject();
					if (file.exists()) {
						lrcPath = file.getAbsolutePath();
						musicBeanTemp.setLrcPath(lrcPath);
						initLRC();
					}
				} else {
					ToastUtil.show("下载配乐文件失败");
				}
			}
		});
	}

	@Override
	public void onResume() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7695, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		// Resumes the player each time the activity returns to the foreground; onStop pauses it.
		musicStart();
	}

	@Override
	public void onStop() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7696, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		musicPause();
	}

	@Override
	public void onDestroy() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Both handlers are emptied and nulled before the player is released, so no queued
		// progress update or result message runs against a released player.
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		if (null != cutAudioHandler) {
			cutAudioHandler.removeCallbacksAndMessages(null);
			cutAudioHandler = null;
		}
		musicRelease();
	}

	/**
	 * This handler is built on the main thread while the activity is constructed. The save
	 * thread's message is therefore handled here on the main thread, where views and setResult may
	 * be used. Null or empty ids become "", so the caller always receives string extras.
	 */
	private Handler cutAudioHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7727, new Class[]{Message.class}, Void.TYPE).isSupported) {
				return;
			}
			super.handleMessage(msg);
			Intent intent = new Intent();
			intent.putExtra("audioMakePath", audioPath);
			String themeId = musicBeanTemp.getThemeId();
			if (TextUtils.isEmpty(themeId)) {
				themeId = "";
			}
			String musicId = musicBeanTemp.getMusicId();
			if (TextUtils.isEmpty(musicId)) {
				musicId = "";
			}
			intent.putExtra("themeId", themeId);
			intent.putExtra("musicId", musicId);
			intent.putExtra("audioStartTime", startTime);
			// audioStartTime is the start of the window chosen with the slider or the lyrics, in
			// ms.
			setResult(RESULT_OK, intent);
			finish();
		}
	};

	/**
	 * 保存音乐
	 */
	private void saveUserMusic() {
		// Keeps a recent-tracks list in SharedPreferences under "UserMusicKey", newest first.
		// Network entries match by musicId and local ones by mp3Path. The first match is removed
		// before the current bean goes in at index 0, so using a track again moves it to the front
		// instead of adding a copy. Example: list [A, B, C] with current B becomes [B, A, C]. A
		// bean with neither an id nor a path is not saved.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		List<MusicBean> dataList = SharedPreferencesUtil.getDataList(mContext, "UserMusicKey", MusicBean.class);
		if (musicBeanTemp == null) {
			return;
		}

		String tempId = musicBeanTemp.getMusicId();
		String mp3Path = musicBeanTemp.getMp3Path();
		if (TextUtils.isEmpty(tempId) && TextUtils.isEmpty(mp3Path)) {
			return;
		}

		for (int i = 0; i < dataList.size(); i++) {
			MusicBean bean = dataList.get(i);
			String musicId = bean.getMusicId();
			String musicPath = bean.getMp3Path();
			boolean isNetwork = bean.isNetwork();
			if (isNetwork) {
				if (musicId.equals(tempId)) {
					dataList.remove(i);
					break;
				}
			} else {
				if (musicPath.equals(mp3Path)) {
					dataList.remove(i);
					break;
				}
			}
		}
		dataList.add(0, musicBeanTemp);
		SharedPreferencesUtil.setDataList(mContext, "UserMusicKey", dataList);
	}

	/**
	 * 使用记录
	 * @param mid
	 */
	private void reqAddUsedRecord(String mid) {
		// Reports one use of track mid to the server. There is no callback, so the outcome is
		// ignored. An empty id sends nothing.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{mid}, this, changeQuickRedirect, false, 7699, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (TextUtils.isEmpty(mid)) {
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("mid", mid);
		YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_MUSIC_POST_USED_RECORD, params, null);
	}

	/*****
	 *
	 * 剪辑歌词
	 *
	 *****/

	private void initLRC() {
		// Parses the lyric file into mList. When it has lines, the list is shown, sized and padded
		// with a header of numItemTop - 1 rows and a footer of numItemTop rows. The padding lets
		// the first line sit in the middle row at the top and lets the last line scroll up to it.
		// With no file or no lines, the no-lyrics view shows, and startHigh and slider-driven
		// lyric scrolling then stay off.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7700, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (FileUtils.fileIsExists(lrcPath)) {
			LrcProcessTools lrcProcess = new LrcProcessTools();
			lrcProcess.readLRC(lrcPath);
			mList = lrcProcess.getLrcContent();
			if (mList != null && mList.size() > 0) {
				flLrcList.setVisibility(View.VISIBLE);
				llLrcNo.setVisibility(View.GONE);
				updateLrcTimeTxt(0, true);
				initListView();
				mList.get(0).setSel(1);
				mAdapter = new LrcListAdapter(mList, this);
				View head = new View(context);
				head.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getHeight()));
				View bottom = new View(context);
				bottom.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getFooter()));
				// Header and footer are added before setAdapter. List positions then run: header
				// at 0, lyric i at i + 1, footer last.
				listView.addHeaderView(head);
				listView.addFooterView(bottom);
				listView.setAdapter(mAdapter);
			} else {
				flLrcList.setVisibility(View.GONE);
				llLrcNo.setVisibility(View.VISIBLE);
			}
		} else {
			flLrcList.setVisibility(View.GONE);
			llLrcNo.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Fixes the list at lvHeight, an even number of rows, and multiplies fling friction by five so
	 * flings stop sooner. When a scroll stops, it works out which lyric lies in the middle row,
	 * snaps to a row boundary and highlights that line. If the line changed, it also seeks the
	 * player there.
	 */
	private void initListView() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7701, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
		params.width = FrameLayout.LayoutParams.MATCH_PARENT;
		params.height = lvHeight;
		listView.setLayoutParams(params);
		listView.setFriction(ViewConfiguration.getScrollFriction() * 5);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view, int scrollState) {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 7728, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { //滚动停止
					int i = listView.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					int hh = v.getHeight();
					int scrollY = -v.getTop();//算出滚动了多少
					int selecPos = 0;
					// A first child taller than one row is the header, still partly visible. Its
					// hidden height divided by the row height gives the line index. Example: with
					// 105 px rows and 230 px scrolled, the line is 2, and the 20 px remainder,
					// under half a row, snaps back.
					if (hh > dip2px(itemH)) {
						selecPos = scrollY / dip2px(itemH);
						scrollY = scrollY - selecPos * dip2px(itemH);
						makeScroll(view, scrollY, dip2px(itemH));
					} else {
						makeScroll(view, scrollY, dip2px(itemH));
						// Here the header is off screen. The middle row is counted from the first
						// visible position after the snap. The -2 offsets the header, which takes
						// adapter position 0, and the middle row, which is row numItemTop - 1.
						selecPos = i + numItemTop - 2 + (scrollY > dip2px(itemH) / 2 ? 1 : 0);
					}
					updateLrc(selecPos, true); //更新当前选中行，并且刷新歌词列表，显示高亮
					if (lastLrcLineNunber != selecPos) {//歌词滚动发生变化了
						setStartVideo(selecPos);//重新设置播放时间
						lastLrcLineNunber = selecPos;
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/***
	 * 根据歌词滚动的位置，确定显示在屏幕正中间item的位置
	 * @param lrcPos 滚动位置
	 * @param updateCur 是否更新当前播放时间
	 */
	private void updateLrc(int lrcPos, boolean updateCur) {
		// Moves the single selected flag from lastSelPos to lrcPos and redraws the list. lrcPos
		// must be a valid index into mList, or get throws. With updateCur false, only the
		// line-time label changes; the current-time label stays.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(lrcPos), new Byte(updateCur ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7702, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		updateLrcTimeTxt(lrcPos, updateCur);
		mList.get(lastSelPos).setSel(0);
		mList.get(lrcPos).setSel(1);
		mAdapter.notifyDataSetChanged();
		lastSelPos = lrcPos;
	}

	/**
	 * Formats the line's time as mm:ss by passing the number to SimpleDateFormat as a date in
	 * milliseconds. From index 99 upward, the total-time label's text is shown instead. Any
	 * failure, such as an index past the list, falls back to the player's current position for
	 * both labels.
	 */
	private void updateLrcTimeTxt(int pos, boolean updateCur) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(pos), new Byte(updateCur ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7703, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			Integer time = mList.get(pos).getLrc_time();
			SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");//初始化Formatter的转换格式。
			String timeStr = formatter.format(time);
			if (updateCur) {
				tvTimeCur.setText(timeStr);
			}
			if (pos >= 99) {
				timeStr = tvTimeTotal.getText().toString();
			}
			tvTimeLrc.setText(timeStr);
		} catch (Exception e) {
			if (musicPlayer != null) {
				tvTimeLrc.setText(timeFormat.format(musicPlayer.getCurrentPosition()));
				tvTimeCur.setText(timeFormat.format(musicPlayer.getCurrentPosition()));
			}
			e.printStackTrace();
		}
	}

	/**
	 * Snaps the list to the nearest row boundary over 200 ms. An offset past half of hh scrolls
	 * forward by the rest of the row; otherwise the list scrolls back by the offset. Example: with
	 * hh 105, an offset of 60 scrolls by 45 and an offset of 20 scrolls by -20. Posting the scroll
	 * lets the current scroll callback return first.
	 */
	private void makeScroll(final AbsListView view, int scrollY, final int hh) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view, new Integer(scrollY), new Integer(hh)}, this, changeQuickRedirect, false, 7704, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (scrollY > hh / 2) {
			final int t = scrollY;
			view.post(new Runnable() {
				@Override
				public void run() {
					if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7729, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					view.smoothScrollBy(hh - t, 200);
				}
			});

		} else {
			final int t = scrollY;
			view.post(new Runnable() {
				@Override
				public void run() {
					if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					view.smoothScrollBy(-t, 200);
				}
			});
		}
	}

	/**
	 * 获取listview的高度和数量
	 */
	private void getListHeight() {
		// Fits as many rows as the screen height minus 170 dp allows, then drops one if the count
		// is odd, so the list splits evenly around its middle. Example: a 1920 px screen at 3 px
		// per dp gives (1920 - 510) / 105 = 13, trimmed to 12 rows, so lvHeight is 1260 px and
		// numItemTop is 6.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7705, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		int num = (PixelUtil.getScreenHeight(this) - PixelUtil.dp2px(this, 170)) / PixelUtil.dp2px(this, itemH);
		if (num % 2 == 0) {
			lvHeight = PixelUtil.dp2px(this, itemH) * num;
			numItemTop = num / 2;
		} else {
			num--;
			lvHeight = PixelUtil.dp2px(this, itemH) * num;
			numItemTop = num / 2;
		}
	}

	/***
	 * 根据输入的时间，确定listview滚动的位置pos
	 * @param pos
	 */
	private void scrollLrc(int pos) {
		// Brings line pos into the middle row. A negative pos, which comes from a time of 0 or
		// less, jumps to the top. Lines below numItemTop are reached by scrolling pos rows plus
		// the header's current top offset. Deeper lines use setSelection on list position pos -
		// numItemTop + 2. Example: with numItemTop 6 and pos 20, lyric 15 sits in the top row and
		// lyric 20 five rows lower, in the middle row.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7706, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (pos < 0) {
			listView.setSelection(0);
		} else {
			if (pos < numItemTop) {
				int selItemTop = listView.getChildAt(0).getTop();//选中的item距离上方的距离
				int stepTop = dip2px(itemH) * pos;
				listView.smoothScrollBy(selItemTop + stepTop, 20);
			} else if (pos == numItemTop) {
				updateLrc(pos, true);
				listView.setSelection(1);
			} else {
				updateLrc(pos, false);
				int npos = pos - (numItemTop - 2);
				listView.setSelection(npos);
			}
		}
	}

	/**
	 * 设置播放时间
	 * @param pos
	 */
	private void setStartVideo(int pos) {
		// Makes lyric line pos the new window start. It updates startTime and endTime, seeks and
		// restarts playback, and moves the three sliders unless the user is dragging the upper
		// one.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7707, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int time = mList.get(pos).getLrc_time();
		setMusicTime(time);
		if (musicPlayer == null) {
			startMusicMedia(audioPath);
		}
		musicPlayer.seekTo(time);//精确到毫秒
		if (!isSeeking) {
			seekBar.setProgress(time);
			seekBarUp.setProgress(time);
			seekBarBottom.setProgress(time);
		}
		musicPlayer.start();
	}

	/***
	 * 根据时间确定歌词行数
	 * @param time
	 * @return
	 */
	private int getLrcPos(int time) {
		// Maps a time in ms to the nearest lyric line. Between two line times the closer line
		// wins, and a tie goes to the earlier one. A time after the last line returns the last
		// index, and 0 or less returns -1. A positive time before the first line, or an empty
		// list, falls through to 0. Example: lines at 10000 and 14000 with time 12500 give the
		// later line, since 2500 > 1500.
		if (changeQuickRedirect != null) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 7708, new Class[]{Integer.TYPE}, Integer.TYPE);
			if (proxyResult.isSupported) {
				return (int) proxyResult.result;
			}
		}
		if (time <= 0) {
			return -1;
		}
		for (int i = 0; i < mList.size(); i++) {
			Integer lineTime = mList.get(i).getLrc_time();
			if (i == mList.size() - 1) {
				if (time >= lineTime) {
					return mList.size() - 1;
				}
			} else {
				Integer nextLineTime = mList.get(i + 1).getLrc_time();
				if (time >= lineTime && time <= nextLineTime) {
					int pos = time - lineTime > nextLineTime - time ? i + 1 : i;
					return pos;
				}
			}
		}

		return 0;
	}

	private int dip2px(int dp) {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dp)}, this, changeQuickRedirect, false, 7709, new Class[]{Integer.TYPE}, Integer.TYPE);
			if (proxyResult.isSupported) {
				return (int) proxyResult.result;
			}
		}
		return PixelUtil.dp2px(this, dp);
	}

	/**
	 * 歌词列表头部占位的高度
	 * @return
	 */
	private int getHeight() {
		// Header spacer: numItemTop rows minus one 35 dp row, so lyric 0 lands in row numItemTop -
		// 1, the middle row. Example: numItemTop 6 gives 175 dp.
		if (changeQuickRedirect != null) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7710, new Class[0], Integer.TYPE);
			if (proxyResult.isSupported) {
				return (int) proxyResult.result;
			}
		}
		return dip2px(itemH * (numItemTop) - 35);
	}

	/***
	 * 2、footer占据的高度=(dp2px(itemH)*numItemTop)
	 * @return
	 */
	private int getFooter() {
		// These numItemTop rows match the rows below the middle row, so the last line can be
		// scrolled up into the middle.
		if (changeQuickRedirect != null) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7711, new Class[0], Integer.TYPE);
			if (proxyResult.isSupported) {
				return (int) proxyResult.result;
			}
		}
		return dip2px(itemH * numItemTop);
	}

	/***********音乐操作**************/

	private void startMusicMedia(String path) {
		// Reloads the shared player with path and prepares it synchronously on the calling thread.
		// A bad path or format ends in the catch with only a log entry. The prepared listener
		// marks readiness, builds the sliders, retries startHigh and starts play. The seek
		// listener resumes play after every seek, so the pause-then-seek pattern used elsewhere
		// jumps playback instead of stopping it.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 7712, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		try {
			musicPlayer.reset();
			musicPlayer.setDataSource(path);
			musicPlayer.prepare();
			musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 7719, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
						return;
					}
					DialogLoading.endLoading();
					isMusicPrepared = true;
					setMediaView();
					startHigh();
					mp.start();
				}
			});
			//跳转完成后继续播放
			musicPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

				@Override
				public void onSeekComplete(MediaPlayer mp) {
					if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 7720, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
						return;
					}
					mp.start();//从指定位置开始播放
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void musicPause() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7713, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (musicPlayer != null) {
			musicPlayer.pause();
		}
	}

	private void musicStart() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (musicPlayer != null) {
			musicPlayer.start();
		}
	}

	/**
	 * Stops, resets and releases the player, then nulls the field. Because of the null check, a
	 * second call does nothing.
	 */
	private void musicRelease() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7715, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (musicPlayer != null) {
			musicPlayer.stop();
			musicPlayer.reset();
			musicPlayer.release();
			musicPlayer = null;
		}
	}

	/**
	 * Needs a prepared player, because each slider's maximum is the track duration. The window
	 * starts at startTime, which may already hold the server's start point. The handler.post at
	 * the end starts the progress loop.
	 */
	private void setMediaView() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7716, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setMusicTime(startTime);
		seekBar.setMax(musicPlayer.getDuration());
		seekBarUp.setMax(musicPlayer.getDuration());
		seekBarBottom.setMax(musicPlayer.getDuration());
		tvTimeTotal.setText(timeFormat.format(musicPlayer.getDuration()));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7721, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				// Negative progress counts as 0. The start is capped at duration minus vTime, so a
				// full video's length of music always remains. Example: a 200000 ms track and a
				// 15000 ms video cap the start at 185000. setProgress re-enters this listener with
				// the clamped value.
				int p = progress < 0 ? 0 : progress;
				if (p > seekBar.getMax() - vTime) {
					p = seekBar.getMax() - vTime;
					seekBar.setProgress(p);
				}
				if (musicPlayer == null) {
					startMusicMedia(audioPath);
				}
				// Pausing and then seeking makes onSeekComplete restart play from p. setMusicTime
				// moves the window, so the progress loop stops pulling the slider back.
				musicPlayer.pause();
				musicPlayer.seekTo(p);
				setMusicTime(p);
				seekBarUp.setProgress(p);
				seekBarBottom.setProgress(p);
				tvTimeCur.setText(timeFormat.format(musicPlayer.getCurrentPosition()));//计算当前播放时间
				// Only user drags move the lyric list, so changes made in code do not fight the
				// list's own scrolling.
				if (fromUser) {
					if (llLrcNo.getVisibility() == View.GONE) {
						int lrcPos = getLrcPos(p);
						scrollLrc(lrcPos);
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
		// Returning false keeps the slider's own touch handling. This listener only records
		// whether a drag is in progress.
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (changeQuickRedirect != null) {
					PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 7722, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
					if (proxyResult.isSupported) {
						return (boolean) proxyResult.result;
					}
				}
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						isSeeking = true;
						break;
					case MotionEvent.ACTION_UP:
						isSeeking = false;
						break;

				}
				return false;
			}
		});

		seekBarBottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7723, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				// Loops playback. When progress reaches endTime or the track's end, the slider and
				// player return to startTime, and onSeekComplete resumes play. Example: startTime
				// 5000 with totalTime 10000 loops at 15000 ms.
				if (!fromUser) {
					if (seekBar.getProgress() >= endTime || seekBar.getProgress() >= musicPlayer.getDuration()) {
						seekBar.setProgress(startTime);
						musicPlayer.pause();
						musicPlayer.seekTo(startTime);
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
		handler.post(runnable);
	}

	/**
	 * 设置音乐播放时间
	 * @param changeProgress
	 */
	private void setMusicTime(int changeProgress) {
		// endTime is the start plus the clip length. With totalTime under 2, the length is
		// DIAL_NUMBER seconds. Example: totalTime 10000 and a start of 5000 give endTime 15000.
		this.startTime = changeProgress;
		if (totalTime < 2) {
			endTime = changeProgress + WPTVideoMakeActivity.DIAL_NUMBER * 1000;
		} else {
			endTime = changeProgress + totalTime;
		}
	}

	@Override
	public void onBackPressed() {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7717, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Runs the base back behaviour first, then dismisses any loading dialog a pending download
		// left open.
		super.onBackPressed();
		DialogLoading.endLoading();
	}

}
