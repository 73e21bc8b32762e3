/*
 * Base for the user-center tabs: the host reloads a tab for a uri and scrolls it back to the top.
 */
package com.brabenor.youjiang.a_part4.fragment;

import com.brabenor.yjlibrary.BaseFragment;

public abstract class UserCenterChildBaseFragment extends BaseFragment {

    public abstract void refreshData(String uri);
    public abstract void scrollTop();

}
