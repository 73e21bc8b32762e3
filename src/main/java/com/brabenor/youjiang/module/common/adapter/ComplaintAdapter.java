/*
 * Shows a list of complaint categories in which at most one row is selected, and expands a text
 * box under the selected row when its category has reason rules. Taps on a row go to
 * onItemChildClick. For a category with an image, it opens the video details screen; otherwise it
 * records selectedPos and rebinds every row. convert then shows the check mark and input only at
 * that position. Typed text is stored per position in reasonMap, so it survives collapsing the
 * row. Each edit refreshes the count hint and the enabled state of the button passed to
 * setCommitBtn, and the host reads the result through getSelectedCateId and getSelectedReason.
 */
package com.brabenor.youjiang.module.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.ComplaintCategoryBean;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsVideoDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own child-click listener. The constructor registers it.
 */
public class ComplaintAdapter extends BaseQuickAdapter<ComplaintCategoryBean.DataBean, BaseViewHolder> implements  BaseQuickAdapter.OnItemChildClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Also used as the key into reasonMap when the reason is read back.
     */
    private int selectedPos = -1;//当前选中的position
    /**
     * Keyed by adapter position rather than category, so saved text belongs to whichever row sits
     * at that position.
     */
    private Map<Integer,String> reasonMap=new HashMap<>();//投诉理由集合
    /**
     * May be null. Every enabled-state change checks for null first.
     */
    private Button commitBtn;
    private String videoCoverPath;
    private String videoContent;
    private String mTargetId;
    private int type;//为1时去除换行

    /**
     * Stores the context in the base adapter's mContext. onItemChildClick later casts it to
     * Activity to start the details screen.
     */
    public ComplaintAdapter(Context mContext, int layoutResId, List<ComplaintCategoryBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.mContext=mContext;
        this.type=type;
        setOnItemChildClickListener(this);
    }
    /**
     * Passes type 0, which keeps line breaks in typed text.
     */
    public ComplaintAdapter(Context mContext, int layoutResId, List<ComplaintCategoryBean.DataBean> data) {
        this(mContext,layoutResId,data,0);
    }
    @Override
    public void convert(BaseViewHolder helper, ComplaintCategoryBean.DataBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6512, new Class[]{BaseViewHolder.class, ComplaintCategoryBean.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Captured as final so the watcher created below writes to this row's entry in reasonMap.
        final int position = helper.getLayoutPosition();
        final EditText edt_provide_detailed_report = (EditText) helper.getView(R.id.edt_provide_detailed_report);
        // Rows are recycled, so the watcher from an earlier binding is taken from the tag and
        // removed. Otherwise the setText calls below would fire it and overwrite that row's saved
        // text.
        TextWatcher oldWatcher = (TextWatcher) edt_provide_detailed_report.getTag(R.id.edt_provide_detailed_report);
        if (oldWatcher != null){
            edt_provide_detailed_report.removeTextChangedListener(oldWatcher);
            edt_provide_detailed_report.setTag(R.id.edt_provide_detailed_report, null);
        }
        final TextView txt_provide_detailed_report_hint=(TextView) helper.getView(R.id.txt_provide_detailed_report_hint);
        helper.setText(R.id.txt_compaints_illegal,item.getName());
        final ImageView img_compaints_illegal = (ImageView) helper.getView(R.id.img_compaints_illegal);
        final RelativeLayout rl_provide_detailed_report = (RelativeLayout) helper.getView(R.id.rl_provide_detailed_report);
        // Makes taps on the row body reach onItemChildClick.
        helper.addOnClickListener(R.id.ll_compaints_illegal);

        //填写详细理由
        if (selectedPos == position&&item.getReason()!=null&&item.getImg()==null){
            // Text is restored before the new watcher is attached, so restoring it does not write
            // back into reasonMap.
            if (reasonMap.containsKey(position)){
                edt_provide_detailed_report.setText(reasonMap.get(position));
                //设置字数提示
                setSpanText(item.getReason().getMin(),item.getReason().getMax(),reasonMap.get(position),txt_provide_detailed_report_hint);
                edt_provide_detailed_report.setSelection(edt_provide_detailed_report.length());//光标后置
            }else {
                edt_provide_detailed_report.setText("");
            }
            TextWatcher watcher = new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, 6517, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    String reasonDetail = edt_provide_detailed_report.getText().toString();
                    //去空格
                    if (reasonDetail.startsWith(" ")){
                        edt_provide_detailed_report.setText(reasonDetail.substring(1));
                    }
                    //去换行
                    if (type==1&&reasonDetail.contains("\n")){
                        edt_provide_detailed_report.setText(reasonDetail.replace("\n",""));
                        edt_provide_detailed_report.setSelection(edt_provide_detailed_report.length());//光标后置
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 6518, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String reason = edt_provide_detailed_report.getText().toString();
                    //以空格开头则返回
                    if (reason.startsWith(" ")){
                        return;
                    }
                    int max = item.getReason().getMax();
                    int min = item.getReason().getMin();
                    // The raw text is stored. Trimming happens only when counting and in
                    // getSelectedReason.
                    reasonMap.put(position,reason);
                    //设置字数提示
                    setSpanText(min,max,reason,txt_provide_detailed_report_hint);
                    //监听填写简述是否填写完成，若已完成则提交按钮可点击
                    if (selectedPos == position && commitBtn != null){
                        if (reason.trim().length()<min || reason.trim().length()>max){
                            commitBtn.setEnabled(false);
                        }else {
                            commitBtn.setEnabled(true);
                        }
                    }
                }
            };
            edt_provide_detailed_report.addTextChangedListener(watcher);
            edt_provide_detailed_report.setTag(R.id.edt_provide_detailed_report, watcher);
            rl_provide_detailed_report.setVisibility(View.VISIBLE);
        }else {
            rl_provide_detailed_report.setVisibility(View.GONE);
        }
        //隐藏再展开时计算字数置零
        if (ObjectUtils.isEmpty(reasonMap.get(position))&&item.getReason()!=null&&item.getImg()==null){
            setSpanText(item.getReason().getMin(),item.getReason().getMax(),"",txt_provide_detailed_report_hint);
        }
        //改变item选中效果
        if (selectedPos == position){
            img_compaints_illegal.setVisibility(View.VISIBLE);
        }else{
            img_compaints_illegal.setVisibility(View.GONE);
        }
    }

    /** 设置item点击效果
     * @param adapter
     * @param view
     * @param i
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // When a patch handles the tap, the selection stays as it was.
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 6513, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.ll_compaints_illegal) {
            // Tapping the row that is already selected does nothing, so a row cannot be deselected
            // by tapping it again.
            if (selectedPos != i){
                ComplaintCategoryBean.DataBean bean = (ComplaintCategoryBean.DataBean) adapter.getData().get(i);
                // An image category opens the details screen with request code 10, passing the
                // category and the video info from setVideoInfo. The selection is then cleared and
                // submit disabled, because the choice is completed on that screen.
                if (bean.getImg()!=null){
                    //跳转到投诉视频详情页面
                    Intent mIntent=new Intent(mContext,WPTComplaintsVideoDetailsActivity.class);
                    mIntent.putExtra("complaint_commit_rule",bean);
                    mIntent.putExtra("targetId",mTargetId);
                    mIntent.putExtra("cateId",bean.getCateId()+"");
                    mIntent.putExtra("content",videoContent);
                    mIntent.putExtra("coverPath",videoCoverPath);
                    ((Activity)mContext).startActivityForResult(mIntent,10);
                    selectedPos = -1;//没有一个被选中
                    notifyDataSetChanged();
                    if (commitBtn != null){
                        commitBtn.setEnabled(false);
                    }
                }else {
                    // notifyDataSetChanged rebinds every row, so the old row collapses and the new
                    // one expands.
                    selectedPos = i;
                    notifyDataSetChanged();

                    if (commitBtn != null){
                        // A category without reason rules can be submitted as soon as it is
                        // selected.
                        if (bean.getReason()==null){
                            commitBtn.setEnabled(true);
                        }else {
                            if (reasonMap.containsKey(selectedPos)){
                                // Re-selecting a row compares the untrimmed length of its saved
                                // text with min. For example, min 5 and saved "hello" give 5, so
                                // submit is enabled.
                                if (reasonMap.get(selectedPos).length()<mData.get(selectedPos).getReason().getMin()){
                                    commitBtn.setEnabled(false);
                                }else {
                                    commitBtn.setEnabled(true);
                                }
                            }else{
                                // Nothing has been typed for this row yet, so a category with
                                // rules starts with submit disabled.
                                commitBtn.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }
    }

     /**
     * 设置视频详情参数
     */
    public void setVideoInfo(String mContent,String mVideoCoverPath, String targetId) {
        // These values are read on the next tap on an image category. Until this is called, those
        // extras are null.
        videoContent = mContent;
        videoCoverPath = mVideoCoverPath;
        mTargetId = targetId;
    }

    /**
     * 设置文本展示样式
     * @param min
     * @param max
     * @param result
     * @param cmdDesc
     */
    private void setSpanText(int min,int max,String result,TextView cmdDesc){
        if (PatchProxy.proxy(new Object[]{new Integer(min), new Integer(max), result, cmdDesc}, this, changeQuickRedirect, false, 6514, new Class[]{Integer.TYPE, Integer.TYPE, String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        //数字条数自定义
        String countText = String.valueOf(result.trim ().length()) + "/" + max;
        SpannableStringBuilder style = new SpannableStringBuilder(countText);
        //不在规定范围内时颜色显示为红色
        if (result.trim ().length()<min||result.trim ().length()>max){
            // The span runs from 0 up to the slash, so only the count is colored, never the max.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fd6767)), 0, countText.indexOf("/"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        cmdDesc.setText(style);
    }

    /**
     * 获取所选中item的cateId
     * @return
     */
    public int getSelectedCateId(){
        // Call only while a row is selected, because the lookup below indexes mData by
        // selectedPos.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6515, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mData.get(selectedPos).getCateId();
    }

    /**
     * 获取所选中的reason
     * @return
     */
    public String getSelectedReason(){
        // Returns the saved text of the selected row, trimmed, or an empty string when that
        // position has no saved text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6516, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (reasonMap.containsKey(selectedPos)){
            return reasonMap.get(selectedPos).trim();
        }
        return "";
    }

    /**
     * 设置提交按钮
     * @param commitBtn
     */
    public void setCommitBtn(Button commitBtn) {
        // Can be set at any time. Until it is set, enabled-state updates are skipped.
        this.commitBtn = commitBtn;
    }
}
