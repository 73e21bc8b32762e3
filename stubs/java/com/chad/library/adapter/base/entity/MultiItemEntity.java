package com.chad.library.adapter.base.entity;

/** Stand-in for BRVAH 2.9.x (not served): a row that tells a multi-type adapter which layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
