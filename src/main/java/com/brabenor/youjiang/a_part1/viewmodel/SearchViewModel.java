/*
 * Backs a search screen by turning recommended tags from "search/show" and saved search keys from
 * ACache into styled, clickable TextViews that the UI observes. Clicking any such view posts its
 * text through uc.historyClickEvent. The history lives in listSearch, which saveSearchKey and
 * clearSearchHistory change and write back to the cache. Both of those need loadHistoryData to
 * have run first, because it creates mCache and listSearch; the constructor calls it. Typed text
 * sets ifSearchKeyInput, which decides whether the search/cancel button closes the page or starts
 * a search.
 */
package com.brabenor.youjiang.a_part1.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ACache;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;
import com.brabenor.youjiang.base.event.SingleLiveEvent;
import com.brabenor.youjiang.binding.command.BindingCommand;
import com.brabenor.youjiang.model.SearchRecommend;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel {
    /**
     * Holds the most recent key first, and saveSearchKey keeps at most 10 entries.
     */
    private ArrayList<String> listSearch;//历史搜索数据list

    private ACache mCache;
    private final String KEY_CACHE = "searchHistory";

    /**
     * A null value tells the UI there is no history to show.
     */
    public SingleLiveEvent<List<View>> historyViews = new SingleLiveEvent<>();//搜索历史 view
    /**
     * Fired on both success and failure, so the UI can stop waiting either way.
     */
    public SingleLiveEvent<Void> loadTagViewsSuccess = new SingleLiveEvent<>();//搜索推荐获取 是否完成 通知ui

    /**
     * Filled by craftsmanTagsViews, which appends to the list rather than replacing it when tags
     * exist.
     */
    public List<View> tagViews = new ArrayList<>();//匠人 推荐位
    public List<View> courseTagViews = new ArrayList<>();//课程 推荐位

    /**
     * True while the search box holds text.
     */
    public ObservableBoolean ifSearchKeyInput = new ObservableBoolean();//是否开始输入关键字

    public SearchViewModel(Application application) {
        super(application);
        loadRecommendData();
        loadHistoryData();
    }

    //获取 搜索推荐 数据
    private void loadRecommendData() {
        RetrofitUtil.post("search/show", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                SearchRecommend mSearchRecommend = new Gson().fromJson(response.toString(), SearchRecommend.class);

                // The craftsman and course lists are built before loadTagViewsSuccess fires, so
                // observers see both lists filled.
                craftsmanTagsViews(mSearchRecommend.getTags());
                courseTagsViews(mSearchRecommend.getCourseTags());
                loadTagViewsSuccess.call();
            }

            @Override
            public void onFailure(String tip, int code) {
                ToastUtil.show(tip);
                // On failure the tag lists are left untouched.
                loadTagViewsSuccess.call();
            }
        });

    }

    //绘制 课程 tag list
    private void courseTagsViews(List<String> list) {
        // A null or empty list clears any views built earlier and adds none.
        if (ListUtil.isEmpty(list)) {
            courseTagViews.clear();
            return;
        }
        List<View> listView = new ArrayList<>();
        for (int i = 0; i < ListUtil.getSize(list); i++) {
            TextView mTextView = new TextView(getApplication());
            mTextView.setBackgroundResource(R.drawable.round_f5f5f5_bg_3dp_corner);
            mTextView.setPadding(DpUtil.dp2px(14), DpUtil.dp2px(7), DpUtil.dp2px(14), DpUtil.dp2px(7));
            mTextView.setTextSize(13);
            mTextView.setMaxEms(12);
            mTextView.setMaxLines(1);
            mTextView.setTextColor(ContextCompat.getColor(getApplication(), R.color.text2));
            mTextView.setText(list.get(i));
            // The loop index is copied into an effectively final local so the click lambda can
            // capture it.
            int position = i;
            mTextView.setOnClickListener(v -> uc.historyClickEvent.setValue(list.get(position)));
            listView.add(mTextView);
        }
        courseTagViews.addAll(listView);
    }

    //绘制 匠人 tag list
    private void craftsmanTagsViews(List<String> list) {
        if (ListUtil.isEmpty(list)) {
            tagViews.clear();
            return;
        }
        List<View> listView = new ArrayList<>();
        for (int i = 0; i < ListUtil.getSize(list); i++) {
            TextView mTextView = new TextView(getApplication());
            mTextView.setBackgroundResource(R.drawable.round_f5f5f5_bg_3dp_corner);
            mTextView.setPadding(DpUtil.dp2px(14), DpUtil.dp2px(7), DpUtil.dp2px(14), DpUtil.dp2px(7));
            mTextView.setTextSize(13);
            mTextView.setMaxEms(12);
            mTextView.setMaxLines(1);
            mTextView.setTextColor(ContextCompat.getColor(getApplication(), R.color.text2));
            mTextView.setText(list.get(i));
            int position = i;
            mTextView.setOnClickListener(v -> uc.historyClickEvent.setValue(list.get(position)));
            listView.add(mTextView);
        }
        tagViews.addAll(listView);
    }

    //加载 历史搜索 数据
    private void loadHistoryData() {
        if (mCache == null) {
            mCache = ACache.get();
        }
        // Yields null when nothing has been cached yet, which the empty check below covers.
        listSearch = (ArrayList<String>) mCache.getAsObject(KEY_CACHE);
        if (ListUtil.isEmpty(listSearch)) {
            // A fresh list is needed so that saveSearchKey and clearSearchHistory have something
            // to change even when the cache was empty.
            listSearch = new ArrayList<>();
            historyViews.setValue(null);
            return;
        }
        List<View> listView = new ArrayList<>();
        for (int i = 0; i < ListUtil.getSize(listSearch); i++) {
            TextView mTextView = new TextView(getApplication());
            mTextView.setBackgroundResource(R.drawable.round_f5f5f5_bg_3dp_corner);
            mTextView.setPadding(DpUtil.dp2px(14), DpUtil.dp2px(7), DpUtil.dp2px(14), DpUtil.dp2px(7));
            mTextView.setTextSize(13);
            mTextView.setMaxEms(12);
            mTextView.setMaxLines(1);
            mTextView.setTextColor(ContextCompat.getColor(getApplication(), R.color.text2));
            mTextView.setText(listSearch.get(i));
            int position = i;
            // The key is looked up by index in listSearch at click time, not at build time.
            mTextView.setOnClickListener(v -> uc.historyClickEvent.setValue(listSearch.get(position)));
            listView.add(mTextView);
        }
        historyViews.setValue(listView);
    }

    //保存数据
    public void saveSearchKey(String key) {
        // Removing the key first moves a repeated search to the front instead of duplicating it:
        // [a, b, c] saving b gives [b, a, c].
        listSearch.remove(key);
        listSearch.add(0, key);
        // Trims everything past index 9; with 11 entries, only the oldest entry at index 10 is
        // dropped.
        if (listSearch.size() > 10) {
            listSearch.subList(10, listSearch.size()).clear();
        }
        mCache.put(KEY_CACHE, listSearch);
    }

    //清除搜索历史
    public void clearSearchHistory() {
        listSearch.clear();
        mCache.put(KEY_CACHE, listSearch);
        // Reloading from the now empty cache posts null to historyViews, so the UI hides the
        // history section.
        loadHistoryData();
    }

    public UIChangeObservable uc = new UIChangeObservable();//ui 事件 监听
    public static class UIChangeObservable {
        public SingleLiveEvent<String> historyClickEvent = new SingleLiveEvent<>();//历史搜索 点击事件
        public SingleLiveEvent<Void> searchEvent = new SingleLiveEvent<>();//键盘搜索 or 取消/搜索 点击事件
        public SingleLiveEvent<Void> clearHistoryDialogEvent = new SingleLiveEvent<>();//展示 清除历史 提示dialog
        public SingleLiveEvent<Void> switchSearchMode = new SingleLiveEvent<>();//切换搜索状态

        UIChangeObservable() {
        }
    }

    //搜索框点击 取消/搜索
    public BindingCommand searchOrCancel = new BindingCommand<>(() -> {
        // With no typed text the button acts as cancel and closes the page through the base UC
        // finish event. Otherwise it asks the UI to search.
        if (!ifSearchKeyInput.get()) {
            getUC().getFinishEvent().setValue(null);
            return;
        }
        uc.searchEvent.setValue(null);

    });
    //清除历史搜索
    public BindingCommand clearHistory = new BindingCommand<>(() -> {
        uc.clearHistoryDialogEvent.setValue(null);
    });
    //搜索框文案改变
    public BindingCommand<String> onSearchEditChange = new BindingCommand<>(s -> {
        // Any text switches to input mode. Clearing the box returns to history mode and rebuilds
        // the history views, so keys saved since the last load appear.
        if (s.length() > 0) {
            ifSearchKeyInput.set(true);
            return;
        }
        ifSearchKeyInput.set(false);
        uc.switchSearchMode.call();
        loadHistoryData();
    });
    //键盘 搜索点击
    public BindingCommand onKeyChanged = new BindingCommand<>(() -> {
        // Fired by the keyboard's search action, sharing searchEvent with the search button.
        uc.searchEvent.setValue(null);
    });
}
