/*
 * Carries a user URI together with an isAdd flag, both public and set once by the constructor.
 */
package com.brabenor.youjiang.model.event;

public class RemoveOrAddFollow {
    public String userUri;
    public boolean isAdd;

    public RemoveOrAddFollow(String userUri, boolean isAdd) {
        this.userUri = userUri;
        this.isAdd = isAdd;
    }
}
