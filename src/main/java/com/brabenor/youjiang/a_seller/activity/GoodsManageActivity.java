/*
 * Seller goods management screen: a view pager holds three tabs, each a GoodsManageFragment built
 * with a status code. A title-bar button opens the goods creation flow. Pressing it goes through
 * the goods-manage permission check, and GoodsCreate1Activity starts only when that check allows
 * it.
 */
package com.brabenor.youjiang.a_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_seller.fragment.GoodsManageFragment;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.databinding.ActivityGoodsManageBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageActivity extends BaseActivity {
    private ActivityGoodsManageBinding bind;
    private Button btnPublish;
    /**
     * Pages are kept in tab order; the pager adapter and the tab titles passed to setViewPager
     * both rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityGoodsManageBinding) bindView(R.layout.activity_goods_manage);
        setTitle("商品管理");
        init();
    }

    private void init() {
        btnPublish = findViewById(R.id.titleBarRightBtn);
        btnPublish.setText("发布商品");
        btnPublish.setTextSize(14);
        btnPublish.setTextColor(ContextCompat.getColor(this, R.color.gold));
        // Horizontal padding and the icon gap are given in dp and converted to pixels.
        btnPublish.setPadding(DpUtil.dp2px(10), 0, DpUtil.dp2px(10), 0);
        btnPublish.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_add_2, 0, 0, 0);
        btnPublish.setCompoundDrawablePadding(DpUtil.dp2px(4));
        btnPublish.setOnClickListener(this);
        btnPublish.setVisibility(View.VISIBLE);

        // tabs: 1 on sale, 2 sold out, 3 off shelf
        GoodsManageFragment onSaleFragment = GoodsManageFragment.newInstance(1);
        GoodsManageFragment soldOutFragment = GoodsManageFragment.newInstance(2);
        GoodsManageFragment offShelfFragment = GoodsManageFragment.newInstance(3);

        // The add order must match the title array: on sale, sold out, off shelf.
        fragments.add(onSaleFragment);
        fragments.add(soldOutFragment);
        fragments.add(offShelfFragment);

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        bind.viewpager.setAdapter(pagerAdapter);
        // Tab titles are matched to pages by index.
        bind.layoutTab.setViewPager(bind.viewpager, new String[]{"在售", "已售罄", "已下架"});
        bind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        bind.viewpager.setOffscreenPageLimit(3);

    }

    private void checkPublishPermission(){
        CheckPermission.checkGoodsManagePermission(mContext, new CheckPermission.OnPermissionCheckCallback() {
            @Override
            public void onPermissionAllow() {
                // Starts the first creation step without requesting a result, so this screen is
                // not told whether publishing succeeded.
                startActivity(new Intent(mContext,GoodsCreate1Activity.class));
            }

            @Override
            public void onPermissionCheckFinish() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; this method then acts only on the right title button.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.titleBarRightBtn) {
            checkPublishPermission();
        }
    }
}
