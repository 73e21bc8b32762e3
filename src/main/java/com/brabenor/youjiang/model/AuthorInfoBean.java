/*
 * Author profile record that Android can pass between components as a Parcelable. It carries
 * string ids, a nickname, an avatar, a signature, two forbid flags and an approval status code.
 * writeToParcel and the Parcel constructor form a pair that must stay in step: fields are written
 * and read back in one fixed order. The CREATOR object is the entry point Android uses to rebuild
 * instances through that constructor. Both writeToParcel and createFromParcel first ask PatchProxy
 * whether a replacement handles the call, and they skip their own body when it does.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthorInfoBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String userinfoId;//id

    private String userinfoUri;//用户id

    private String nickname;//昵称

    private String headimgurl;//头像

    private String signature;//签名

    /**
     * 是否屏蔽陌生人评论
     */
    private boolean forbidStrangeComment;

    /**
     * 是否屏蔽陌生人私信
     */
    private boolean forbidStrangePrimsg;

    /**
     * approveStatus 0：正常  1：已通过申请  2：已拒绝 3：审核中
     */
    private int approveStatus;

    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserinfoUri() {
        return userinfoUri;
    }

    public void setUserinfoUri(String userinfoUri) {
        this.userinfoUri = userinfoUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isForbidStrangeComment() {
        return forbidStrangeComment;
    }

    public void setForbidStrangeComment(boolean forbidStrangeComment) {
        this.forbidStrangeComment = forbidStrangeComment;
    }

    public boolean isForbidStrangePrimsg() {
        return forbidStrangePrimsg;
    }

    public void setForbidStrangePrimsg(boolean forbidStrangePrimsg) {
        this.forbidStrangePrimsg = forbidStrangePrimsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If PatchProxy reports the call as supported, the replacement has already done the
        // writing and the normal body must not run again.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 5860, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order here is the read order in AuthorInfoBean(Parcel); adding or reordering a
        // field in only one place shifts every later value.
        parcel.writeString(userinfoId);
        parcel.writeString(userinfoUri);
        parcel.writeString(nickname);
        parcel.writeString(headimgurl);
        parcel.writeString(signature);
        // Booleans are written as one byte each, 1 for true and 0 for false. The constructor reads
        // any non-zero byte back as true.
        parcel.writeByte((byte) (forbidStrangeComment ? 1 : 0));
        parcel.writeByte((byte) (forbidStrangePrimsg ? 1 : 0));
        // approveStatus is written last and read last, after the two flag bytes.
        parcel.writeInt(this.approveStatus);
    }

    public AuthorInfoBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Example: signature is the fifth string read, then two bytes, then one int.
     */
    public AuthorInfoBean(Parcel in) {
        this.userinfoId = in.readString();
        this.userinfoUri = in.readString();
        this.nickname = in.readString();
        this.headimgurl = in.readString();
        this.signature = in.readString();
        this.forbidStrangeComment = in.readByte() != 0;
        this.forbidStrangePrimsg = in.readByte() != 0;
        approveStatus = in.readInt();
    }

    /**
     * Android uses this static CREATOR field to turn parcels back into AuthorInfoBean objects and
     * to size arrays of them.
     */
    public static final Creator<AuthorInfoBean> CREATOR = new Creator<AuthorInfoBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AuthorInfoBean createFromParcel(Parcel source) {
            // A supported proxy result supplies the instance directly. Otherwise a new object is
            // read from the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 5861, new Class[]{Parcel.class}, AuthorInfoBean.class);
            if (result.isSupported) {
                return (AuthorInfoBean) result.result;
            }
            return new AuthorInfoBean(source);
        }

        @Override
        public AuthorInfoBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Parcelable
            // contract expects.
            return new AuthorInfoBean[size];
        }
    };

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
