/*
 * Backs the follow screen by posting one request per method through RetrofitUtil and publishing
 * the parsed result on a SingleLiveEvent that the view observes. follow calls the add endpoint and
 * hides the tapped view on success. The three loaders fill recommendArtisan, myFollowList and
 * followTopShow from their endpoints. filtrateVideo then turns the raw JsonObject list that
 * myFollowList delivers into VideoDetail items carrying their recent comments. Each LiveEvent is
 * set from the callback, so observers see one value per response.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;
import com.brabenor.youjiang.base.event.SingleLiveEvent;
import com.brabenor.youjiang.model.FollowRecommendArtisan;
import com.brabenor.youjiang.model.FollowTopShow;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FollowViewModel extends BaseViewModel {


  public SingleLiveEvent<Void> refreshAdapter             = new SingleLiveEvent<>();
  public SingleLiveEvent<List<FollowRecommendArtisan>> recommendArtisan = new SingleLiveEvent<>();

  public SingleLiveEvent<List<JsonObject>> myFollowList          = new SingleLiveEvent<>();
  public SingleLiveEvent<Boolean>          followListRefreshing  = new SingleLiveEvent<>();
  public SingleLiveEvent<FollowTopShow>    followTopShow         = new SingleLiveEvent<>();

  /**
   * Shared Gson used by filtrateVideo to parse the comment arrays; the other methods build their
   * own Gson per response.
   */
  private  Gson                   gson                 = new Gson();

  public FollowViewModel(Application application) {
    super(application);
  }

  /**
   * 关注操作
   * @param uri
   */
  public void follow(View view, String uri) {

    Map<String, String> params = new LinkedHashMap<String, String>();
    params.put("uri", uri);

    // The request uses the tapped view's Context. On code 0 that same view is hidden so the follow
    // control disappears; any other code shows the server message instead.
    RetrofitUtil.post(view.getContext(), "follow/add", params, new OnRetrofitCallback() {
      @Override public void onResponse(BaseModel baseModel) {
        if (baseModel.code == 0) {
          ToastUtil.show("已关注");
          view.setVisibility(View.GONE);
        } else {
          ToastUtil.show(baseModel.msg);
        }
      }

      @Override public void onFailure(Throwable throwable) {
        ToastUtil.show("请检查网络连接是否正常");
      }

      @Override public void onFinish() {

      }
    });

  }

  /**
   * 加载为您推荐的艺人
   */
  public void loadRecommendArtisan() {

    RetrofitUtil.post("artisan/list-recommend", null, new OnNetworkCallback() {
      @Override public void onResponse(JsonElement data) {
        Gson gson = new Gson();
        // Expects the response data to be an object whose list field is an array of artisans; that
        // array is serialized back to a string and parsed into the typed list.
        List<FollowRecommendArtisan> artisanList = gson.fromJson(data.getAsJsonObject().get("list").toString(), new TypeToken<List<FollowRecommendArtisan>>() {
        }.getType());
        recommendArtisan.setValue(artisanList);
      }

      @Override public void onFailure(String error, int errorCode) {
        ToastUtil.show(error);
      }
    });
  }

  /**
   * 加载我的视频列表
   * @param lastId
   */
  public void loadMyVideoList(boolean isRefreshing, String lastId) {

    Map<String, String> params = new LinkedHashMap<>();
    // lastId is the paging cursor sent to the server for the next batch of followed items.
    params.put("lastId", lastId);

    RetrofitUtil.post("follow/index-follow", params, new OnNetworkCallback() {
      @Override public void onResponse(JsonElement data) {

        // Elements are kept as raw JsonObjects so filtrateVideo can later choose items by their
        // bizType field.
        JsonArray      array  = data.getAsJsonObject().getAsJsonArray("list");
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement jsonElement : array) {
          result.add(jsonElement.getAsJsonObject());
        }
        myFollowList.setValue(result);
      }
    });
  }


  public void requestGuideAndLivingData() {
    RetrofitUtil.post("follow/show", null, new OnNetworkCallback() {
      @Override public void onResponse(JsonElement data) {
        // The whole data object maps onto FollowTopShow; the outer field is reached through
        // FollowViewModel.this because the local variable has the same name.
        FollowTopShow followTopShow = new Gson().fromJson(data.toString(),FollowTopShow.class);
        FollowViewModel.this.followTopShow.setValue(followTopShow);
      }
    });
  }

  /**
   * 从关注列表中筛选出视频（bizType 为 1），并附上其最近评论
   *
   * @param allVideoList 输出的视频列表，会先被清空
   * @param commentList  关注列表数据
   */
  public void filtrateVideo(ArrayList<VideoDetail> allVideoList, List<JsonObject> commentList) {
    // The output list is emptied first, so each call replaces its contents rather than appending
    // to them.
    allVideoList.clear();
    for (JsonObject jsonObject : commentList) {
      // Only entries with bizType 1 become videos; for example, entries with bizType values 1, 2,
      // 1 yield two VideoDetail items.
      if (jsonObject.get("bizType").getAsInt() == 1) {
        VideoDetail videoDetail = new Gson().fromJson(jsonObject.toString(), VideoDetail.class);
        String      commentRecentJson              = jsonObject.get("commentRecent").toString();
        // commentList can still be null after Gson parsing, so it is created before the
        // commentRecent entries are appended to whatever the parsed object already holds.
        if(videoDetail.commentList==null) videoDetail.commentList = new ArrayList<>();
        videoDetail.commentList.addAll(gson.fromJson(commentRecentJson, new TypeToken<List<VideoComment>>() {
            }.getType()));
          allVideoList.add(videoDetail);
      }
    }

  }
}
