/*
 * Builds and shows a bottom sheet list of options with a cancel control. Callers queue entries
 * with the addData overloads or hand over a whole list with addListData, then call open(). open()
 * moves the queued entries into a new list for a DialogBottomAdapter along with the
 * OnDialogListClick listener, and empties the queue. The dialog window is built in the
 * constructor, dropped on dismissal and rebuilt by open() when needed, and close() also empties
 * queued entries.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.BottomDialogBean;
import com.brabenor.youjiang.module.common.adapter.DialogBottomAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomUtil {
    private Context context;
    private AlertDialog mDialog = null;
    /**
     * Entries waiting for the next open(); emptied by open() after copying and by close().
     */
    private java.util.List<BottomDialogBean> data = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogBottomUtil(Context context) {
        this.context = context;
        if (mDialog == null) {
            addDialog();
        }
    }

    /**
     * Styles the window as a full-width, content-high sheet at the bottom with zero decor padding
     * and the pull-in animation; the listener clears mDialog on dismissal.
     */
    private void addDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = mDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect,false, 9265, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                mDialog = null;
            }
        });
    }

    /**
     * Each addData overload wraps its arguments in a BottomDialogBean and appends it, so entries
     * keep the order they were added in; nothing checks for repeated positions.
     */
    public void addData(String title,int position){
        if (PatchProxy.proxy(new Object[]{title,position}, this, changeQuickRedirect,false, 9259, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BottomDialogBean bean = new BottomDialogBean(title,position);
        data.add(bean);
    }
    /**
     * Same as the two-argument form, with the red-icon flag then set on the bean.
     */
    public void addData(String title,int position,boolean isShowRedIcon){
        if (PatchProxy.proxy(new Object[]{title,position,new Byte(isShowRedIcon?(byte)1:(byte)0)}, this, changeQuickRedirect,false, 9260, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BottomDialogBean bean = new BottomDialogBean(title,position);
        bean.setShowRedIcon(isShowRedIcon);
        data.add(bean);
    }
    /**
     * Passes the image resource id to the matching BottomDialogBean constructor; the next overload
     * also passes a text color.
     */
    public void addData(String title,int position,int imgRid){
        if (PatchProxy.proxy(new Object[]{title,position,new Integer(imgRid)}, this, changeQuickRedirect,false, 9261, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BottomDialogBean bean = new BottomDialogBean(title,position,imgRid);
        data.add(bean);
    }
    public void addData(String title,int position,int imgRid,int textColor){
        if (PatchProxy.proxy(new Object[]{title,position,new Integer(imgRid),new Integer(textColor)}, this, changeQuickRedirect,false, 9262, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BottomDialogBean bean = new BottomDialogBean(title,position,imgRid,textColor);
        data.add(bean);
    }
    /**
     * Keeps the given list itself, not a copy, so the clear in open() or close() empties the
     * caller's list too, and later addData calls append to it.
     */
    public void addListData(List<BottomDialogBean> dataList){
        this.data = dataList;
    }
    public void open() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying before clearing lets the adapter keep its entries while data is reused for the
        // next round; three queued entries reach the adapter and data drops to zero.
        List<BottomDialogBean> dialogBeanList = new ArrayList<>();
        dialogBeanList.addAll(data);
        data.clear();
        //生成view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_comm_view, null);
        //查找对应的 ListView
        ListView lv_dialog = view.findViewById(R.id.lv_dialog);

        // The adapter gets the listener set at this moment; a later setDialogListClick does not
        // reach this adapter.
        DialogBottomAdapter dialogListAdapter = new DialogBottomAdapter(context, dialogBeanList, listClick);
        lv_dialog.setAdapter(dialogListAdapter);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 9266, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                close();
            }
        });




        // setView precedes show(); a dismissed dialog is rebuilt first.
        if (mDialog != null) {
            mDialog.setView(view);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(view);
            mDialog.show();
        }
    }

    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Queued entries are dropped only when a dialog exists; with mDialog null the call does
        // nothing.
        if (mDialog != null) {
            data.clear();
            mDialog.dismiss();
        }
    }
    private OnDialogListClick listClick;

    /**
     * Returns this so the listener can be chained after the constructor.
     */
    public DialogBottomUtil setDialogListClick(OnDialogListClick listClick) {
        this.listClick = listClick;
        return this;
    }

    public interface OnDialogListClick {
        void onClick(int position);
    }

}
