/*
 * Process-wide holder that pairs a video list with a loader for each of five screens. A screen
 * stores its list and provider through the matching setter, and a later consumer reads both back
 * to continue paging or react to the current video. Each pair is only references kept as given, so
 * every getter returns null until its setter has run. One provider pattern serves all screens:
 * loadMore fetches the next page and onVideoSelected reports the position in view.
 */
package com.brabenor.youjiang.a_part1.provider;

import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.List;

public class VideoDataRespository {
    private VideoDataRespository() {
    }

    private static VideoDataRespository instance;

    /**
     * The instance is created on the first call and every later call returns that same object.
     */
    public static VideoDataRespository getInstance() {
        if (instance == null) {
            instance = new VideoDataRespository();
        }
        return instance;
    }

    //首页 list
    private List<VideoDetail> listDataHomePage;
    private DataProvider providerHomePage;

    /**
     * List and provider are replaced together, so a getter pair always reflects the same setter
     * call.
     */
    public void setHomePageProvider(List<VideoDetail> listData, DataProvider provider) {
        this.listDataHomePage = listData;
        this.providerHomePage = provider;
    }

    public List<VideoDetail> getHomePagerListData() {
        return listDataHomePage;
    }

    public DataProvider getHomePageProvider() {
        return providerHomePage;
    }

    //关注页 list
    private List<VideoDetail> listDataFollowPage;
    private DataProvider providerFollowPage;

    public void setFollowPageProvider(List<VideoDetail> listData, DataProvider provider) {
        this.listDataFollowPage = listData;
        this.providerFollowPage = provider;
    }

    public List<VideoDetail> getFollowPagerListData() {
        return listDataFollowPage;
    }

    public DataProvider getFollowPageProvider() {
        return providerFollowPage;
    }

    //首页-我 list
    private List<VideoDetail> listDataMineFragment;
    private DataProvider providerMineFragment;

    public void setMineFragmentProvider(List<VideoDetail> listData, DataProvider provider) {
        this.listDataMineFragment = listData;
        this.providerMineFragment = provider;
    }

    public List<VideoDetail> getMineFragmentListData() {
        return listDataMineFragment;
    }

    public DataProvider getMineFragmentProvider() {
        return providerMineFragment;
    }

    //个人中心 list
    private List<VideoDetail> listDataUserCenter;
    private DataProvider providerUserCenter;

    public void setUserCenterProvider(List<VideoDetail> listData, DataProvider provider) {
        this.listDataUserCenter = listData;
        this.providerUserCenter = provider;
    }

    public List<VideoDetail> getUserCenterListData() {
        return listDataUserCenter;
    }

    public DataProvider getUserCenterProvider() {
        return providerUserCenter;
    }

    //话题详情 list
    private List<VideoDetail> listDataTopic;
    private DataProvider providerTopic;

    public void setTopicProvider(List<VideoDetail> listData, DataProvider provider) {
        this.listDataTopic = listData;
        this.providerTopic = provider;
    }

    public List<VideoDetail> getTopicListData() {
        return listDataTopic;
    }

    public DataProvider getTopicProvider() {
        return providerTopic;
    }

    /**
     * Each screen supplies its own paging logic through loadMore; onVideoSelected does nothing by
     * default, so a subclass overrides it only when it needs the position.
     */
    public abstract static class DataProvider {
        public abstract void loadMore(OnRetrofitCallback mRetrofitCallback);

        //当前处于的视频位置
        public void onVideoSelected(int position) {
        }
    }

}
