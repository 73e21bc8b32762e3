/*
 * Screen for entering a shipping address, used in three modes chosen from the launch intent: a new
 * address, editing an existing one, or binding an address to an order. The province, city and
 * district picker loads a bundled JSON asset on a worker thread, and mHandler brings the parsed
 * result back to the main thread before showing the picker. The contact icon opens the system
 * contact picker; the chosen contact's name and phone fill the form, with a READ_CONTACTS runtime
 * request in between when needed. Submitting checks the fields in a fixed order, posts them to the
 * add or edit endpoint, and then either binds the address to the order or returns it to the caller
 * through setResult.
 */
package com.brabenor.youjiang.module.order.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AddressAddModel;
import com.brabenor.youjiang.model.AddressJsonBean;
import com.brabenor.youjiang.model.MyAddressBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.CloseStreamUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class WPTAddressAddActivity extends BaseActivityOld {
    /**
     * Request codes that callers can use when starting this screen for a result; this class never
     * reads them itself.
     */
    public static final int ADDRS_ADD_REQUEST_CODE = 32769;
    public static final int ADDRS_EDIT_REQUEST_CODE = 32770;
    /**
     * Kept apart from PERMISSIONS_REQUEST_READ_CONTACTS (5) so the activity-result and permission
     * callbacks can tell the two flows apart.
     */
    private static final int REQUEST_CONTACT = 4;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 5;
    @Bind(R.id.ll_address_select)
    LinearLayout llAddressSelect;
    @Bind(R.id.tv_address_select)
    TextView tvAddressSelect;
    @Bind(R.id.et_address_name)
    EditText etAddressName;
    @Bind(R.id.iv_address_contacts)
    ImageView ivAddressContacts;
    @Bind(R.id.et_address_phone)
    EditText etAddressPhone;
    @Bind(R.id.et_address_desc)
    EditText etAddressDesc;
    @Bind(R.id.btn_add)
    Button btnAdd;
    /**
     * The picked region, held as three separate parts. They are filled from the "addrbean" extra
     * or from the picker, and are sent to the server and returned to the caller unchanged.
     */
    private String mProvince, mCity, mArea;
    /**
     * addrId is the id of the address being edited and goes out as "id" when isAddrEdit is set.
     * bindType goes out as "type" when binding to an order.
     */
    private int addrId, bindType;
    /**
     * When this is non-null the screen is in order mode: a successful save is followed by
     * bindOrderAddrs instead of returning the new id.
     */
    private String mtradeNo;
    /**
     * The loader thread is created at most once. Once it exists, later MSG_LOAD_DATA messages do
     * nothing, so repeated taps while loading do not start a second parse.
     */
    private Thread thread;
    private Context mContext;
    /**
     * Set only on the main thread after the first MSG_LOAD_SUCCESS; after that the region row
     * reuses the lists already parsed instead of parsing again.
     */
    private boolean isLoaded = false;
    /**
     * Holds the picked contact's result intent across the permission request so that
     * onRequestPermissionsResult can still read it after the user grants access.
     */
    private Intent contactIntent;
    private BufferedReader mBf;
    /**
     * Three parallel levels for the picker. Index [p] gives a province, [p][c] a city name, and
     * [p][c][a] a district name, so the three lists must stay aligned.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These cursors are opened in getContacts and closed only in onDestroy, so they stay open
     * while the screen is alive.
     */
    private Cursor cursor = null;
    private Cursor phoneCursor = null;
    /**
     * True only when an "addrbean" with an id of 0 or more was passed in. It switches submission
     * to the edit URL and adds the "id" parameter.
     */
    private boolean isAddrEdit = false;

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so its
     * messages run on that thread. That lets initJsonData, running on the worker, post results
     * that touch the views here.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The worker only parses and fills the option lists; showing the picker waits
                    // for MSG_LOAD_SUCCESS, which arrives back on this handler.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // isLoaded is set after the picker is shown, so a tap on the region row before
                // this point sends another MSG_LOAD_DATA, which the thread check ignores.
                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(mContext, "地址获取失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
            }
        }
    };


    /**
     * Views are bound and their listeners attached in initView before the intent is read, because
     * the edit path writes straight into the text fields.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = WPTAddressAddActivity.this;
        setTitle(getString(R.string.address_edit_title));
        initView();
        //拿到订单号
        Intent intent = getIntent();
        if (intent != null) {
            mtradeNo = intent.getStringExtra("tradeNo");
            // If "bindType" is absent, 2 is sent as the order-binding type.
            bindType = intent.getIntExtra("bindType", 2);
            // Prefilling happens only outside order mode. With a tradeNo the form starts empty and
            // isAddrEdit stays false, so the add URL is used before the order binding.
            if (mtradeNo == null) {
                MyAddressBean.DataBean mDataBean = (MyAddressBean.DataBean) intent.getSerializableExtra("addrbean");
                if (mDataBean != null) {
                    mProvince = mDataBean.getProvince();
                    mCity = mDataBean.getCity();
                    mArea = mDataBean.getArea();
                    String detail = mDataBean.getDetail();
                    String phone = mDataBean.getPhone();
                    String username = mDataBean.getUsername();
                    addrId = mDataBean.getId();
                    // An id of 0 still counts as an edit; only a negative id keeps the add flow.
                    if (addrId >= 0) {
                        isAddrEdit = true;
                    }
                    etAddressName.setText(username);
                    etAddressPhone.setText(phone);
                    // The region label is the three parts joined with no separator, for example
                    // "A", "B" and "C" show as "ABC".
                    tvAddressSelect.setText(mProvince + mCity + mArea);
                    etAddressDesc.setText(detail);
                }
            }
        }
    }

    @Override
    public void leftControlHandle() {
        // The keyboard is hidden before the base back handling runs, while the activity can still
        // reach the focused field.
        Tools.hintKb(mContext);
        super.leftControlHandle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Tools.hintKb(mContext);
    }

    @Override
    public void onDestroy() {
        // Closes the cursors left open by the most recent getContacts call.
        if (phoneCursor != null) {
            phoneCursor.close();
        }
        if (cursor != null) {
            cursor.close();
        }
        isAddrEdit = false;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * 打开系统通讯录选择联系人
     */
    private void startContact() {
        //调用系统联系人
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    /**
     * 获取联系人信息
     */
    private void getContacts(Intent data) {
        // Starts as an empty string so that a contact with no phone rows leaves the phone field
        // cleared.
        String userphone = "";
        ContentResolver reContentResolverol = getContentResolver();
        //拿到联系人数据
        Uri contactData = data.getData();
        //获取联系人
        cursor = mContext.getContentResolver().query(contactData, null, null, null, null);
        // Only the first row of the picked contact's URI is read, for its display name and _ID.
        cursor.moveToFirst();
        String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        //获取联系人ID
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        //获取联系人电话
        phoneCursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                null,
                null);


        // Each row overwrites userphone, so a contact with several numbers ends up with the last
        // one returned.
        while (phoneCursor.moveToNext()) {
            userphone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
        }
        if (!TextUtils.isEmpty(username)) {
            etAddressName.setText(username.trim());
        }
        if (!TextUtils.isEmpty(userphone)) {
            // All spaces are removed, so "12 34 56" becomes "123456", before the number goes into
            // the field that checkMobile1 later validates.
            userphone = userphone.replaceAll(" ", "");
        } else {
            userphone = "";
        }
        etAddressPhone.setText(userphone);
        // Focus moves to the phone field with the cursor at its end so the filled number can be
        // corrected at once.
        etAddressPhone.requestFocus();
        etAddressPhone.setSelection(etAddressPhone.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the contact picker is handled; a cancel or any other
        // request code is ignored here.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            if (data != null) {

                contactIntent = data;

                // Before Android M the permission is granted at install time, so the contact is
                // read at once. From M on, it is read here only if READ_CONTACTS is already
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission
                        .READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                    //后边的逻辑走不到这里了，具体详见回调方法
                } else {
                    getContacts(contactIntent);
                }
            }
        }
    }

    /**
     * android6.0以后需要动态申请权限
     * 申请contacts权限回调
     * 同意
     * 拒绝
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // An empty grantResults array, which can happen when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts(contactIntent);
            } else {
                Toast.makeText(this, "你拒绝了此应用对读取联系人权限的申请！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Attaches the blur validation and the click handling. It must run after the views are bound
     * and before onCreate writes prefilled text into them.
     */
    private void initView() {
        /**
         * 焦点获取监听
         */
        View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The checks run only when a field loses focus. They only show a toast and never
                // block input or move focus back.
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    //获取evt内容
                    switch (v.getId()) {
                        case R.id.et_address_name:
                            if (isEmptyTxt(etAddressName)) {
                                ToastUtil.show("请填写收货人");
                            }
                            break;
                        case R.id.et_address_phone:
                            // An empty phone shows its own message and stops, so the format check
                            // never also reports an empty field.
                            if (isEmptyTxt(etAddressPhone)) {
                                ToastUtil.show("请填写手机号码");
                                break;
                            }
                            String phn = etAddressPhone.getText().toString().trim();
                            if (!Tools.checkMobile1(phn)) {
                                ToastUtil.show("请填写正确手机号码");
                            }
                            break;
                        case R.id.et_address_desc:
                            if (isEmptyTxt(etAddressDesc)) {
                                ToastUtil.show("请填写详细地址");
                                break;
                            }
                            if (!checkAddressDesc(etAddressDesc)) {
                                ToastUtil.show("详细地址必须大于5个字并且少于60个字");
                            }
                            break;
                        default:
                    }
                }
            }
        };
        /**
         * 事件处理监听
         */
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_address_contacts:
                        startContact();
                        break;
                    case R.id.ll_address_select://打开或关闭选择器
                        Tools.hintKb(mContext);
                        // After the first load, taps reuse the parsed lists. Before that, loading
                        // runs off the main thread and the picker opens once it is done.
                        if (isLoaded) {
                            showPickerView();
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                        }

                        break;
                    // 点击添加收货地址
                    case R.id.btn_add:

                        // The checks run in form order and stop at the first failure, so only one
                        // toast is shown per tap and no request is sent until all pass.
                        if (isEmptyTxt(etAddressName)) {
                            ToastUtil.show("请填写收货人");
                            break;
                        }
                        if (isEmptyTxt(etAddressPhone)) {
                            ToastUtil.show("请填写手机号码");
                            break;
                        }
                        if (!Tools.checkMobile1(etAddressPhone.getText().toString().trim())) {
                            ToastUtil.show("请填写正确手机号码");
                            break;
                        }
                        // The region label is checked instead of mProvince, mCity and mArea; on
                        // the edit path the label is set from those values in onCreate.
                        if (isEmptyTxt(tvAddressSelect)) {
                            ToastUtil.show("请选择省市区");
                            break;
                        }
                        if (isEmptyTxt(etAddressDesc)) {
                            ToastUtil.show("请填写详细地址");
                            break;
                        }
                        if (!checkAddressDesc(etAddressDesc)) {
                            ToastUtil.show("详细地址必须大于5个字并且少于60个字");
                            break;
                        }
                        // The add and edit requests share every parameter except "id", which only
                        // the edit request carries.
                        HashMap<String, String> mParam = new HashMap<String, String>();
                        String url = RequestConfig.GENERAL_MY_ADDR_ADD_URL;
                        if (isAddrEdit) {
                            mParam.put("id", "" + addrId);
                            url = RequestConfig.GENERAL_MY_ADDR_EDIT_URL;
                        }
                        mParam.put("province", mProvince);
                        mParam.put("city", mCity);
                        mParam.put("area", mArea);
                        mParam.put("detail", etAddressDesc.getText().toString());
                        mParam.put("phone", etAddressPhone.getText().toString());
                        mParam.put("username", etAddressName.getText().toString());
                        // A fixed value is sent for every add or edit request, whatever region was
                        // picked.
                        mParam.put("nationalCode", "330106");
                        YJHttpManager.getInstance().postRequest(mContext, url, mParam,
                                AddressAddModel.class, new YJHttpManager.YJHttpCallback() {
                                    @Override
                                    public void onHttpResponse(YJHttpResult result) throws Exception {
                                        // A code of 0 counts as success. Any other code shows the
                                        // failure toast and keeps the screen open so the user can
                                        // retry.
                                        if (result.getCode() == 0) {
                                            // In order mode the saved address is then bound to the
                                            // order, and that second request decides whether the
                                            // screen closes.
                                            if (mtradeNo != null) {
                                                //订单收获地址编辑接口
                                                bindOrderAddrs(mtradeNo);
                                            } else {
                                                ToastUtil.show("编辑地址成功");
                                                AddressAddModel model = (AddressAddModel) result.getObject();
                                                Intent mIntent = new Intent();
                                                Bundle bundle = new Bundle();
                                                // The id comes from the server's response model, so
                                                // for a new address the caller gets the id the
                                                // server assigned.
                                                bundle.putInt("id", model.getData().getId());
                                                bundle.putString("province", mProvince);
                                                bundle.putString("city", mCity);
                                                bundle.putString("area", mArea);
                                                bundle.putString("detail", etAddressDesc.getText().toString());
                                                bundle.putString("phone", etAddressPhone.getText().toString());
                                                bundle.putString("username", etAddressName.getText().toString());
                                                mIntent.putExtras(bundle);
                                                setResult(RESULT_OK, mIntent);
                                                finish();
                                            }
                                        } else {
                                            ToastUtil.show("编辑地址失败");
                                        }
                                    }
                                });
                        break;
                    default:
                }
            }
        };
        //监听每一个可以得到焦点的组件焦点被是否获取了
        etAddressName.setOnFocusChangeListener(mFocusChangeListener);
        etAddressPhone.setOnFocusChangeListener(mFocusChangeListener);
        etAddressDesc.setOnFocusChangeListener(mFocusChangeListener);
        //监听可点击的组件
        ivAddressContacts.setOnClickListener(mClickListener);
        llAddressSelect.setOnClickListener(mClickListener);
        btnAdd.setOnClickListener(mClickListener);
    }

    /**
     * 提交收货地址给订单
     */
    private void bindOrderAddrs(String tradeNo) {
        // Sends the same address fields as the save request, plus the order number and bindType,
        // to the order endpoint.
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tradeNo", tradeNo);
        mParam.put("type", "" + bindType);
        mParam.put("province", mProvince);
        mParam.put("city", mCity);
        mParam.put("area", mArea);
        mParam.put("detail", etAddressDesc.getText().toString());
        mParam.put("phone", etAddressPhone.getText().toString());
        mParam.put("username", etAddressName.getText().toString());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.ORDER_ADDR_EDIT_URL, mParam, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Only code 0 sets RESULT_OK and closes the screen. Any other code leaves it open
                // without a message.
                if (result.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("province", mProvince);
                    intent.putExtra("city", mCity);
                    intent.putExtra("area", mArea);
                    intent.putExtra("detail", etAddressDesc.getText().toString());
                    intent.putExtra("phone", etAddressPhone.getText().toString());
                    intent.putExtra("username", etAddressName.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 解析省市区json数据
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // 添加省份数据
        options1Items = jsonBean;
        // Builds the city and district levels in the same order as jsonBean, so index i of
        // options2Items and options3Items belongs to province i of options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null ||
                        jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        // This is sent even when parsing failed part way, so the picker then shows whatever
        // provinces parsed before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 读取assets文件下的json文件，并转换成String 字符串
     *
     * @param fileName assets下的json文件名称
     * @return json字符串
     */
    public String getJson(Context context, String fileName) {

        // Lines are joined without newlines, which still gives valid JSON because line breaks are
        // only whitespace between tokens.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            mBf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = mBf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is kept in the mBf field so that the finally block can reach it for
            // closing.
            CloseStreamUtil.close(mBf);
        }
        return stringBuilder.toString();
    }

    /**
     * 将json字符串 转成实体对象
     */
    public ArrayList<AddressJsonBean> parseData(String result) {
        // Entries parsed before an exception stay in the list, so a failure part way returns a
        // shorter list instead of an empty one.
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is converted back to text and mapped by Gson on its own, so
                // every element must be a JSON object that fits AddressJsonBean.
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Runs on the loader thread, so the failure toast is posted to mHandler instead of
            // being shown directly.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器

        // A new picker is built on every call. With setSelectOptions(0, 0, 0) it always opens on
        // the first entries, not on the previous choice.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                mProvince = options1Items.get(options1).getPickerViewText();
                mCity = options2Items.get(options1).get(options2);
                mArea = options3Items.get(options1).get(options2).get(options3);

                tvAddressSelect.setText(mProvince + mCity + mArea);
                // After a region is picked, focus and the cursor move to the end of the detail
                // field.
                etAddressDesc.requestFocus();
                etAddressDesc.setSelection(etAddressDesc.getText().length());
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubCalSize(17)
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSubmitText("完成")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSelectOptions(0, 0, 0) //设置默认选中项
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 判断evt是否为空
     */
    private boolean isEmptyTxt(View view) {

        // EditText extends TextView, so this first branch already covers the edit fields and the
        // second is reached only for plain TextViews such as the region label. Other views count
        // as not empty.
        if (view instanceof EditText) {
            String txt = ((EditText) view).getText().toString().trim();
            // The text is trimmed first, so a field holding only spaces counts as empty.
            if (txt == null || txt.equals("") || TextUtils.isEmpty(txt)) {
                return true;
            } else {
                return false;
            }
        } else if (view instanceof TextView) {
            String txt = ((TextView) view).getText().toString().trim();
            if (txt == null || txt.equals("") || TextUtils.isEmpty(txt)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断详细地址长度是否合法
     */
    private boolean checkAddressDesc(EditText et) {
        String desc = et.getText().toString().trim();
        if (desc == null || desc.equals("") || TextUtils.isEmpty(desc)) {
            return false;
        }
        // The trimmed length must be from 5 to 60 inclusive, for example 4 characters fail, while
        // both 5 and 60 pass.
        if (desc.length() < 5 || desc.length() > 60) {
            return false;
        }
        return true;
    }
}
