/*
 * Screen for adding a new delivery address or editing an existing one; it fills the form, lets the
 * user pick the region and a contact, checks the input, and posts it to the server. onCreate reads
 * an optional JSON address from the intent: if there is one, the form is prefilled and save posts
 * to address/edit with its id; otherwise save posts to address/add. A background thread parses the
 * city data into three index-aligned lists that the region picker reads by position, and
 * cityDataReady keeps the picker closed until they are complete. After a successful save, the
 * saved address goes back to the caller as JSON in the result intent. finish asks for confirmation
 * when the screen was opened for an order and nothing has been saved yet.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.CityListHelper;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ActivityMyAddressAddBinding;
import com.brabenor.youjiang.model.MyAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressAddActivity extends BaseActivity {
    /**
     * Robust hotfix hook: every method here, including those in the anonymous classes, first calls
     * PatchProxy.proxy and returns at once when it reports isSupported, so a patch can replace the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityMyAddressAddBinding bind;
    private MyAddress mAddress;
    /**
     * Region parts kept apart from the tvArea text so save can send them as separate fields; they
     * come from the edited address or from the picker.
     */
    private String mProvince, mCity, mArea;
    /**
     * Matched in onActivityResult to recognise the result of the contact pick started from the
     * ibContact click.
     */
    private final int REQUEST_CONTACT = 1000;
    /**
     * The three lists are aligned by index: listCity.get(i) holds the cities of
     * listProvince.get(i), and listArea.get(i).get(j) holds the areas of city j in province i.
     */
    private ArrayList<String> listProvince = new ArrayList<>();
    private ArrayList<ArrayList<String>> listCity = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> listArea = new ArrayList<>();
    private volatile boolean cityDataReady; // set once the three lists are complete; a region tap before it is ignored
    private boolean needForOrder;//true : 订单收货地址，false：地址详情
    /**
     * Set only after the server accepts the save; finish reads it to decide whether to ask before
     * leaving.
     */
    private boolean addSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2744, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;

        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_my_address_add);
        // An empty or missing "address" extra means add mode; otherwise the JSON is turned back
        // into a MyAddress and the screen edits it.
        String addressStr = getIntent().getStringExtra("address");
        needForOrder = getIntent().getBooleanExtra("needForOrder", false);

        if (StringUtil.isEmpty(addressStr)) {// 新增
            setTitle("新增地址");
        } else {// 编辑
            mAddress = new Gson().fromJson(addressStr, MyAddress.class);
            // Copying the region now means an edit saved without opening the picker still sends
            // the original province, city and area.
            mProvince = mAddress.province;
            mCity = mAddress.city;
            mArea = mAddress.area;

            setTitle("编辑地址");
        }

        init();
        initCityData();
    }

    /**
     * Prefills the form in edit mode and routes the three clickable views to onClick.
     */
    private void init() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2745, new Class[0], Void.TYPE).isSupported) return;


        if (mAddress != null) {
            bind.etName.setText(mAddress.username);
            bind.etPhone.setText(mAddress.phone);
            // The parts are joined with no separator, the same format the picker writes.
            bind.tvArea.setText(mAddress.province + mAddress.city + mAddress.area);
            bind.etAddress.setText(mAddress.detail);
        }
        bind.ibContact.setOnClickListener(this);
        bind.llArea.setOnClickListener(this);
        bind.btnSave.setOnClickListener(this);
    }

    private void initCityData() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2746, new Class[0], Void.TYPE).isSupported) return;

        // Parsing runs off the main thread; the lists grow while it runs, so the region row only
        // opens the picker once cityDataReady is set at the end.
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2752, new Class[0], Void.TYPE).isSupported) return;

                String cityData = CityListHelper.INSTANCE.getCityData();

                try {
                    // Expected shape: an object of provinces, each with a "name" and a "children"
                    // object of cities, each with its own "name" and "children" object of areas.
                    // Entries are added in the order keys() returns them, so the first province
                    // key becomes index 0.
                    JSONObject jsonProvince = new JSONObject(cityData);

                    Iterator<String> provinceKeys = jsonProvince.keys();
                    while (provinceKeys.hasNext()) {
                        JSONObject oneProvince = jsonProvince.getJSONObject(provinceKeys.next());
                        listProvince.add(oneProvince.optString("name"));

                        JSONObject children = oneProvince.optJSONObject("children");
                        Iterator<String> cityKeys = children.keys();
                        ArrayList<String> listCity2 = new ArrayList<>();
                        ArrayList<ArrayList<String>> listArea2 = new ArrayList<>();
                        while (cityKeys.hasNext()) {
                            JSONObject oneCity = children.getJSONObject(cityKeys.next());
                            listCity2.add(oneCity.optString("name"));

                            JSONObject children1 = oneCity.optJSONObject("children");
                            Iterator<String> areaKeys = children1.keys();
                            ArrayList<String> listArea3 = new ArrayList<>();
                            while (areaKeys.hasNext()) {
                                JSONObject oneArea = children1.getJSONObject(areaKeys.next());
                                listArea3.add(oneArea.optString("name"));
                            }
                            // Each inner list is added only after its loop has finished, so
                            // indices in listCity and listArea stay in step with listProvince.
                            listArea2.add(listArea3);
                        }
                        listCity.add(listCity2);
                        listArea.add(listArea2);
                    }
                    // Reached only when the whole document parsed; after a JSONException the flag
                    // stays false and taps on the region row do nothing.
                    cityDataReady = true;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void showPickDialog() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2747, new Class[0], Void.TYPE).isSupported) return;

        // Hides the soft keyboard so it does not cover the picker.
        hideKeyboard();

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3), v}, this, changeQuickRedirect, false, 2753, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) return;


                // The picker hands back positions into the same lists passed to setPicker. For
                // example, options 2, 0, 1 select the third province, its first city and that
                // city's second area.
                mProvince = listProvince.get(options1);
                mCity = listCity.get(options1).get(options2);
                mArea = listArea.get(options1).get(options2).get(options3);
                bind.tvArea.setText(mProvince + mCity + mArea);

                // Moves focus to the detail field with the cursor at the end, the next thing the
                // user needs to fill in.
                bind.etAddress.requestFocus();
                bind.etAddress.setSelection(bind.etAddress.getText().length());
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubCalSize(17)
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSubmitText("完成")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSelectOptions(0, 0, 0)
                .build();

        // Passing the three nested lists links the wheels, so changing the province reloads the
        // city and area wheels from the matching sub-lists.
        pvCustomOptions.setPicker(listProvince, listCity, listArea);
        pvCustomOptions.show();
    }

    private void save() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2748, new Class[0], Void.TYPE).isSupported) return;


        // The loading dialog is closed in onFinish, whatever the outcome.
        MyLoadingDialog.show(this);
        final HashMap<String, String> params = new HashMap<>();
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("area", mArea);
        params.put("username", bind.etName.getText().toString());
        params.put("phone", bind.etPhone.getText().toString());
        params.put("detail", bind.etAddress.getText().toString());
        params.put("nationalCode", "330106");

        String url;

        // The mode follows mAddress: null means add; otherwise the existing id is sent and the
        // edit endpoint is used.
        if (mAddress == null) {
            url = "address/add";
        } else {
            params.put("id", mAddress.id);
            url = "address/edit";
        }

        RetrofitUtil.post(this, url, params, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 2754, new Class[]{BaseModel.class}, Void.TYPE).isSupported) return;


                // A code of 0 means success; any other code shows the server's msg and leaves the
                // screen open.
                if (model.code == 0) {

                    if (mAddress == null) {
                        ToastUtil.show("保存成功");

                        // A new address gets its id from the "id" field of the response data.
                        mAddress = new MyAddress();
                        mAddress.id = model.data.getAsJsonObject().get("id").getAsString();
                    } else {
                        ToastUtil.show("编辑成功");
                    }

                    // The returned address is built from the values that were sent, not from the
                    // form's current contents.
                    Intent intent = new Intent();
                    mAddress.username = params.get("username");
                    mAddress.phone = params.get("phone");
                    mAddress.province = params.get("province");
                    mAddress.city = params.get("city");
                    mAddress.area = params.get("area");
                    mAddress.detail = params.get("detail");
                    intent.putExtra("address", new Gson().toJson(mAddress));
                    setResult(RESULT_OK, intent);
                    // finish checks this flag, so it must be set before the screen closes to skip
                    // the confirmation dialog.
                    addSuccess = true;
                    callFinish();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2755, new Class[]{Throwable.class}, Void.TYPE).isSupported) return;

                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2756, new Class[0], Void.TYPE).isSupported) return;

                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2749, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) return;


        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            // data.getData() is the contact chosen through the ACTION_PICK intent on
            // Contacts.CONTENT_URI.
            Cursor cursor = mContext.getContentResolver().query(data.getData(), null, null, null, null);
            /*
             * 需要先获取contactId来获取电话号码
             */
            String phoneNum = null;
            String contactName = null;
            // Only the first row of the picked contact is read.
            cursor.moveToFirst();
            // 首先 获取联系人的名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contactName = cursor.getString(nameFieldColumnIndex);

            // 再获取 对应的 电话联系人id
            int contactId = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactString = cursor.getString(contactId);

            // 根据   电话联系人id  来获取电话号码
            // 再从 联系人的电话 Uri 里面query安卓的电话号码
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactString}, null);

            // Each row overwrites phoneNum, so when a contact has several numbers the last one
            // returned is used.
            while (phoneCursor.moveToNext()) {
                phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (!StringUtil.isEmpty(contactName)) {
                bind.etName.setText(contactName);
            }
            if (!StringUtil.isEmpty(phoneNum)) {
                // Spaces and hyphens are removed, so "138 1234-5678" becomes "13812345678" before
                // it goes into the phone field.
                phoneNum = phoneNum.replace(" ", "");
                phoneNum = phoneNum.replace("-", "");
                bind.etPhone.setText(phoneNum);
            }
        }
    }

    @Override
    public void finish() {
if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2750, new Class[0], Void.TYPE).isSupported) return;

        // The dialog only appears when the screen was opened for an order and no save has
        // succeeded. The left button calls super.finish, which goes around this override so the
        // dialog is not shown again; the right button only closes the dialog.
        if (needForOrder && !addSuccess) {

            new CommonAlertDialog.Builder(this)
                    .setTitle("未填写地址将无法收到该作品，确定返回？")
                    .setLeftButton("去意已决", new CommonAlertDialog.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(Dialog dialog, View view) {
if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 2758, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) return;

                            dialog.dismiss();

                            MyAddressAddActivity.super.finish();
                        }
                    })
                    .setRightButton("我再想想", new CommonAlertDialog.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(Dialog dialog, View view) {
if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 2757, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) return;

                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        } else {
            super.finish();
        }
    }

    @Override
    public void onClick(View v) {
if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2751, new Class[]{View.class}, Void.TYPE).isSupported) return;

        // The base class gets the click first; the switch then handles this screen's three views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibContact:
                // READ_CONTACTS is requested first; the contact picker opens only if it is
                // granted, and a refusal shows a toast.
                PermissionMaster
                        .withActivity(this)
                        .withPermissions(Manifest.permission.READ_CONTACTS)
                        .withListener(new MultiplePermissionsListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
if (PatchProxy.proxy(new Object[]{multiplePermissionsReport}, this, changeQuickRedirect, false, 2759, new Class[]{MultiplePermissionsReport.class}, Void.TYPE).isSupported) return;



                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                    startActivityForResult(intent, REQUEST_CONTACT);
                                } else {
                                    ToastUtil.show("你拒绝了此应用对读取联系人权限的申请！");
                                }
                            }
                        })
                        .check();
                break;
            case R.id.llArea:
                // Taps arriving before the background parse finishes are ignored.
                if (cityDataReady) {
                    showPickDialog();
                }
                break;
            case R.id.btnSave:
                // 判断姓名
                if (bind.etName.getText().length() < 2 || bind.etName.getText().length() > 15) {
                    ToastUtil.show("姓名需 2-15 个字");
                } else if (StringUtil.isEmpty(bind.etPhone.getText().toString())) {
                    ToastUtil.show("请填写手机号码");
                } else if (!StringUtil.isPhoneNumber(bind.etPhone.getText().toString().trim())) {
                    ToastUtil.show("请填写正确手机号码");
                } else if (StringUtil.isEmpty(bind.tvArea.getText().toString())) {
                    ToastUtil.show("请选择省市区");
                } else if (StringUtil.isEmpty(bind.etAddress.getText().toString())) {
                    ToastUtil.show("请填写详细地址");
                } else if (bind.etAddress.getText().toString().length() < 5
                        || bind.etAddress.getText().toString().length() > 60) {
                    ToastUtil.show("详细地址需 5-60 个字");
                } else {
                    save();
                }
                break;
        }
    }
}
