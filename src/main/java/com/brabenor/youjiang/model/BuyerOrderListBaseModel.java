/*
 * Holds one order list per order state in static fields, so every instance and caller sees the
 * same lists. getList maps an OrderStateEnum to its list and returns the live list object rather
 * than a copy. Anything added to or cleared from the returned list is therefore visible to all
 * later callers for that state.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.baseMVP.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderListBaseModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each static list belongs to one state, and the static initializer creates all six before any
     * getList call.
     */
    private static List<BuyersOrderModel.ItemBean> listAfterSale;
    private static List<BuyersOrderModel.ItemBean> listAll;
    private static List<BuyersOrderModel.ItemBean> listWaitConfirm;
    private static List<BuyersOrderModel.ItemBean> listWaitDeliver;
    private static List<BuyersOrderModel.ItemBean> listWaitPay;
    private static List<BuyersOrderModel.ItemBean> listWaitRate;

    static {
        // Runs once when the class loads, so the lists start empty and the same list objects are
        // kept for the life of the process.
        List<BuyersOrderModel.ItemBean> afterSale;

        listAll = new ArrayList();
        List<BuyersOrderModel.ItemBean> waitPay = new ArrayList();
        listWaitPay = waitPay;
        List<BuyersOrderModel.ItemBean> waitDeliver = new ArrayList();
        listWaitDeliver = waitDeliver;
        List<BuyersOrderModel.ItemBean> waitConfirm = new ArrayList();
        listWaitConfirm = waitConfirm;
        List<BuyersOrderModel.ItemBean> waitRate = new ArrayList();
        listWaitRate = waitRate;
        afterSale = new ArrayList();
        listAfterSale = afterSale;
    }

    /**
     * Returns the shared list for the given state. Example: getList(waitPay) twice yields the same
     * object both times. Before the switch, PatchProxy may supply a replacement result instead.
     */
    public static List<BuyersOrderModel.ItemBean> getList(OrderStateEnum stateEnum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stateEnum}, null, changeQuickRedirect, true, 5876, new Class[]{OrderStateEnum.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        switch (stateEnum) {
            case all:
                return listAll;
            case waitPay:
                return listWaitPay;
            case waitDeliver:
                return listWaitDeliver;
            case waitConfirm:
                return listWaitConfirm;
            case waitRate:
                return listWaitRate;
            case afterSale:
                return listAfterSale;
            // A state with no case here gets a new empty list on every call, so items added to it
            // are not kept.
            default:
                return new ArrayList();
        }
    }
}
