/*
 * Screen that inflates its layout through data binding and places one MineFragment in the
 * flContainer frame. Clicks go to the base handler, so the back button closes it.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.brabenor.yjlibrary.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.fragment.MineFragment;
import com.brabenor.youjiang.databinding.ActivityMineBinding;

public class MineActivity extends BaseActivity {

    private FragmentManager fm;
    private ActivityMineBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_mine);
        initView();
    }

    private void initView() {
        // The fragment is added, not replaced, and committed right away in onCreate, after
        // bindView has set the layout that holds flContainer.
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.flContainer, new MineFragment());
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
