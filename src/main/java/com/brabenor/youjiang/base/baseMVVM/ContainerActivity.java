package com.brabenor.youjiang.base.baseMVVM;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brabenor.youjiang.b_statistics.BaseStatisticsActivity;

/**
 * Shows one fragment, named by its canonical class name in the extra "fragment"; the extra
 * "bundle" becomes its arguments. Opened by startContainerActivity of the MVVM base classes.
 * After a re-creation the fragment manager restores the fragment itself.
 */
public class ContainerActivity extends BaseStatisticsActivity {

    private static final String FRAGMENT_TAG = "content_fragment_tag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String fragmentName = getIntent().getStringExtra("fragment");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commit();
        }
    }
}
