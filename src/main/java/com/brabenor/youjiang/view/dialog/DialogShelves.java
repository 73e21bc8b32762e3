/*
 * Shows a centred confirmation dialog with delivery days, frame-number days, stock and buyer
 * share, and reports which of its two buttons was tapped. openSingle inflates a new view, fills
 * it, replaces the held dialog with a fresh one from createDialog and shows it. The caller's
 * OnDialogClick receives 0 for the left button and 1 for the right one. The buttons do not dismiss
 * the dialog, so the caller ends it with close().
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.youjiang.R;

public class DialogShelves {
    /**
     * Created in the constructor and replaced on each openSingle, so close() always targets the
     * most recent dialog.
     */
    private AlertDialog mDialog = null;
    private Context context;

    /**
     * Receives 0 for the left button and 1 for the right one.
     */
    public interface OnDialogClick {
        void onClick(int position);
    }

    public DialogShelves(Context context) {
        this.context = context;
        createDialog();
    }

    // Builds a new dialog and configures its window; the content view of a shown dialog
    // cannot be replaced, so each open uses a fresh one.
    private void createDialog() {
        mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void openSingle(String deliveryDays, String frameNumbersDays, int buyerStock, int buyerSharePercent, final OnDialogClick DialogClick) {

        // A call made while the dialog is showing does nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_shelves_view, null);
            TextView txt_delivery_days = (TextView) v.findViewById(R.id.txt_delivery_days);
            TextView txt_frame_number_days = (TextView) v.findViewById(R.id.txt_frame_number_days);
            TextView txt_inventory = (TextView) v.findViewById(R.id.txt_inventory);
            LinearLayout ll_agent = (LinearLayout) v.findViewById(R.id.ll_agent);
            TextView txt_fagent_price = (TextView) v.findViewById(R.id.txt_fagent_price);
            // The number is put directly in front of the resource text, so 15 gives "15" followed
            // by that string.
            String agent=buyerSharePercent+context.getString(R.string.buyer_actual_percentage_price);
            txt_fagent_price.setText(agent);


            // For example, deliveryDays "3" becomes "3", then the space string, then the day-unit
            // string.
            txt_delivery_days.setText(deliveryDays + context.getString(R.string.space) + context.getString(R.string.unit_tian));
            txt_frame_number_days.setText(frameNumbersDays + context.getString(R.string.space) + context.getString(R.string.unit_tian));
            txt_inventory.setText(buyerStock + context.getString(R.string.space) + context.getString(R.string.unit_jian));

            // Only exactly 0 hides the agent row; any other value, including a negative one,
            // leaves it visible.
            if (buyerSharePercent == 0) {
                ll_agent.setVisibility(View.GONE);
            }
            TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
            TextView tv_right = (TextView) v.findViewById(R.id.tv_right);
            // These listeners only forward the index; the dialog stays open until close() is
            // called.
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogClick.onClick(0);
                }
            });
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogClick.onClick(1);
                }
            });
            // This must come after the view is built and before setView, so the view goes onto the
            // new dialog that is then shown.
            createDialog();
            mDialog.setView(v);
            mDialog.show();

        }
    }

    public void close() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
