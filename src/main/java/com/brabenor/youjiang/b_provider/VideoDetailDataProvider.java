/*
 * Contract for supplying video detail data, where refresh and loadMore each report through the
 * callback they receive.
 */
package com.brabenor.youjiang.b_provider;

import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;

/**
 * 视频详情页数据提供接口
 */
public interface VideoDetailDataProvider {

    void refresh(OnRetrofitCallback onRetrofitCallback);

    void loadMore(final OnRetrofitCallback onRetrofitCallback);
}
