/*
 * An empty marker class whose type alone signals a change to the goods store.
 */
package com.brabenor.youjiang.module.goods.event;

public class GoodsStoreChangeEvent {

}
