/*
 * Fragment version of the page tracking, which also follows the visibility hint used when
 * fragments are switched inside one activity. onCreate captures the previous current page as the
 * parent and this fragment's route. onStart writes both and reports once, only if the fragment is
 * visible and its route is non-empty. setUserVisibleHint re-reads the parent and reports on every
 * switch to visible, with no first-time limit.
 */
package com.brabenor.youjiang.b_statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.b_util.YJStatisticsUtil;

public class BaseStatisticsFragment extends Fragment {

    private String currentPage = "";
    private String parentPage = "";
    private boolean isCreate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The route is captured only here, so getPageRoute must already return its value by
        // onCreate.
        enterActivity();
    }
    /**
     * 进入了当前页面
     */
    private void enterActivity() {
        parentPage = YJStatisticsUtil.getCurrentPage();
        currentPage = getPageRoute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when the fragment starts hidden, in which case its first report comes from
        // setUserVisibleHint instead.
        if (getUserVisibleHint() && !StringUtil.isEmpty(currentPage)) {//在同一个activity来回切换时，用户可见时，用此处记录当前页
            YJStatisticsUtil.setParentPage(parentPage);
            YJStatisticsUtil.setCurrentPage(currentPage);
            if (isCreate) {
                if (!StringUtil.isEmpty(currentPage)) {
                    reportVisit();
                }
            }
        }
        // Cleared even when the branch was skipped, so a later onStart never reports for this
        // fragment.
        isCreate = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before onCreate see an empty currentPage and do nothing.
        if (isVisibleToUser && !StringUtil.isEmpty(currentPage)) {//在同一个activity来回切换时，用户可见时，用此处记录当前页
            // Unlike onStart, which uses the parent captured at onCreate, this takes whichever
            // page was current at the moment of showing.
            parentPage = YJStatisticsUtil.getCurrentPage();
            YJStatisticsUtil.setParentPage(parentPage);
            YJStatisticsUtil.setCurrentPage(currentPage);
            if (!StringUtil.isEmpty(currentPage)) {
                // Reports on each switch to visible. For example, a fragment that is shown, swiped
                // away and swiped back reports twice from here.
                reportVisit();
            }
        }
    }

    private void reportVisit() {
        YJStatisticsUtil.reportVisit(currentPage, getStatisticsData());
    }

    /**
     * 子类复写此方法
     */
    public String getPageRoute() {
        return "";
    };

    /**
     * 子类复写此方法
     */
    public JsonObject getStatisticsData() {
        return null;
    }

}
