/*
 * Models the region picker's three levels: a province name with a list of CityBean, and each city
 * holds its own name and its area names as plain strings. Only the province implements
 * IPickerViewData, so only a province supplies picker text, through getPickerViewText returning
 * name.
 */
package com.brabenor.youjiang.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the region picker read from assets/province.json: its name, and its cities
 * each with the names of their areas.
 */
public class AddressJsonBean implements IPickerViewData {

    private String name;

    /**
     * Null until set, so check it before reading cities.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;

        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
