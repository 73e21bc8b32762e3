/*
 * Empty class with no properties or members, so its instances carry no data.
 */
package com.brabenor.youjiang.model

class AtMessageGoodsInfo
