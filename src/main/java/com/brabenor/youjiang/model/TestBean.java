/*
 * Is either a section header carrying a title string or an item row wrapping one TestitemBean,
 * built on the library's SectionEntity. This lets one list mix header rows and item rows.
 */
package com.brabenor.youjiang.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TestBean extends SectionEntity<TestitemBean> {

    public TestBean(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public TestBean(TestitemBean testitemBean) {
        super(testitemBean);
    }
}
