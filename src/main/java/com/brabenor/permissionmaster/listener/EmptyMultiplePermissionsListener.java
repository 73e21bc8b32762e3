/*
 * A MultiplePermissionsListener that ignores the report, for use where a listener is required.
 */
package com.brabenor.permissionmaster.listener;

import com.brabenor.permissionmaster.model.MultiplePermissionsReport;

public class EmptyMultiplePermissionsListener implements MultiplePermissionsListener {
  @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
  }
}
