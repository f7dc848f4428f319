/*
 * Holds a named group of media items and passes it between components as a Parcelable.
 * writeToParcel writes the name and then the typed list. The Parcel constructor reads them back in
 * that same order, rebuilding each item with MediaBean.CREATOR.
 */
package com.lansator.bst.common.selectMedia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description:媒体文件(图片或视频)组
 */
public class MediaGroup implements Parcelable {
    /**
     * 分组名字
     */
    private String name;

    /**
     * 该分组下的媒体文件列表
     */
    private List<MediaBean> mediaList;

    public MediaGroup(String name, List<MediaBean> mediaList) {
        this.name = name;
        this.mediaList = mediaList;
    }

    /**
     * 获取第一个媒体文件
     *
     * @return 第一个媒体文件
     */
    public MediaBean getFirstMedia() {
        // Throws IndexOutOfBoundsException for an empty list, and NullPointerException when no
        // list was set, as after the no-argument constructor.
        return mediaList.get(0);
    }

    public String getName() {
        return name;
    }

    public List<MediaBean> getMediaList() {
        return mediaList;
    }

    public int getMediaCount() {
        // Also throws NullPointerException when mediaList was never set.
        return mediaList.size();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.name);
        // The write order, name then list, must match the read order in the Parcel constructor, or
        // fields are read from the wrong positions.
        dest.writeTypedList(mediaList);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMediaList(List<MediaBean> mediaList) {
        this.mediaList = mediaList;
    }

    public MediaGroup() {
    }

    protected MediaGroup(Parcel in) {
        this.name = in.readString();
        // The list is rebuilt as a new ArrayList whose items are created by MediaBean.CREATOR.
        this.mediaList = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Parcelable.Creator<MediaGroup> CREATOR = new Parcelable.Creator<MediaGroup>() {
        @Override
        public MediaGroup createFromParcel(Parcel source) {

            return new MediaGroup(source);
        }

        @Override
        public MediaGroup[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            return new MediaGroup[size];
        }
    };
}
