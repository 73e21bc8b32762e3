/*
 * Fluent steps for a permission check: Permission takes one or several permission names, the
 * returned step takes the matching listener type, and the resulting builder runs it with check().
 */
package com.brabenor.permissionmaster;

import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.listener.PermissionListener;

import java.util.Collection;

public interface PermissionMasterBuilder {

  void check();

  interface Permission {
    SinglePermissionListener withPermission(String permission);

    /**
     * Single and multiple names lead to different listener steps, so each request type only
     * accepts its own listener interface.
     */
    MultiPermissionListener withPermissions(String... permissions);

    MultiPermissionListener withPermissions(Collection<String> permissions);
  }

  interface MultiPermissionListener {
    PermissionMasterBuilder withListener(MultiplePermissionsListener listener);
  }

  interface SinglePermissionListener {
    PermissionMasterBuilder withListener(PermissionListener listener);
  }
}
