/*
 * Hosts the mine tab as a shell whose only content is one child fragment placed in flContainer.
 * changeType picks that child: a user home page, an artisan home page,
 * ArtisanDeadHomePageFragment, or an organisation home page. onActivityCreated obtains the child
 * fragment manager and then shows the user home page, so the manager exists before changeType runs
 * from there. refresh, share and visibility changes are forwarded to whichever child is current.
 * Statistics data for this page carries only the userUri from SettingsUtil.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface;
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface;

public class MineFragment extends BaseFragment implements UserTypeChangeInterface{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Child fragment manager, set in onActivityCreated and null until then. changeType needs it.
     */
    private FragmentManager fm;
    /**
     * The home page currently in flContainer. It is null until the first changeType call.
     */
    private Fragment currentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Robust patch guard: a supported redirect supplies the view, and the inflation below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3287, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3288, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        fm = getChildFragmentManager();
        SettingsUtil.getApproveStatus();
        if (SettingsUtil.getOrgStatus() != 3) {
            SettingsUtil.getOrgStatus();
        }
        // Always starts on the user home page (type 1), after the manager above is assigned.
        changeType(1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3289, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Forwards visibility to the child page. This requires currentFragment to have been set by
        // an earlier changeType call.
        currentFragment.setUserVisibleHint(!hidden);
    }

    @Override
    public JsonObject getStatisticsData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3290, new Class[0], JsonObject.class);
        if (result.isSupported) {
            return (JsonObject) result.result;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userUri", SettingsUtil.getUserUri());
        return jsonObject;
    }

    /**
     * Delegates to the current child. The cast requires that child to implement MinePageInterface.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3291, new Class[0], void.class).isSupported) {
            return;
        }
        ((MinePageInterface) currentFragment).refresh();
    }

    /**
     * Delegates in the same way as refresh, asking the current child page to share.
     */
    public void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3292, new Class[0], void.class).isSupported) {
            return;
        }
        ((MinePageInterface) currentFragment).share();
    }

    @Override
    public void changeType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3293, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Type 1 leaves the status bar as it is. Other types switch to dark status bar text and a
        // translucent bar over the image, passing 0xFFFFFF as the color.
        if(type != 1) { //1为用户端主页，其他、都为透明沉浸式
            StatusBarTextUtil.setDarkText(getActivity());
            StatusBarColorUtil.setTranslucentForImageView(getActivity(),0xFFFFFF,null);
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // Every call builds a new instance, even for the same type, so the page's state starts
        // fresh. A value outside 1..4 keeps the previous currentFragment.
        if (type == 1) {
            currentFragment = new UserHomePageFragment();
        } else if (type == 2) {
            currentFragment = new ArtisanHomePageFragment();
        } else if (type == 3) {
            currentFragment = new ArtisanDeadHomePageFragment();
        } else if (type == 4) {
            currentFragment = new OrgHomePageFragment();
        }
        // replace removes whatever child is in flContainer before adding the new one. commit
        // schedules the transaction rather than running it at once.
        transaction.replace(R.id.flContainer, currentFragment);
        transaction.commit();
    }
}
