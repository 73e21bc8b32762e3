/*
 * Names six order states, from all to afterSale, plus a static hot-patch redirect field.
 */
package com.brabenor.youjiang.a_order;

import com.meituan.robust.ChangeQuickRedirect;

public enum OrderStateEnum {
    all,
    waitPay,
    waitDeliver,
    waitConfirm,
    waitRate,
    afterSale;

    public static ChangeQuickRedirect changeQuickRedirect;
}
