/*
 * Home feed page: a page marker, an end flag and VideoDetail items, plus nested types whose
 * entrance entries each pair an image with a url.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class HomeBean {

    public String page;
    public boolean isEnd;
    public List<VideoDetail> list;

    public static class EntranceListBean {


        public List<EntranceBean> list;

    }

    public static class EntranceBean {

        public String image;
        public String url;


    }


}
