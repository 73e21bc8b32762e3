/*
 * Keeps one static list of order items for each order state and returns the list for a given
 * state. Because the lists are static, every caller and instance shares them, and changes made
 * through a returned list are seen by all later callers. A state with no case gets a new empty
 * list on each call, so changes to that list are not kept.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.baseMVP.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseListBaseModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static List<OrderBean.ItemBean> listAll = new ArrayList<>();
    private static List<OrderBean.ItemBean> listWaitPay = new ArrayList<>();
    private static List<OrderBean.ItemBean> listWaitDeliver = new ArrayList<>();
    private static List<OrderBean.ItemBean> listWaitConfirm = new ArrayList<>();
    private static List<OrderBean.ItemBean> listAfterSale = new ArrayList<>();

    public static List<OrderBean.ItemBean> getList(OrderStateEnum orderStateEnum) {

        // A supported patch returns the list instead; no instance is passed because the method is
        // static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{orderStateEnum}, null, changeQuickRedirect, true, 6152, new Class[]{OrderStateEnum.class}, List.class);
        if (proxy.isSupported) {
            return (List<OrderBean.ItemBean>) proxy.result;
        }
        // A null orderStateEnum throws NullPointerException here, since switching on an enum reads
        // its ordinal.
        switch (orderStateEnum) {
            case all:
                return listAll;
            case waitPay:
                return listWaitPay;
            case waitDeliver:
                return listWaitDeliver;
            case waitConfirm:
                return listWaitConfirm;
            case afterSale:
                return listAfterSale;
            default:
                // A fresh list on each call, unlike the shared lists above.
                return new ArrayList<>();
        }

    }
}
