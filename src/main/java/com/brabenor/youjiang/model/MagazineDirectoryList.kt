/*
 * Holds tagged article groups; isBuy stays mutable, while num is kept as a String.
 */
package com.brabenor.youjiang.model

import java.util.ArrayList

data class MagazineDirectoryList(val num:String,var isBuy:Int, val list:ArrayList<MagazineDirectoryBean>)
