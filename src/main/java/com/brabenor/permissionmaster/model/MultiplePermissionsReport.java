package com.brabenor.permissionmaster.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of asking for several permissions at once: which were granted and which denied.
 */
public class MultiplePermissionsReport {

  private final List<PermissionGrantedResponse> grantedPermissionResponses = new ArrayList<>();

  private final List<PermissionDeniedResponse> deniedPermissionResponses = new ArrayList<>();

  public List<PermissionGrantedResponse> getGrantedPermissionResponses() {
    return grantedPermissionResponses;
  }

  public List<PermissionDeniedResponse> getDeniedPermissionResponses() {
    return deniedPermissionResponses;
  }

  public void addGrantedPermissionResponse(PermissionGrantedResponse response) {
    grantedPermissionResponses.add(response);
  }

  public void addDeniedPermissionResponse(PermissionDeniedResponse response) {
    deniedPermissionResponses.add(response);
  }

  /**
   * True when no requested permission was denied.
   */
  public boolean areAllPermissionsGranted() {
    return deniedPermissionResponses.isEmpty();
  }

}
