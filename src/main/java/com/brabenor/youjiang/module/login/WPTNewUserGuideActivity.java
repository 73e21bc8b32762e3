package com.brabenor.youjiang.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.mainpage.adapter.ViewPagerAdapter;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.layout.CyButton;

import java.util.ArrayList;
import java.util.List;

public class WPTNewUserGuideActivity extends BaseActivityOld implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CyButton btnStartUse;
    private TextView jump;

    public int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6746, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            SharedPreferencesUtil.put(this, "versionCode", Tools.getAppVersionCode());
            initView();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6747, new Class[0], Void.TYPE).isSupported) {
            this.jump = (TextView) findViewById(R.id.jump_next);
            this.jump.setOnClickListener(this);
            this.btnStartUse = (CyButton) findViewById(R.id.btnStartUse);
            this.btnStartUse.setOnClickListener(this);
            ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
            LinearLayout layPoints = (LinearLayout) findViewById(R.id.layPoints);
            int[] imgs = {R.mipmap.guide_page1, R.mipmap.guide_page2, R.mipmap.guide_page3, R.mipmap.guide_page4, R.mipmap.guide_page5};
            List<View> guideItemViewList = new ArrayList<>();
            int i = 0;
            while (i < 5) {
                if (i == 0) {
                    View guideItem = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
                    ((RelativeLayout) guideItem.findViewById(R.id.guide_item_layout)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_4c9efd));
                    ((ImageView) guideItem.findViewById(R.id.guideIcon)).setImageResource(imgs[i]);
                    guideItemViewList.add(guideItem);
                } else if (i == 1) {
                    View guideItem2 = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
                    ((RelativeLayout) guideItem2.findViewById(R.id.guide_item_layout)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_4c9efd));
                    ((ImageView) guideItem2.findViewById(R.id.guideIcon)).setImageResource(imgs[i]);
                    guideItemViewList.add(guideItem2);
                } else if (i == 2) {
                    View guideItem3 = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
                    ((RelativeLayout) guideItem3.findViewById(R.id.guide_item_layout)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_4c9efd));
                    ((ImageView) guideItem3.findViewById(R.id.guideIcon)).setImageResource(imgs[i]);
                    guideItemViewList.add(guideItem3);
                } else if (i == 3) {
                    View guideItem4 = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
                    ((RelativeLayout) guideItem4.findViewById(R.id.guide_item_layout)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_4c9efd));
                    ((ImageView) guideItem4.findViewById(R.id.guideIcon)).setImageResource(imgs[i]);
                    guideItemViewList.add(guideItem4);
                } else {
                    View guideItem5 = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
                    ((RelativeLayout) guideItem5.findViewById(R.id.guide_item_layout)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_4c9efd));
                    ((ImageView) guideItem5.findViewById(R.id.guideIcon)).setImageResource(imgs[i]);
                    guideItemViewList.add(guideItem5);
                }
                i++;
            }
            viewPager.setAdapter(new ViewPagerAdapter(guideItemViewList));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6749, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        int count = layPoints.getChildCount();
                        for (int i = 0; i < count; i++) {
                            layPoints.getChildAt(i).setBackgroundResource(i == position ? R.drawable.point_select : R.drawable.point_normal);
                        }
                        if (position == 4) {
                            WPTNewUserGuideActivity.this.btnStartUse.setVisibility(View.VISIBLE);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(800);
                            WPTNewUserGuideActivity.this.btnStartUse.startAnimation(alphaAnimation);
                            WPTNewUserGuideActivity.this.jump.setVisibility(View.INVISIBLE);
                            return;
                        }
                        WPTNewUserGuideActivity.this.btnStartUse.setVisibility(View.INVISIBLE);
                        WPTNewUserGuideActivity.this.jump.setVisibility(View.VISIBLE);
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6748, new Class[]{View.class}, Void.TYPE).isSupported) {
            OctopusASMEventPicker.trackViewOnClick(view);
            if (view == this.btnStartUse) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (view == this.jump) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }
}
