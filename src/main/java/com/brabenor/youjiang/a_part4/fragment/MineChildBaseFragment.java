/*
 * Requires each child list to support reloading and scrolling to top.
 */
package com.brabenor.youjiang.a_part4.fragment;

import com.brabenor.yjlibrary.BaseFragment;

public abstract class MineChildBaseFragment extends BaseFragment {
    abstract void refreshData();
    abstract void scrollTop();
}
