package com.brabenor.youjiang.model;

import java.util.ArrayList;

/**
 * Holds the pictures currently picked on a screen that attaches images (complaint form, chat),
 * shared across the screens through this static list.
 */
public class Bimp {

    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();
}
