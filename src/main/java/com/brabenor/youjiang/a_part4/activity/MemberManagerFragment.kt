/*
 * Shows one of three member lists of an organization and lets the user act on each row, choosing
 * the list by the int "type" kept in the fragment arguments. Type 0 is the pending invitation list
 * with invite headers, type 1 is the manage list with a search bar, and type 2 is the manage list
 * sent with the other isRescission value. Becoming visible, resuming, pull-to-refresh, load-more,
 * search and EventBus event 51 all lead to a paged POST built from the shared page and keyword
 * fields. GsonUtil parses each reply into a list model, and handleResult replaces or appends the
 * adapter data. Row actions from the adapter each post to their own endpoint, then remove or
 * redraw that row and tell the host activity, which must implement IMemberManagerListener, to
 * refresh its member count.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.ClearEditText
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.activity.LiveMemberAddActivity
import com.brabenor.youjiang.a_live.view.InvitationLetterDialog
import com.brabenor.youjiang.a_part4.adapter.MemberManagerAdapter
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.hideSoftKeyboard
import com.brabenor.youjiang.interfaces.IMemberManagerListener
import com.brabenor.youjiang.model.AgencyMemberList
import com.brabenor.youjiang.model.InvitationMember
import com.brabenor.youjiang.model.InvitationMemberList
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.b_view.CommonAlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_member_manager.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loading is driven by pager visibility rather than by the view lifecycle alone, so the visible
 * flag and page field together decide what is requested next.
 */
class MemberManagerFragment : BaseFragment() {
    /**
     * Set from the host activity in initData, so the ?. calls before that do nothing.
     */
    private var memberNumberRefresh: IMemberManagerListener? = null
    private var searchHeader: View? = null
    /**
     * Last value reported by setUserVisibleHint, so onResume only reloads the tab the user is
     * actually looking on.
     */
    private var visible = false

    // Kept in the arguments, which the fragment gets back when it is re-created after a
    // configuration change or process restore.
    private val type: Int
        get() = arguments?.getInt("type") ?: 0

    companion object {
        /**
         * Storing type in the arguments, not a field, lets the type getter and the lazy adapter
         * read it again after the fragment is re-created.
         */
        fun newInstance(type: Int): MemberManagerFragment {
            val fragment = MemberManagerFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    /**
     * Each time the page becomes visible it reloads with the current page value, then drops focus
     * from the search box.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser

        if (isVisibleToUser) {
            loadData()

            // Runs after the load is started and is delayed, so the keyboard is hidden even if the
            // search box had focus when the tab switched.
            closeFocusable()
        }
    }

    /**
     * Returning to the activity reloads only when this fragment was last reported visible; hidden
     * tabs wait for setUserVisibleHint.
     */
    override fun onResume() {
        super.onResume()

        if (visible) {
            loadData()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = context!!
        var parent = container
        // 没有父容器时借用 Activity 的 decorView 作为布局参数来源
        if (parent == null && ctx is Activity) {
            parent = ctx.window.decorView as ViewGroup
        }
        // attachToRoot is false, so the parent only supplies layout params and the fragment system
        // adds the view itself.
        return LayoutInflater.from(ctx).inflate(R.layout.fragment_member_manager, parent, false)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so events reach handlerEvent only
        // while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The adapter is created on first use, with the type that newInstance put in the arguments.
     */
    private val adapterLazy = lazy {
        MemberManagerAdapter(type)
    }

    private val adapter: MemberManagerAdapter by adapterLazy

    override fun initData() {
        // The cast throws if the host activity does not implement IMemberManagerListener, so every
        // host must implement it.
        memberNumberRefresh = activity as IMemberManagerListener
        rvList.adapter = adapter
        adapter.setMemberManagerListener(object : MemberManagerAdapter.OnMemberManagerListener {

            override fun onTerminationDelete(uri: String, position: Int) {
                terminationDelete(uri, position)
            }

            override fun onPinTopOrCancel(top: Boolean, uri: String) {
                pinOrCancelTop(top, uri)
            }

            override fun onTerminationMember(uri: String, adapterPosition: Int) {
                terminationMember(uri, adapterPosition)
            }

            // Signing a contract and re-sending an invitation open the same dialog; only the
            // contract flag differs.
            override fun onContractMember(uri: String, nickname: String) {
                invitationMember(uri, nickname, true)
            }

            override fun onRemindCertification(bean: InvitationMember, adapterPosition: Int) {
                remindCertification(bean, adapterPosition)
            }

            override fun onAgainInvitation(uri: String, nickname: String) {
                invitationMember(uri, nickname, false)
            }

            override fun onCancelInvitation(uri: String, adapterPosition: Int) {
                cancelInvitation(uri, adapterPosition)
            }

            override fun onDeleteInvitation(uri: String, adapterPosition: Int) {
                deleteInvitation(uri, adapterPosition)
            }
        })
        // Both callbacks go through loadData, so the current type decides which endpoint is paged.
        rvList.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                refresh()
            }

            override fun onLoadMore() {
                // The page is advanced before the request; handlerError steps it back if the
                // request fails, so the same page is asked for again next time.
                page++
                loadData()
            }
        })

        // The header is inflated against the fragment's root view only for layout params, and it
        // counts in headerViewCount, which handleResult passes on when rows are appended.
        if (type == 0) {    // 邀约列表：添加二维码邀请、站内邀请头部
            val ctx = context!!
            var parent = view as ViewGroup?
            if (parent == null && ctx is Activity) {
                parent = ctx.window.decorView as ViewGroup
            }
            val header = LayoutInflater.from(ctx).inflate(R.layout.header_inviting, parent, false)
            header.findViewById<LinearLayout>(R.id.rlQrCodeInvitation).setOnClickListener {
                QrCodeInvitationActivity.launch(context!!)
            }
            header.findViewById<LinearLayout>(R.id.rlInstationInvitation).setOnClickListener {
                LiveMemberAddActivity.organizationStart(context)
            }
            rvList.addHeaderView(header)
        }

        // Only the type 1 list gets the search bar, so only that list ever changes keyword.
        if (type == 1) {
            layout_search.expandIf(type == 1)
            // Every text change feeds the subject and shows the cancel button only while the text
            // is not empty.
            layout_search.findViewById<ClearEditText>(R.id.etSearch).addTextChangedListener {
                on {text, i, i2, i3 ->
                    searchSubject.onNext(text.toString())
                    layout_search.findViewById<Button>(R.id.btnCancel).expandIf(ObjectUtils.isNotEmpty(text.toString()))
                }
            }
            // Debouncing keeps fast typing to one request: typing "a" then "ab" within 200 ms
            // sends only "ab"; the result is handled on the main thread, where page and keyword
            // are changed.
            searchSubject.debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A new keyword always starts from page 1, so handleResult replaces the list
                    // instead of appending to it.
                    page = 1
                    keyword = it
                    getManageList()
                }
                .subscribe()

            // Clearing the text fires the text listener with an empty string, so after the
            // debounce the list reloads with no keyword.
            layout_search.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                layout_search.findViewById<ClearEditText>(R.id.etSearch).setText("")
            }
        }
    }

    private fun refresh() {
        page = 1
        loadData()
    }

    /**
     * Search texts pass through this subject so they can be debounced before they reach
     * getManageList.
     */
    private val searchSubject: PublishSubject<String> by lazy {
        PublishSubject.create<String>()
    }

    /**
     * 1-based page of the last request; 1 makes handleResult replace the list, any higher value
     * makes it append.
     */
    private var page: Int = 1
    /**
     * Sent with every manage-list request; it stays empty for type 2, since only the type 1 search
     * sets it.
     */
    private var keyword: String = ""

    /**
     * Opens the invitation letter dialog for one member; contract switches it to contract mode
     * before it is shown.
     */
    private fun invitationMember(uri: String, nickname: String, contract: Boolean) {
        val dialog = InvitationLetterDialog(context!!)
        dialog.setInvitationUri(uri)
        dialog.setNickname(nickname)
        dialog.setInvitationListener(object : InvitationLetterDialog.OnInvitationListener() {
            override fun onInvitationFailure(msg: String, code: Int) {
                super.onInvitationFailure(msg, code)
                // A failed invitation shows the server message, and its button closes both the
                // alert and the invitation dialog.
                CommonAlertDialog.Builder(dialog.context).setContent(msg).setRightButton("知道了",
                    object : CommonAlertDialog.OnClickListener {
                        override fun onClick(alertDialog: Dialog, view: View) {
                            alertDialog.dismiss()
                            dialog.dismiss()
                        }
                    }).build().show()
            }
        })
        if (contract) {
            dialog.setContract()
        }
        dialog.show()
    }

    /**
     * Delivered on the main thread; event 51 reloads the list from page 1 and ignores every other
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(event: EventBusModel) {
        if (event.event == 51) {
            refresh()
        }
    }

    /**
     * 置顶操作
     *
     * @param top 是否已置顶
     * @param uri 成员标识
     */
    private fun pinOrCancelTop(top: Boolean, uri: String) {
        // For example, top = true, an already pinned row, sends isTop "0" and shows the cancel
        // toast.
        val isTop = if (top) "0" else "1" // 0 取消置顶、1 置顶
        RetrofitUtil.post("org-member/top", mapOf("userUri" to uri, "isTop" to isTop), context,
            object : OnNetworkCallback() {
                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }

                override fun onResponse(data: JsonElement) {
                    val message = if (top) "取消置顶成功" else "置顶成功"
                    ToastUtil.show(message)
                    // After pinning, the whole list reloads from page 1 rather than updating the
                    // single row.
                    refresh()
                }

            })
    }

    /**
     * Removes the row by index from the adapter's list and animates it out, then asks the host to
     * refresh its member count.
     */
    private fun adapterDelete(position: Int) {
        adapter.lists.removeAt(position)
        adapter.notifyItemRemoved(position)
        memberNumberRefresh?.onMemberNumberRefresh()
    }

    private fun adapterChange(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * On success the row is removed locally without reloading; on failure only the server message
     * is shown and the list stays as it was.
     */
    private fun terminationDelete(uri: String, position: Int) {
        RetrofitUtil.post("org-member/del", mapOf("userUri" to uri), context, object : OnNetworkCallback() {
            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                adapterDelete(position)
                ToastUtil.show("删除成功")
            }

        })
    }

    /**
     * Ending a member's contract drops the row from this list on success, the same way a delete
     * does.
     */
    private fun terminationMember(uri: String, adapterPosition: Int) {
        RetrofitUtil.post("org-member/rescission", mapOf("userUri" to uri), context,
            object : OnNetworkCallback() {
                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }

                override fun onResponse(data: JsonElement) {
                    ToastUtil.show("解约成功")
                    adapterDelete(adapterPosition)
                }
            })
    }

    /**
     * The server is told to remind the invited member to complete certification.
     */
    private fun remindCertification(bean: InvitationMember, adapterPosition: Int) {
        RetrofitUtil.post("org-member-invite/remind-approve", mapOf("userUri" to bean.uri), context,
            object : OnNetworkCallback() {
                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }

                override fun onResponse(data: JsonElement) {
                    // The passed bean is marked as reminded and only that row is redrawn, so its
                    // reminded state shows without a reload.
                    bean.isRemind = 1
                    adapterChange(adapterPosition)
                    ToastUtil.show("已提醒")
                }
            })
    }

    /**
     * Deleting an invitation uses the invite endpoint and removes the row by its adapter position
     * on success.
     */
    private fun deleteInvitation(uri: String, adapterPosition: Int) {
        RetrofitUtil.post("org-member-invite/del", mapOf("userUri" to uri), context, object : OnNetworkCallback() {
            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("删除成功")
                adapterDelete(adapterPosition)
            }
        })
    }

    /**
     * Withdrawing a pending invitation also removes the row on success; a failure leaves it in
     * place.
     */
    private fun cancelInvitation(uri: String, adapterPosition: Int) {
        RetrofitUtil.post("org-member-invite/cancel-invitation", mapOf("userUri" to uri), context,
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    ToastUtil.show("撤销成功")
                    adapterDelete(adapterPosition)
                }

                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }
            })
    }

    /**
     * Shared by both list requests: the page field, not the reply, decides whether the rows
     * replace or extend the list.
     */
    private fun handleResult(list: List<Any>, end: Boolean) {
        // The answer may come after the user has left and the view is gone.
        if (view == null) return
        // Page 1 can come from pull-to-refresh, a search or the first load, so both indicators are
        // stopped.
        if (page == 1) {
            adapter.setData(list)
            rvList.setRefreshComplete()
            rvList.setLoadMoreComplete()
        } else {
            adapter.addData(list)
            // The new rows are notified as inserted after the 10 rows already shown, for example
            // at data positions 10 to 14; the list adds its own header offset.
            adapter.notifyAddDataChange(list.size, rvList.headerViewCount)
            rvList.setLoadMoreComplete()
        }

        // The empty view depends on the adapter's whole list after the update, not on this reply,
        // so a load-more page with no rows keeps the earlier rows shown.
        llEmpty.expandIf(ObjectUtils.isEmpty(adapter.lists))
    }

    /**
     * Posts to the main looper so the search box loses focus and the keyboard closes after 100 ms;
     * ?. skips this when the field is absent.
     */
    private fun closeFocusable() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                layout_search.findViewById<ClearEditText>(R.id.etSearch)?.clearFocus()
                layout_search.findViewById<ClearEditText>(R.id.etSearch)?.hideSoftKeyboard()
            }
        }, 100)
    }

    /**
     * Shows the message and undoes the load-more page step, so a failed page 3 leaves page at 2;
     * page 1 is never lowered.
     */
    private fun handlerError(msg: String) {
        ToastUtil.show(msg)
        if (page > 1) {
            page--
        }
        rvList.setRefreshComplete()
        rvList.setLoadMoreComplete()
    }

    /**
     * 成员管理列表
     */
    private fun getManageList() {
        // Type 1 sends "0" and any other type that reaches here, in practice type 2, sends "1".
        val isRescission = if (type == 1) "0" else "1"
        RetrofitUtil.post(
            "org-member/manage-list",
            mapOf("keyword" to keyword, "isRescission" to isRescission, "page" to page.toString()), null,
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val gson = Gson()
                    val manageMemberList: AgencyMemberList =
                        GsonUtil.gsonToBean(data.toString(), AgencyMemberList::class.java)
                    // The parsed list goes to handleResult with the page value current when the
                    // reply arrives.
                    handleResult(manageMemberList.list, manageMemberList.isEnd)
                }

                override fun onFailure(msg: String, code: Int) {
                    handlerError(msg)
                }
            })
    }

    /**
     * Routes by type: 0 loads invitations, 1 and 2 load the manage list, and any other type
     * requests nothing.
     */
    private fun loadData() {
        if (type == 1 || type == 2) {
            getManageList()
        } else if (type == 0) {
            getInvitationList()
        }
        // The member count refresh is requested every time, before the list reply has arrived.
        memberNumberRefresh?.onMemberNumberRefresh()
    }

    /**
     * 成员邀约列表
     */
    private fun getInvitationList() {
        // Invitations are paged only by page number; keyword is not sent for this list.
        RetrofitUtil.post("org-member-invite/inviting", mapOf("page" to page.toString()), null,
            object : OnNetworkCallback() {
                override fun onFailure(msg: String, code: Int) {
                    handlerError(msg)
                }

                override fun onResponse(data: JsonElement) {
                    val gson = Gson()
                    val organizationAddMember: InvitationMemberList =
                        GsonUtil.gsonToBean(data.toString(), InvitationMemberList::class.java)
                    handleResult(organizationAddMember.list, organizationAddMember.isEnd)
                }
            })
    }

}
