/*
 * Callback for a single-permission check, split into a granted and a denied method, each with its
 * own response type.
 */
package com.brabenor.permissionmaster.listener;

import com.brabenor.permissionmaster.model.PermissionDeniedResponse;
import com.brabenor.permissionmaster.model.PermissionGrantedResponse;

public interface PermissionListener {

  public void onPermissionGranted(PermissionGrantedResponse response);

  public void onPermissionDenied(PermissionDeniedResponse response);

}
