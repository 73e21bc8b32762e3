/*
 * Filters a price typed into an EditText and keeps the surrounding form in step with it. On each
 * change, afterTextChanged strips leading zeros, and judge enforces the integer and decimal digit
 * limits and shows the net price after fee and agent percentage in txtSalePrice. afterTextChanged
 * then enables btnNext only when the price lies in the supply range and the inventory and agent
 * fields allow it. The setters supply the fee, agent and range state read there, so they should be
 * called before the user types. Any edit made to the Editable inside afterTextChanged fires it
 * again, and each pass trims one step and relies on that re-entry to finish.
 */
package com.brabenor.youjiang.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;

import java.text.DecimalFormat;

public class MyWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maximum number of digits before the decimal point, where -1 means no limit.
     */
    private int beforeDot;
    /**
     * Maximum number of digits after the decimal point, where -1 means no limit.
     */
    private int afterDot;
    private TextView txtSalePrice;
    private String strFront;
    private String strBehind;
    /**
     * Must be true for btnNext to become clickable.
     */
    private boolean isInventoryState = false;
    private boolean isAgent = false;
    /**
     * When this is 1 and isAgent is false, btnNext can never be enabled.
     */
    private int isMandatory;
    /**
     * Fee percentage deducted when computing the displayed net price.
     */
    private float fee;
    private Button btnNext;
    private EditText edtInventory;
    private EditText edtAgentPrice;
    /**
     * Both bounds default to 0, so until setSupplyPrice is called almost every entry counts as out
     * of range and shows the toast.
     */
    private int maxSupplyPrice;
    private int minSupplyPrice;
    /**
     * True only if the most recent change left a value inside the supply range.
     */
    private boolean isPrice = false;

    public MyWatcher(int beforeDot, int afterDot, TextView txtSalePrice, String strFront, String strBehind, Button button, EditText edtInventory, EditText edtAgentPrice) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
        this.txtSalePrice = txtSalePrice;
        this.strBehind = strBehind;
        this.strFront = strFront;
        this.btnNext = button;
        this.edtInventory = edtInventory;
        this.edtAgentPrice = edtAgentPrice;
    }

    public boolean isPrice() {
        return isPrice;
    }

    public void setAgent(boolean isAgent) {
        this.isAgent = isAgent;
    }


    public void setInventoryState(boolean inventoryState) {
        isInventoryState = inventoryState;
    }

    public void setPrice(float fee, int isMandatory) {
        this.fee = fee;
        this.isMandatory = isMandatory;
    }

    public void setSupplyPrice(int maxSupplyPrice, int minSupplyPrice) {
        this.maxSupplyPrice = maxSupplyPrice;
        this.minSupplyPrice = minSupplyPrice;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8364, new Class[]{Editable.class}, Void.TYPE);
        if (proxyResult.isSupported) return;
        // Removes leading zeros one at a time but keeps a "0." prefix. For example, "007" becomes
        // "7" and "00.5" becomes "0.5".
        while ((s.length() > 0) && (String.valueOf(s.toString().toCharArray()[0]).equals("0")) && !s.toString().startsWith("0.")) {
            s.delete(0, 1);
        }

        // An emptied field disables and greys the button and hides the net price.
        if (s.length() <= 0) {
            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
            btnNext.setClickable(false);
            isPrice = false;
            txtSalePrice.setVisibility(View.INVISIBLE);

            return;
        }


        // A lone "." becomes "0.". The insert re-enters afterTextChanged, which handles the new
        // text, so this pass stops here.
        if (s.toString().equals(".")) {
            s.insert(0, "0");
            return;
        }

        // An out-of-range value only shows a toast. Trimming and the net-price display still run.
        if (Float.valueOf(s.toString()) < minSupplyPrice || Float.valueOf(s.toString()) > maxSupplyPrice) {
            ToastUtil.show("价格区间为" + minSupplyPrice + "~" + maxSupplyPrice);
        }
        // judge may shorten s, so the checks below read the already-trimmed text.
        judge(s);


        if (Float.valueOf(s.toString()) >= minSupplyPrice && Float.valueOf(s.toString()) <= maxSupplyPrice) {
            isPrice = true;
            // The price must have fewer than nine characters, the inventory field must be filled,
            // and inventory state must be set. In addition, either isAgent must be true, or
            // isMandatory must not be 1 and the agent field must be empty.
            if (edtInventory.getText().length() > 0 && s.length() < 9 && isInventoryState && (isAgent || (isMandatory != 1 && edtAgentPrice.getText().length() == 0))) {
                btnNext.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner);
                btnNext.setClickable(true);
            } else {
                btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                btnNext.setClickable(false);
            }
        } else {

            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
            btnNext.setClickable(false);
            isPrice = false;
        }

        // The net price is shown only when both the price and the agent field have text.
        if (s.length() == 0 || edtAgentPrice.getText().length() == 0) {
            txtSalePrice.setVisibility(View.INVISIBLE);
        } else {
            txtSalePrice.setVisibility(View.VISIBLE);
        }

    }

    private void judge(Editable s) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8365, new Class[]{Editable.class}, Void.TYPE);
        if (proxyResult.isSupported) return;
        String temp = s.toString();

        if (temp.length() == 0) {
            s.insert(0, "");
            txtSalePrice.setText(strFront + "0" + strBehind);
            return;
        }
        // 扣除费率与代理比例后的价格
        float agentRate;
        try {
            // An empty or unparsable agent field counts as 0 percent.
            agentRate = Float.valueOf(TextUtils.isEmpty(edtAgentPrice.getText().toString()) ? "0" : edtAgentPrice.getText().toString());
        } catch (NumberFormatException e) {
            agentRate = 0;
        }
        // Example: 100 with fee 6 and agent 10 gives 100 × 0.84 = 84, shown as "84.00". A negative
        // result is clamped to 0 before formatting.
        float centerFloat = Float.valueOf(temp) * (1 - fee / 100 - agentRate / 100);
        String center = doubleToString(centerFloat < 0 ? 0 : centerFloat);
        int posDot = temp.indexOf(".");
        if (posDot == 0) {
            s.insert(0, "0");
        } else if (temp.equals("0")) {
            s.delete(0, 1);
        } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
            s.delete(0, 1);
        } else {
            if (posDot < 0 && beforeDot == -1) {
                txtSalePrice.setText(strFront + center);
                return;
            } else if (posDot < 0 && beforeDot != -1) {
                // Too many integer digits removes the character at index beforeDot. For example,
                // with a limit of 6, "1234567" loses the "7", and the re-entered pass then shows
                // the net price.
                if (s.length() > beforeDot) {
                    s.delete(beforeDot, beforeDot + 1);
                } else {
                    txtSalePrice.setText(strFront + center);
                }
                return;
            }
            // Too many decimals removes the first excess digit. For example, with afterDot 2,
            // "1.234" has a dot at 1 and three decimals, so index 4 goes and leaves "1.23".
            if (temp.length() - posDot - 1 > afterDot && afterDot != -1) {
                s.delete(posDot + afterDot + 1, posDot + afterDot + 2);

            }

            // center was computed from the untrimmed temp. The re-entered pass recomputes it from
            // the trimmed text and overwrites this display.
            txtSalePrice.setText(strFront + center);

        }
    }


    /**
     * Always prints two decimals using the default locale's separator. For example, 2.5 gives
     * "2.50".
     */
    public String doubleToString(double a) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(a)}, this, changeQuickRedirect, false, 8366, new Class[]{Double.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(a);//format 返回的是字符串

    }


}
