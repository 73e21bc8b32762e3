/*
 * Public-field record of one certificate's details (names, numbers, images, links, score and a
 * list of unit strings), with isHide kept as an int and every other scalar value a String.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class HonorDetail {

    public String shareImageQr;
    public String gameUrl;
    public String getTimeNew;
    public String prize;
    public String game;
    public int isHide;
    public String watermarkImage;
    public String worksUrl;
    public String uri;
    public String works;
    public String author;
    public String certificateImage;
    public String score;
    public String getTime;
    public String certificateName;
    public String certificateNo;
    public String userUri;
    public List<String> unit;
}
