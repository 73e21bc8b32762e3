@file:JvmName("DoubleExtensions")

package com.brabenor.youjiang.ext

import java.text.DecimalFormat

fun Double.twoDecimal(): String {
    // Rounds half-even with the default locale's separator; 2.5 gives "2.50".
    return DecimalFormat("0.00").format(this)
}

fun Double.oneDecimal(): String {
    return DecimalFormat("0.0").format(this)
}

// Groups thousands and keeps at most two decimals.
fun Double.priceSepara(): String {
    return DecimalFormat(",###.##").format(this)
}
