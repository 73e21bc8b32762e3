/*
 * Loads a user's course list page by page for a given uri and reports the results through the
 * events in uc. setUri must be called before loadData, because uri is lateinit and is read on
 * every request. Each successful response adds its items to list, and page advances only when
 * items came back, so repeated loadData calls fetch successive pages. A click on llCourseAdd
 * raises imChatService and does not load anything.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.CourseList
import java.util.ArrayList
import java.util.HashMap

class CourseListViewModel(application: Application) : BaseViewModel(application), View.OnClickListener {
    private lateinit var uri: String
    /**
     * Holds the items from every page received so far and is posted as a whole after each
     * response.
     */
    private val list: MutableList<CourseList.ListBean>
    val uc: UIChangeObservable = UIChangeObservable()
    private var page = 1

    init {
        list = ArrayList()
    }

    fun setUri(uri: String) {
        this.uri = uri
    }

    //加载列表
    fun loadData() {
        var map = HashMap<String, String>()
        map["uri"] = uri
        map["page"] = page.toString()
        RetrofitUtil.post("course/get-user-course", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val bean = Gson().fromJson(data.toString(), CourseList::class.java)
                // A response that arrives while page is still 1 replaces the old items instead of
                // adding to them.
                if (page == 1) {
                    list.clear()
                }
                if (!ListUtil.isEmpty(bean.list)) {
                    list.addAll(bean.list)
                    //加载内容
                    uc.loadContent.call()
                    //没有更多
                    uc.noMore.setValue(bean.total <= (bean.size * page))
                    // Because this runs only after a non-empty response, an empty or failed
                    // request leaves the next call on the same page.
                    page += 1
                } else {
                    if (ListUtil.isEmpty(list)) {
                        uc.loadEmpty.call()
                    } else {
                        uc.noMore.setValue(true)
                    }
                }
                // Posted after every successful response, including empty ones, and always as the
                // same list instance.
                uc.listData.setValue(list)
            }

            // A failure changes neither page nor list; it only shows the message.
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }


    inner class UIChangeObservable : Any() {
        //加载空数据
        var loadEmpty: SingleLiveEvent<Void> = SingleLiveEvent()
        //加载内容
        var loadContent: SingleLiveEvent<Void> = SingleLiveEvent()
        //没有更多了
        var noMore: SingleLiveEvent<Boolean> = SingleLiveEvent()
        //im 聊天
        var imChatService: SingleLiveEvent<Void> = SingleLiveEvent()
        //list 数据
        var listData: SingleLiveEvent<List<CourseList.ListBean>> = SingleLiveEvent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llCourseAdd -> {
                uc.imChatService.call()
            }
        }
    }
}
