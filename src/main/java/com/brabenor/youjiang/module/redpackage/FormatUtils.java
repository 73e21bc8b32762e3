/*
 * Formats an amount divided by 100 as a two-decimal string.
 */
package com.brabenor.youjiang.module.redpackage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

public class FormatUtils {
    public static String changeF2Y(Long amount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{amount}, null, changeQuickRedirect, true, 7254, new Class[]{Long.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Division by 100 always terminates, so no rounding mode is needed there; setScale then
        // pads to two places: 12345 gives "123.45", 100 gives "1.00".
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
