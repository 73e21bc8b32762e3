/*
 * Describes one music track chosen for a video: theme and music ids, a name and singer, a remote
 * mp3 uri with an optional local path, lyric uri and path, and a time-node string. It implements
 * Parcelable so it can be passed between screens. The Parcel constructor reads the ten fields in
 * exactly the order writeToParcel writes them. The boolean isNetwork is carried as one byte
 * because the code writes it that way.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicBean implements Parcelable {
    private String themeId; //主题id
    private String musicId; //音乐id
    private String musicName; //音乐名称
    private String mp3Path; //下载到本地后才会有值
    private String mp3Uri;
    private String singer;
    /**
     * Whether the track is remote. It is written to and read from the parcel as a byte, not a
     * boolean.
     */
    private boolean isNetwork;
    private String lrcUri;
    private String lrcPath;
    private String timeNode;

    public String getTimeNode() {
        return timeNode;
    }

    public void setTimeNode(String timeNode) {
        this.timeNode = timeNode;
    }

    public MusicBean() {

    }

    /**
     * A static accessor that returns the same CREATOR instance declared below. Static
     * initialisation has finished before any call, so it never returns null.
     */
    public static Creator<MusicBean> getCREATOR() {
        return CREATOR;
    }

    public String getLrcUri() {
        return lrcUri;
    }

    public void setLrcUri(String lrcUri) {
        this.lrcUri = lrcUri;
    }

    public String getLrcPath() {
        return lrcPath;
    }

    public void setLrcPath(String lrcPath) {
        this.lrcPath = lrcPath;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public void setMp3Uri(String mp3Uri) {
        this.mp3Uri = mp3Uri;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public String getMp3Uri() {
        return mp3Uri;
    }

    public String getSinger() {
        return singer;
    }

    public String getMusicId() {
        return musicId;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * The field order here is a contract with writeToParcel. Adding a field means inserting it at
     * the same position on both sides.
     */
    public MusicBean(Parcel in) {
        themeId = in.readString();
        musicId = in.readString();
        musicName = in.readString();
        mp3Path = in.readString();
        mp3Uri = in.readString();
        singer = in.readString();
        // Any non-zero byte becomes true. writeToParcel only ever writes 1 or 0, so true
        // round-trips as 1 and false as 0.
        isNetwork = in.readByte() != 0;
        lrcUri = in.readString();
        lrcPath = in.readString();
        timeNode = in.readString();
    }

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(themeId);
        dest.writeString(musicId);
        dest.writeString(musicName);
        dest.writeString(mp3Path);
        dest.writeString(mp3Uri);
        dest.writeString(singer);
        // Maps true to 1 and false to 0, the inverse of the != 0 check in the Parcel constructor.
        dest.writeByte((byte) (isNetwork ? 1 : 0));
        dest.writeString(lrcUri);
        dest.writeString(lrcPath);
        dest.writeString(timeNode);
    }
}
