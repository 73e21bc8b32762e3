/*
 * Fragments on a search screen implement this to run or clear searches.
 */
package com.brabenor.youjiang.a_part1.fragment

/**
 * 搜索界面的Fragment接口
 */
interface SearchFragmentInterface {
    fun search(key:String)
    fun reset()
}
