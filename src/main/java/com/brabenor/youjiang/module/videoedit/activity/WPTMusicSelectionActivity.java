/*
 * Shows a music picker: a scrollable row of category tabs above a ViewPager holding one fragment
 * per category. onCreate reads the video path and total time from the launching intent, looks up
 * the views, then fills the category list, builds the tabs and builds the fragments in that order.
 * The tabs and the pages share positions in titleList. Swiping a page repaints the tabs through
 * selectTab, and clicking a tab moves the pager. The search icon opens a details screen for a
 * result, and an OK result from it is handed back to this screen's caller, which then closes.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.model.InitInfoBean;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.MusicBean;
import com.brabenor.youjiang.module.videoedit.adapter.WPTMusicSelectionFragmentAdapter;
import com.brabenor.youjiang.module.videoedit.fragment.WPTMusicSelectionFragment;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.listscrool.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:    音乐列表页
 */
public class WPTMusicSelectionActivity extends BaseActivityOld {

    /**
     * Taken from the "videoPath" extra and passed to the details screen under the "videoPathF"
     * key.
     */
    private String videoPathF;
    /**
     * Taken from the "totalTime" extra, and stays 0 when that extra is absent.
     */
    private int totalTime = 0;

    public String getVideoPathF() {
        return videoPathF;
    }

    public int getTotalTime() {
        return totalTime;
    }

    private ImageView imgMusicSearch;//搜索按钮
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;//顶部滚动tab
    private LinearLayout mRadioGroupContent; //顶部滚动tab 容器
    private ViewPager musicSearchViewpager;//Fragment加载中心
    private Gson mGson;
    private Context mContent;
    private int mScreenWidth = 0;
    /**
     * Last position passed to selectTab. It is still 0 while initTabColumn builds the tabs, so
     * only the first tab's text is marked selected at build time.
     */
    private int columnSelectIndex = 0; // tab选中索引
    private ArrayList<Fragment> fragments = new ArrayList<>();//Fragment容器
    /**
     * Starting page. The default 2 is the "推荐" entry, and initFragment changes it to 0 ("用过") when
     * the stored list under "UserMusicKey" is non-empty.
     */
    private int mIndex = 2;

    /**
     * Static, so it outlives any one instance. initColumnData sets it to the third entry's id, and
     * selectTab then sets it to the category id of whichever tab is selected.
     */
    public static int musicId = 0;//获取音乐ID
    private List<InitInfoBean.MusicCategoryBean> titleList = new ArrayList<>();
    /**
     * When a swipe lands on a page, this sets that page as current again and repaints the tab row
     * to match.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int i) {
            musicSearchViewpager.setCurrentItem(i);
            selectTab(i);
        }

        public void onPageScrolled(int i, float v, int i1) {

        }

        public void onPageScrollStateChanged(int i) {

        }
    };

    /***
     * 初始化方法
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read first, and initView must run before setChangelView because the later
        // steps use the views that initView looks up.
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        mScreenWidth = PixelUtil.getScreenWidth(this);
        mContent = this;
        videoPathF = getIntent().getStringExtra("videoPath");
        totalTime = getIntent().getIntExtra("totalTime", totalTime);
        initView();
        setChangelView();
    }

    /***
     *UI初始化方法
     **/
    private void initView() {
        setTitle(R.mipmap.black_go_back, getString(R.string.activity_title_music), null, 0);
        imgMusicSearch = findViewById(R.id.music_search_image);
        imgMusicSearch.setOnClickListener(new OnClick());
        mRadioGroupContent = (LinearLayout) findViewById(R.id.radio_group_content);
        musicSearchViewpager = (ViewPager) findViewById(R.id.music_search_viewpager);
        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
    }

    /***
     *初始化方法
     **/
    private void setChangelView() {
        // titleList must be filled before either loop runs, because both create one tab or page
        // per entry, and entry i becomes tab i and page i.
        initColumnData();
        initTabColumn();
        initFragment();
    }

    /***
     *顶部滚动tab数据初始化
     **/
    private void initColumnData() {

        {
            InitInfoBean.MusicCategoryBean musicCategoryBean = new InitInfoBean.MusicCategoryBean();
            musicCategoryBean.id = WPTMusicSelectionFragment.USED;
            musicCategoryBean.categoryName = "用过";
            titleList.add(musicCategoryBean);
        }

        {
            InitInfoBean.MusicCategoryBean musicCategoryBean = new InitInfoBean.MusicCategoryBean();
            musicCategoryBean.id = WPTMusicSelectionFragment.LOCAL;
            musicCategoryBean.categoryName = "本地";
            titleList.add(musicCategoryBean);
        }

        {
            InitInfoBean.MusicCategoryBean musicCategoryBean = new InitInfoBean.MusicCategoryBean();
            musicCategoryBean.id = WPTMusicSelectionFragment.NET_WORK;
            musicCategoryBean.categoryName = "推荐";
            titleList.add(musicCategoryBean);
        }

        // Categories from settings are appended after the fixed three. A null or empty result adds
        // nothing, which leaves exactly three tabs.
        List<InitInfoBean.MusicCategoryBean> musicCategoryBeanList = SettingsUtil.getMusicType();
        if (musicCategoryBeanList != null && musicCategoryBeanList.size() > 0) {
            titleList.addAll(musicCategoryBeanList);
        }

        musicId = titleList.get(2).id;
    }

    /***
     *tab表初始化装填
     **/
    private void initTabColumn() {
        int padding = PixelUtil.dp2px(this, 10f);
        // Clearing first keeps a repeated call from adding a second set of tabs.
        mRadioGroupContent.removeAllViews();
        int count = titleList.size();
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroupContent);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout linear = new LinearLayout(this);
            linear.setOrientation(LinearLayout.VERTICAL);
            // The container's id is its position, while its text view and underline get the offset
            // ids described below.
            linear.setId(i);
            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // 标题文字id为i+1000，下划线id为i+100
            TextView columnTextView = new TextView(this);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(padding, 20, padding, 20);
            columnTextView.setId(i + 1000);
            columnTextView.setText(titleList.get(i).categoryName);
            columnTextView.setTextColor(getResources().getColor(R.color.black));

            // Each underline is 2dp tall, with 20px side margins, and it starts white, which is
            // the unselected look.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixelUtil.dp2px(mContext, 2.0f));
            params1.leftMargin = 20;
            params1.rightMargin = 20;
            TextView view = new TextView(this);
            view.setGravity(Gravity.BOTTOM);
            view.setPadding(2, 2, 2, 2);
            view.setId(i + 100);
            view.setBackgroundColor(getResources().getColor(R.color.white));

            linear.addView(columnTextView, params0);
            linear.addView(view, params1);
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }
            // Walks every tab on each click. The loop index equals each child's position, so i +
            // 100 and i + 1000 find that child's underline and text. The clicked tab turns gold
            // and moves the pager, and the other tabs turn white with deep-black text.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
                        View localView = mRadioGroupContent.getChildAt(i);
                        if (localView != v) {
                            localView.setSelected(false);
                            localView.findViewById(i + 100).setBackgroundColor((getResources().getColor(R.color.white)));
                            TextView localTextView = (TextView) localView.findViewById(i + 1000);
                            localTextView.setTextColor(getResources().getColor(R.color.deep_black));
                        } else {
                            localView.setSelected(true);
                            musicSearchViewpager.setCurrentItem(i);
                            localView.findViewById(i + 100).setBackgroundColor((getResources().getColor(R.color.gold)));
                            TextView localTextView = (TextView) localView.findViewById(i + 1000);
                            localTextView.setTextColor(getResources().getColor(R.color.gold));
                        }
                    }
                }
            });

            // Inserted at index i, so a child's position matches the ids it was given.
            mRadioGroupContent.addView(linear, i, params);
        }
    }

    /***
     *Fragment初始化
     **/
    private void initFragment() {
        // Cleared so the list holds exactly one fragment per titleList entry.
        fragments.clear();
        int count = titleList.size();
        for (int i = 0; i < count; i++) {
            Bundle data = new Bundle();
            WPTMusicSelectionFragment musicSearchFragment = new WPTMusicSelectionFragment();
            // "index" carries the category id (USED, LOCAL, NET_WORK or a settings id), not the
            // page position.
            data.putInt("index", titleList.get(i).id);
            musicSearchFragment.setArguments(data);
            fragments.add(musicSearchFragment);
        }
        // Music the user picked before is stored under this key. If any exists, the screen opens
        // on the "用过" tab instead of "推荐".
        List<MusicBean> musicBeans = SharedPreferencesUtil.getDataList(this, "UserMusicKey", MusicBean.class);
        if (ObjectUtils.isNotEmpty(musicBeans)) {
            mIndex = 0;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        WPTMusicSelectionFragmentAdapter mAdapter = new WPTMusicSelectionFragmentAdapter(fragmentManager, fragments);
        musicSearchViewpager.setAdapter(mAdapter);
        // The listener is attached after the first page is set, so selectTab is called directly to
        // paint the starting tab and set musicId.
        musicSearchViewpager.setCurrentItem(mIndex);
        musicSearchViewpager.addOnPageChangeListener(pageListener);
        selectTab(mIndex);
    }

    /***
     *顶部滚动tab状态
     **/
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
            // Centres the selected tab. For example, a tab with left 1000 and width 120 on a
            // 1080px screen gives 1000 + 60 - 540 = 520.
            View checkView = mRadioGroupContent.getChildAt(tab_postion);
            int width = checkView.getMeasuredWidth();
            int left = checkView.getLeft();
            int scrollX = left + width / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            View checkView = mRadioGroupContent.getChildAt(j);
            boolean ischeck;
            if (j == tab_postion) {
                // musicId changes only for the selected position. The other tabs just get a white
                // underline and deep-black text.
                musicId = titleList.get(j).id;
                ischeck = true;
                checkView.findViewById(100 + j).setBackgroundColor(getResources().getColor(R.color.gold));
                TextView textView = (TextView) checkView.findViewById(1000 + j);
                textView.setTextColor(getResources().getColor(R.color.gold));
            } else {
                ischeck = false;
                checkView.findViewById(100 + j).setBackgroundColor(getResources().getColor(R.color.white));
                TextView textView = (TextView) checkView.findViewById(1000 + j);
                textView.setTextColor(getResources().getColor(R.color.deep_black));
            }
            checkView.setSelected(ischeck);
        }
    }

    /**
     * Reacts only to the search icon, and any other id falls through to the default case.
     */
    public class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            OctopusASMEventPicker.trackViewOnClick(view);
            switch (view.getId()) {
                case R.id.music_search_image:
                    Intent intent = new Intent(WPTMusicSelectionActivity.this, WPTMusicDetailsActivity.class);
                    intent.putExtra("videoPathF", videoPathF);
                    // Request code 512 is the one onActivityResult checks for.
                    startActivityForResult(intent, 512);
                    overridePendingTransition(R.anim.fade_in_300ms, R.anim.hold);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_selection;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from request 512 is forwarded, with its data unchanged, before this
        // screen finishes. Any other result leaves the picker open.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
