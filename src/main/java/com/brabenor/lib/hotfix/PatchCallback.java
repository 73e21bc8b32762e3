/*
 * Reports whether applying the given patch succeeded, through one callback.
 */
package com.brabenor.lib.hotfix;

public interface PatchCallback {
    void onPatchApplied(Boolean isSuccess, Patch patch);
}
