/*
 * Groups articles under one tag in a mutable ArrayList of entries.
 */
package com.brabenor.youjiang.model

import java.util.ArrayList

data class MagazineDirectoryBean(
    val tag: String,
    val list: ArrayList<MagazineArticalBean>
)
