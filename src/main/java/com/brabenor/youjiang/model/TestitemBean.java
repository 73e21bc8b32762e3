package com.brabenor.youjiang.model;

/**
 * The item wrapped by an item row of TestBean. Nothing reads its content, so it declares none.
 */
public class TestitemBean {
}
