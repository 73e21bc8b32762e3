/*
 * Immutable record of one granted permission's name, set in the constructor and only read
 * afterwards.
 */
package com.brabenor.permissionmaster.model;

/**
 * One permission the user granted.
 */
public class PermissionGrantedResponse {

  private final String permissionName;

  public PermissionGrantedResponse(String permissionName) {
    this.permissionName = permissionName;
  }

  public String getPermissionName() {
    return permissionName;
  }
}
