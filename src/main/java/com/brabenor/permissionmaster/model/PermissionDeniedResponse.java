package com.brabenor.permissionmaster.model;

/**
 * One permission the user denied; permanentlyDenied when the system will no longer ask ("don't ask
 * again").
 */
public class PermissionDeniedResponse {

  private final String permissionName;

  private final boolean permanentlyDenied;

  public PermissionDeniedResponse(String permissionName, boolean permanentlyDenied) {
    this.permissionName = permissionName;
    this.permanentlyDenied = permanentlyDenied;
  }

  public String getPermissionName() {
    return permissionName;
  }

  public boolean isPermanentlyDenied() {
    return permanentlyDenied;
  }
}
