/*
 * Receives a single report for a check of several permissions at once.
 */
package com.brabenor.permissionmaster.listener;

import com.brabenor.permissionmaster.model.MultiplePermissionsReport;

public interface MultiplePermissionsListener {

  public void onPermissionsChecked(MultiplePermissionsReport report);
}
