/*
 * Shows the user's follows as two pages, users and topics, in a ViewPager with a tab strip on top.
 * The fragments list and the tab title array are in the same order, so index 0 is the user page
 * and index 1 the topic page, and adding a page means extending both together. Switching pages
 * hides the soft keyboard.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.fragment.MyFollowTopicFragment;
import com.brabenor.youjiang.a_part4.fragment.MyFollowUserFragment;
import com.brabenor.youjiang.databinding.ActivityMyFollowBinding;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    private ActivityMyFollowBinding bind;
    /**
     * Filled once in initView and handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_my_follow);

        setTitle("我的关注");

        initView();
    }


    private void initView() {
        MyFollowUserFragment userFragment = new MyFollowUserFragment();
        MyFollowTopicFragment topicFragment = new MyFollowTopicFragment();

        fragments.add(userFragment);
        fragments.add(topicFragment);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        bind.viewpager.setAdapter(adapter);
        // The titles pair with pages by position and must match the order in fragments.
        bind.layoutTab.setViewPager(bind.viewpager, new String[]{"用户", "话题"});

        bind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on each page change, whichever page was selected.
                KeyboardUtil.hide(MyFollowActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




}
