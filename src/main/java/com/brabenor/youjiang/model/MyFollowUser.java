/*
 * A followed-user entry, made Serializable with a fixed serialVersionUID so saved instances stay
 * readable while the fields are compatible.
 */
package com.brabenor.youjiang.model;

import java.io.Serializable;

public class MyFollowUser implements Serializable {
    static final long serialVersionUID = 1111L;

    public String headimgurl;
    public String nickname;
    public String userinfoUri;
    public String memberGrade;
    public String userinfoId;
    public String yjGrade;
    public String yjId;
    public int approveStatus;

    @Override
    public String toString() {
        // Returns userinfoUri itself, so the text shown for an entry is its uri and may be null.
        return this.userinfoUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MyFollowUser articleBean = (MyFollowUser) obj;
        return this.userinfoUri.equals(articleBean.userinfoUri);
    }

    @Override
    public int hashCode() {
        // Hashes only userinfoUri, with 0 for null, so it agrees with equals.
        return this.userinfoUri == null ? 0 : this.userinfoUri.hashCode();
    }
}
