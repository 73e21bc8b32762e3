package com.youth.banner.listener;

/** Stand-in for Banner 1.4.x (not served): told which image (0-based, in setImages order) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
