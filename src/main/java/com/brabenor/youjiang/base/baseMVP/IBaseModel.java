/*
 * Empty marker type that MVP model classes implement.
 */
package com.brabenor.youjiang.base.baseMVP;

public interface IBaseModel {
}
