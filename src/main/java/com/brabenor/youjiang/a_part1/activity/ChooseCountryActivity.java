/*
 * Shows a searchable list of countries, grouped into sections, loaded from the "country.json"
 * asset, and hands the chosen country back to the caller. On create, the JSON is parsed into three
 * structures: a flat list of all countries, an ordered list of section labels, and a map from each
 * label to its countries. The adapter and the index sidebar both read the labels and the map. Each
 * search edit filters the full list into the current list, regroups it into the labels and map,
 * and rebinds the adapter. Picking a row notifies the static listener if one is set, returns the
 * country as JSON in the result intent and finishes.
 */
package com.brabenor.youjiang.a_part1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.adapter.ChooseCountryAdapter;
import com.brabenor.youjiang.b_view.PinnedHeaderListView;
import com.brabenor.youjiang.databinding.ActivityChooseCountryBinding;
import com.brabenor.youjiang.model.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 选择国家和地区
 */
public class ChooseCountryActivity extends BaseActivity {
    private ActivityChooseCountryBinding bind;
    /**
     * 全部的数据
     */
    private ArrayList<Country> listAllData = new ArrayList<>();
    /**
     * 当前的数据
     */
    private ArrayList<Country> listNowData = new ArrayList<>();

    /**
     * The order of labels here is the order in which groups are shown. mMap must hold a list for
     * every label in mSections, because the row-click and index handlers read mMap.get(label)
     * directly.
     */
    private List<String> mSections = new ArrayList<>();
    private Map<String, List<Country>> mMap = new HashMap<>();
    private ChooseCountryAdapter adapter;
    /**
     * The field is static, so it is shared by all instances of the activity; it is called before
     * the result intent is set.
     */
    public static CountryListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityChooseCountryBinding) bindView(R.layout.activity_choose_country);
        mContext = ChooseCountryActivity.this;
        setTitle("选择国家和地区");
        initView();
        // Loading must come before setData so that the first adapter is built over the filled
        // sections and map.
        loadCountry();
        setData();
    }

    private void initView() {
        //监听搜索框
        bind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The regrouping below reads listNowData, so the search has to run first; setData
                // then rebuilds the adapter over the regrouped data.
                Country.search(bind.etSearch.getText().toString(), listAllData, listNowData);
                initSearchData();
                setData();
            }
        });
        //取消
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callFinish();
            }
        });
        //选择国家
        bind.listMain.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                // Section and position index the grouped data, so the country is found through the
                // section label and then the map, not through a flat index.
                Country country = mMap.get(mSections.get(section)).get(position);
                chooseCountry(country);
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
            }
        });
    }

    /**
     * load country from file
     */
    private void loadCountry() {
        String countryJson = StringUtil.getFromAssets(mContext, "country.json");
        if (!StringUtil.isEmpty(countryJson)) {
            parseCountryJson(countryJson);
        }
    }

    /**
     * parse country json
     *
     * @param countryJson
     */
    private void parseCountryJson(String countryJson) {
        try {
            JSONObject json = new JSONObject(countryJson);
            Iterator<String> it = json.keys();
            int count = 0;
            while (it.hasNext()) {
                count++;
                // The key only selects the array; the label shown for the section comes from the
                // "initials" field of the array's first entry.
                String key = it.next() + "";
                JSONArray jsonArray = json.getJSONArray(key);
                String initials = jsonArray.getJSONObject(0).getString("initials");
                // The first key the iterator returns is labelled "#" whatever its initials field
                // says, and its countries also carry "#" as their initials.
                if (count == 1) {
                    initials = "#";
                }
                mSections.add(initials);
                List<Country> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    String pattern = temp.getString("pattern");
                    String code = temp.getString("code");
                    String abbreviation = temp.getString("abbreviation");
                    String countryName = temp.getString("country");
                    Country country = new Country(pattern, code, abbreviation, countryName, initials);
                    list.add(country);
                    // Every parsed country also goes into listAllData, which is the list each
                    // search filters.
                    listAllData.add(country);
                }
                mMap.put(initials, list);
            }
        } catch (JSONException e) {
            // On a parse error, the sections added before the failure remain, so the list shows
            // only the groups read so far.
            e.printStackTrace();
        }
    }

    /**
     * 搜索后的数据整理
     */
    private void initSearchData() {
        // Labels are added in the order their first country appears in listNowData, e.g. [A1("A"),
        // B1("B"), A2("A")] gives sections ["A","B"] with "A" -> [A1, A2].
        mSections.clear();
        mMap.clear();
        for (int i = 0; i < listNowData.size(); i++) {
            String initials = listNowData.get(i).initials;
            if (mSections.contains(initials)) {
                mMap.get(initials).add(listNowData.get(i));
            } else {
                mSections.add(initials);
                List<Country> list = new ArrayList<>();
                list.add(listNowData.get(i));
                mMap.put(initials, list);
            }
        }
    }

    private void setData() {
        //点击索引跳转到对应分组
        bind.listGuide.setOnItemClickListener(section -> {
            // Letters missing from the current sections, for example after a search removed them,
            // do nothing.
            if (mSections.contains(section)) {
                int index = mSections.indexOf(section);
                // Each group takes one header row plus its items, so a section's flat position is
                // the sum of (size + 1) over the earlier groups; e.g. "#" with 3 and "A" with 5
                // put "B" at 4 + 6 = 10.
                int sum = 0;
                for (int i = 0; i < index; i++) {
                    sum += mMap.get(mSections.get(i)).size() + 1;
                }
                bind.listMain.setSelection(sum);
            }
        });
        adapter = new ChooseCountryAdapter(this, mMap, mSections);
        bind.listMain.setAdapter(adapter);
    }

    private void chooseCountry(Country country) {
        if (listener != null) {
            listener.onCountryChoosed(country);
        }
        Intent intent = new Intent();
        // The country is sent back as a Gson JSON string under the "country" extra.
        intent.putExtra("country", new Gson().toJson(country));
        setResult(RESULT_OK, intent);
        callFinish();
    }

    public interface CountryListener {
        void onCountryChoosed(Country country);
    }
}
