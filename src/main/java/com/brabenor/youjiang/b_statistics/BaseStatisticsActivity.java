/*
 * Tracks page routes for statistics at the activity level. onCreate and onNewIntent record the
 * page that was current before as the parent, and record this activity's own route as current.
 * Every onStart writes both back into YJStatisticsUtil, so returning to this activity makes it
 * current again. A visit is reported only on the first onStart, and only when the subclass returns
 * a non-empty route from getPageRoute.
 */
package com.brabenor.youjiang.b_statistics;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.brabenor.wpt.octopus.asm.OctopusPickerHelper;
import com.brabenor.wpt.octopus.request.OctopusReqSinglePageConfig;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.b_util.YJStatisticsUtil;

/**
 * 统计相关的基CV类
 */

public class BaseStatisticsActivity extends AppCompatActivity {

    private String currentPage = "";
    private String parentPage = "";
    /**
     * True until the first onStart. onNewIntent never resets it, so re-entering a singleTask
     * activity updates the pages without reporting again.
     */
    private boolean isCreate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onStart overwrites the shared current page, so YJStatisticsUtil still holds
        // the previous page here.
        enterActivity();
        OctopusReqSinglePageConfig.INSTANCE.initPageConfig(this);
        OctopusPickerHelper.INSTANCE.reportVisit(this);
    }

    /**
     * 在singleTask 此方法会执行
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        enterActivity();
    }

    /**
     * 进入了当前页面
     */
    private void enterActivity() {
        parentPage = YJStatisticsUtil.getCurrentPage();//获取之前页面
        currentPage = getPageRoute();//记录当前页面
    }

    @Override
    public void onStart() {
        YJStatisticsUtil.setParentPage(parentPage);//当从其他地方跳转到此页，当前页将变为父页面
        YJStatisticsUtil.setCurrentPage(currentPage);//设置当前页面
        if (isCreate) {
            // Checks getPageRoute() again instead of currentPage, so both must give the same route
            // for the report to match.
            if (!StringUtil.isEmpty(getPageRoute())) {
                reportVisit();
            }
        }
        isCreate = false;

        super.onStart();
    }


    private void reportVisit() {
        YJStatisticsUtil.reportVisit(currentPage, getStatisticsData());
    }

    /**
     * 子类复写此方法
     */
    public String getPageRoute() {
        // An empty route suppresses the visit report, but an empty string is still written as the
        // current page on each start.
        return "";
    };

    /**
     * 子类复写此方法
     */
    public JsonObject getStatisticsData() {
        return null;
    }
}
