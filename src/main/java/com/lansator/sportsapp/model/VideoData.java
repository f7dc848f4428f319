/*
 * Video entry that can travel between Android components as a Parcelable. Setters fill the fields,
 * writeToParcel flattens all seven fields in a fixed order, and CREATOR rebuilds a copy through
 * the Parcel constructor, which must read them back in that same order. durationStr is assigned
 * only when reading from a Parcel. An instance built with the no-argument constructor therefore
 * returns null from getDurationStr.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoData implements Parcelable {
    private long duration;
    private String durationStr;
    private long id;
    private String name;
    private String path;
    private long size;
    private String thumbnailUrl;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 文件大小（字节数）的文字 */
    public String getSize() {
        // The value is plain decimal text with no unit or grouping. A size of 1536 gives "1536",
        // and a size that was never set gives "0".
        return String.valueOf(size);
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public VideoData() {
    }

    /**
     * Reads longs and strings in exactly the order writeToParcel writes them. Changing one method
     * without the other shifts every later field onto the wrong value.
     */
    protected VideoData(Parcel in) {
        duration = in.readLong();
        durationStr = in.readString();
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        dest.writeString(durationStr);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}
