/*
 * Forms a three-level region tree: each province names its cities, and each city lists its area
 * names as plain strings.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class ProvinceBean {

    public String name;
    public List<CityBean> city;
    
    public static class CityBean {
        public String name;
        public List<String> area;
    }
}
