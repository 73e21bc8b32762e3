/*
 * Shows a list of members in a RecyclerView, with one of three layouts of bottom buttons chosen by
 * the constructor's type. Type 0 renders InvitationMember rows and types 1 and 2 render
 * AgencyMember rows. setData replaces the rows and refreshes everything. addData only appends, so
 * a caller must follow it with notifyAddDataChange. Each bind first resets the recycled row, then
 * fills the shared avatar and name and runs the branch for the type. Delete, cancel, terminate and
 * pin actions ask for confirmation in a DialogCenterUtil before calling OnMemberManagerListener;
 * the adapter never changes its own list in response.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.ext.children
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.model.AgencyMember
import com.brabenor.youjiang.model.InvitationMember
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity
import com.brabenor.youjiang.tools.DateUtils
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The type is fixed for the adapter's lifetime and picks the bind branch. A row whose bean class
 * does not match the type gets only the avatar, name and two click targets, with every bottom
 * button left hidden.
 */
class MemberManagerAdapter(val type: Int) : RecyclerView.Adapter<MemberManagerAdapter.ViewHolder>() {

    /**
     * Holds AgencyMember or InvitationMember objects. Any other object renders with empty image,
     * name and uri.
     */
    val lists : ArrayList<Any> = arrayListOf()
    /**
     * Every timestamp shown through this formatter comes from a string of seconds that is
     * multiplied by 1000 before formatting. For example, "1600000000" becomes 1600000000000 ms.
     */
    val sdf = SimpleDateFormat("yyyy.MM.dd")
    var onMemberManagerListener : OnMemberManagerListener? = null

    /**
     * 设置接口回调
     */
    fun setMemberManagerListener(onMemberManagerListener: OnMemberManagerListener) {
        this.onMemberManagerListener = onMemberManagerListener
    }

    /**
     * 设置数据
     */
    fun setData(data: List<Any>) {
        // Clears before adding, then does a full refresh, so positions captured by earlier binds
        // are rebound.
        lists.clear()
        lists.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Sends no notification. The caller must pass the appended count to notifyAddDataChange, or
     * the RecyclerView's count and the list drift apart.
     */
    fun addData(data: List<Any>) {
        lists.addAll(data)
    }

    fun notifyAddDataChange(result: Int, mHeaderViewCount: Int) {
        // The appended rows are reported as inserted at their data index; the list adds its own
        // header offset. Example: 20 items after adding 10 inserts positions 10 to 19.
        notifyItemRangeInserted(lists.size - result, result)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Every type shares the item_inviting layout, and each type differs only in which children of
     * llBottomBtn are revealed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inviting, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The data index is captured by the click listeners made in bind. Callbacks therefore
        // report the position the row had when it was last bound.
        holder.bind(lists[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(bean: Any, dataPosition : Int) {
            // Views are recycled, so this step undoes whatever a previous bean set. It hides all
            // buttons, clears the hint, and re-shows compose, certification state and time; each
            // branch then hides or fills these again.
            hideAllButton()
            itemView.findViewById<TextView>(R.id.tvRightTopHint).text = ""
            itemView.findViewById<TextView>(R.id.tvCompose).expandIf(true)
            itemView.findViewById<TextView>(R.id.tvCertificationState).expandIf(true)
            itemView.findViewById<TextView>(R.id.tvUsefulTime).expandIf(true)

            val context = itemView.context
            // These stay empty when the bean is neither known type. The click listeners below
            // still capture them.
            var headImage = ""
            var nickname = ""
            var uri = ""
            if (bean is AgencyMember) {
                headImage = bean.headImage
                nickname = bean.nickname
                uri = bean.uri
            } else if (bean is InvitationMember) {
                headImage = bean.headimgurl
                nickname = bean.nickname
                uri = bean.uri
            }
            itemView.findViewById<RoundImageView>(R.id.ivHead).loadUrl(headImage)
            itemView.findViewById<TextView>(R.id.tvTitle).text = nickname
            // Replaces any listener left from an earlier bind, so the tap always opens the current
            // bean's user center.
            itemView.setOnClickListener {
                //  去个人中心
                val intent = Intent(context, UserCenterActivity::class.java)
                intent.putExtra("uri", uri)
                context.startActivity(intent)
            }
            // Sends the same uri, nickname and avatar that were shown in the row, so the message
            // screen matches the row.
            itemView.findViewById<TextView>(R.id.tvCompose).setOnClickListener {
                //  发送消息
                val intent = Intent(context, WPTLeaveMessageActivity::class.java)
                intent.putExtra("uri", uri)
                intent.putExtra("name", nickname)
                intent.putExtra("headUrl", headImage)
                context.startActivity(intent)
            }
            //  0:等待入驻  1:已签约  2:已解约
            if (type == 0 && bean is InvitationMember) {
                invitation(bean, dataPosition)
            } else if (type == 1 && bean is AgencyMember) {
                signedContract(bean, dataPosition)
            } else if (type == 2 && bean is AgencyMember) {
                cancelled(bean, dataPosition)
            }
        }

        /**
         * All four listeners are attached on every bind. Visibility set by inviteStatus below
         * decides which of them a user can reach.
         */
        private fun invitation(bean: InvitationMember, dataPosition : Int) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvInvitationDelete).setOnClickListener {
                //  删除
                DialogCenterUtil(context).apply dialogCenter@ {
                    setDialogClick(object : DialogCenterUtil.OnDialogClick {
                        override fun onClick(index: Int) {
                            if (index == 1) {
                                // Only the uri and position go out. Removing the row and notifying
                                // the adapter is left to the listener.
                                onMemberManagerListener?.onDeleteInvitation(bean.uri, dataPosition)
                            }
                            close()
                        }
                    })
                }.open("确定要删除吗？", "取消", "确定")
            }
            itemView.findViewById<TextView>(R.id.tvRemindCertification).setOnClickListener {
                //  提醒认证
                onMemberManagerListener?.onRemindCertification(bean, dataPosition)
            }
            itemView.findViewById<TextView>(R.id.tvCancelInvitation).setOnClickListener {
                //  撤回邀约
                DialogCenterUtil(context).apply dialogCenter@ {
                    setDialogClick(object : DialogCenterUtil.OnDialogClick {
                        override fun onClick(index: Int) {
                            if (index == 1) {
                                onMemberManagerListener?.onCancelInvitation(bean.uri, dataPosition)
                            }
                            close()
                        }
                    })
                }.open("确定要撤销邀约吗？", "取消", "确定")
            }
            itemView.findViewById<TextView>(R.id.tvAgainInvitation).setOnClickListener {
                //  再次邀约
                onMemberManagerListener?.onAgainInvitation(bean.uri, bean.nickname)
            }
            //匠人认证状态
            when(bean.approveStatus) {
                // Values 0, 2 and 4 share the uncertified text, 1 is under review and 3 is
                // certified. Any other value leaves the text the recycled view already had.
                0,2,4 -> {
                    itemView.findViewById<TextView>(R.id.tvCertificationState).text = "匠人认证：未认证"
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tvCertificationState).text = "匠人认证：审核中"
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tvCertificationState).text = "匠人认证：已认证"
                }
            }

            // inviteTime must be a numeric string of seconds, because toLong throws on anything
            // else.
            val invitationStartTime = sdf.format(bean.inviteTime.toLong() * 1000)  //邀约时间
            // Only duration 1 gives the one-year label. Every other value, including 0, shows
            // lifetime.
            val invitationEndTime = if (bean.duration == 1) "1年" else "终身"
            itemView.findViewById<TextView>(R.id.tvUsefulTime).text = "邀约时间：$invitationStartTime   签约 $invitationEndTime"

            //邀约状态
            when(bean.inviteStatus) {
                // For status 1 (waiting) only cancel is shown. Status 2 (no reply) shows delete
                // and invite again, and status 3 (refused) shows delete and hides compose. Status
                // 4 (accepted) depends on approveStatus, and any other status shows no buttons.
                1 -> {
                    itemView.findViewById<TextView>(R.id.tvRightTopHint).text = "等待对方回复"
                    itemView.findViewById<TextView>(R.id.tvCancelInvitation).expandIf(true)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tvRightTopHint).text = "邀约失败（7天内未答复）"
                    itemView.findViewById<TextView>(R.id.tvInvitationDelete).expandIf(true)
                    itemView.findViewById<TextView>(R.id.tvAgainInvitation).expandIf(true)
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tvRightTopHint).text = "邀约失败（对方拒绝）"
                    itemView.findViewById<TextView>(R.id.tvInvitationDelete).expandIf(true)
                    itemView.findViewById<TextView>(R.id.tvCompose).expandIf(false)
                }
                4 -> {
                    itemView.findViewById<TextView>(R.id.tvRightTopHint).text = "已接受（等待对方认证）"
                    //匠人认证状态
                    when(bean.approveStatus) {
                        // An accepted but uncertified member can be withdrawn and reminded. Under
                        // review allows only withdrawal. Certified (3) falls through, so no
                        // buttons are shown.
                        0,2,4 -> {
                            itemView.findViewById<TextView>(R.id.tvCancelInvitation).expandIf(true)
                            // The two remind views are mutually exclusive. isRemind 1 swaps the
                            // tappable button for the already-reminded label.
                            itemView.findViewById<TextView>(R.id.tvRemindCertification).expandIf(bean.isRemind != 1)
                            itemView.findViewById<TextView>(R.id.tvAlreadyRemindCertification).expandIf(bean.isRemind == 1)
                        }
                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvCancelInvitation).expandIf(true)
                        }
                    }
                }
            }
        }

        /**
         * Certification state is hidden for signed members. The row shows the validity period, the
         * pin state and the termination and renewal buttons.
         */
        private fun signedContract(bean: AgencyMember, dataPosition: Int) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvCertificationState).expandIf(false)
            // endTime "0" marks a lifetime contract. Otherwise both startTime and endTime must be
            // numeric second strings.
            if (bean.endTime != "0") {
                val invitationStartTime = sdf.format(bean.startTime.toLong() * 1000)  //有效期开始
                val invitationEndTime = sdf.format(bean.endTime.toLong() * 1000)  //有效期结束
                itemView.findViewById<TextView>(R.id.tvUsefulTime).text = "有效期：$invitationStartTime - $invitationEndTime"
            } else {
                itemView.findViewById<TextView>(R.id.tvUsefulTime).text = "有效期：终身"
            }
            if (bean.isTop == "1") {
                itemView.findViewById<TextView>(R.id.tvRightTopHint).text = "已置顶"
            }

            // Termination is offered only when isInvite is 0. When isInvite is 1, tvRenewal is
            // shown instead.
            itemView.findViewById<TextView>(R.id.tvTermination).expandIf(bean.isInvite == 0)
            itemView.findViewById<TextView>(R.id.tvTermination).setOnClickListener {
                //  解约
                DialogCenterUtil(context).apply dialogCenter@ {
                    setDialogClick(object : DialogCenterUtil.OnDialogClick {
                        override fun onClick(index: Int) {
                            if (index == 1) {
                                onMemberManagerListener?.onTerminationMember(bean.uri, dataPosition)
                            }
                            close()
                        }
                    })
                }.open("确定要解约吗？", "取消", "确定")
            }

            //距到期天数
            val remainingDays: Int = DateUtils.getDistanceDays(bean.endTime.toLong() * 1000).toInt() + 1
            // remainingDays is getDistanceDays plus one. If it returns 29, remainingDays is 30 and
            // renewal shows; if it returns 30, the result is 31 and renewal stays hidden. The "0"
            // check keeps lifetime contracts from ever showing renewal, even though the day count
            // is still computed from time zero.
            itemView.findViewById<TextView>(R.id.tvContract).expandIf((("0" != bean.endTime) && (remainingDays <= 30) && (bean.isInvite == 0)))
            itemView.findViewById<TextView>(R.id.tvContract).setOnClickListener {
                //  续约
                onMemberManagerListener?.onContractMember(bean.uri, bean.nickname)
            }
            // When isInvite is 1, this is the only contract-related view, because termination and
            // renewal both require isInvite 0.
            itemView.findViewById<TextView>(R.id.tvRenewal).expandIf(bean.isInvite == 1)
            //top 1置顶
            val top = bean.isTop == "1"
            // Every signed row can be pinned or unpinned, so the button is revealed regardless of
            // other state.
            itemView.findViewById<TextView>(R.id.tvPinTop).expandIf(true)
            itemView.findViewById<TextView>(R.id.tvPinTop).text = if (top) "取消置顶" else "置顶"
            itemView.findViewById<TextView>(R.id.tvPinTop).setOnClickListener {
                //  置顶
                DialogCenterUtil(context).apply dialogCenter@ {
                    setDialogClick(object : DialogCenterUtil.OnDialogClick {
                        override fun onClick(index: Int) {
                            if (index == 1) {
                                // This passes the pin state as it was at bind time, and no
                                // position. The listener decides the toggle direction and how to
                                // refresh.
                                onMemberManagerListener?.onPinTopOrCancel(top, bean.uri)
                            }
                            close()
                        }
                    })
                }.open(if (top) "确定要取消置顶吗？" else "确定要置顶该成员吗？", "取消", "确定")
            }
        }

        /**
         * Terminated rows always show a delete button and a re-invite button, and the termination
         * date replaces the validity text.
         */
        private fun cancelled(bean: AgencyMember, dataPosition : Int) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvCertificationState).expandIf(false)
            itemView.findViewById<TextView>(R.id.tvDelete).expandIf(true)
            itemView.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
                //  删除
                DialogCenterUtil(context).apply dialogCenter@ {
                    setDialogClick(object : DialogCenterUtil.OnDialogClick {
                        override fun onClick(index: Int) {
                            if (index == 1) {
                                // Like the other destructive actions, this only reports the uri
                                // and the captured position after confirmation.
                                onMemberManagerListener?.onTerminationDelete(bean.uri, dataPosition)
                            }
                            close()
                        }
                    })
                }.open("确定要删除吗？", "取消", "确定")
            }
            // rescissionTime must be a numeric string of seconds, or toLong throws during bind.
            val cancelTime = sdf.format(bean.rescissionTime.toLong() * 1000)  //解约日期
            itemView.findViewById<TextView>(R.id.tvUsefulTime).text = "解约日期：$cancelTime"
            itemView.findViewById<TextView>(R.id.tvInvitationContract).expandIf(true)
            // Re-inviting a terminated member goes through the same callback as re-inviting a
            // timed-out invitation.
            itemView.findViewById<TextView>(R.id.tvInvitationContract).setOnClickListener {
                //  重新邀约
                onMemberManagerListener?.onAgainInvitation(bean.uri, bean.nickname)
            }
        }

        private fun hideAllButton() {
            // Every direct child of llBottomBtn is hidden here. A button added to that layout
            // starts hidden on every bind until a branch reveals it.
            itemView.findViewById<LinearLayout>(R.id.llBottomBtn).children().forEach {
                it.expandIf(false)
            }
        }

    }

    /**
     * Callbacks that carry a position are the ones that end by removing a row. Those with a
     * nickname start a new invitation or renewal. The pin callback carries only the pin state and
     * the uri.
     */
    interface OnMemberManagerListener {
        fun onTerminationDelete(uri:String, adapterPosition : Int)
        fun onDeleteInvitation(uri:String, adapterPosition : Int)
        fun onCancelInvitation(uri:String, adapterPosition : Int)

        fun onPinTopOrCancel(top: Boolean, uri:String)
        fun onContractMember(uri:String, nickname: String)
        fun onRemindCertification(bean: InvitationMember, adapterPosition: Int)
        fun onTerminationMember(uri:String, adapterPosition : Int)

        fun onAgainInvitation(uri: String, nickname: String)
    }
}
