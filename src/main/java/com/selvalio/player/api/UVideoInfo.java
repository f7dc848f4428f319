/*
 * Models a video's playback details: duration, domain, a P2P flag, encryption data and the
 * available stream variants with one chosen as default. parse turns a server reply into an
 * instance. On success it removes duplicate variants by type, sorts them tallest first and picks a
 * default. On a non-zero return code it returns an instance that holds only the error. The object
 * also travels as a Parcelable, with the read and write orders kept in step.
 */
package com.selvalio.player.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvalio.common.api.types.RemoteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UVideoInfo implements Parcelable, RemoteType {

  private static final String TAG = "UVideoInfo";
  private long duration;
  private boolean isOpenFlashP2p;
  private String domain;
  /**
   * Starts empty so parse can add to it directly; the Parcel constructor replaces it with the list
   * that was read.
   */
  private List<UVideoDefinition> videoDefinitions = new ArrayList<>();
  private UVideoDefinition mDefaultDefinition;
  private UVideoDrmInfo drmData;
  private String msg;
  /**
   * Defaults to true; parse sets it to false explicitly on the error path.
   */
  private boolean isLoadSuccess = true;
  private int retCode;

  public UVideoInfo() {
  }

  /**
   * Field order must mirror writeToParcel exactly, including the nested default definition and the
   * DRM data.
   */
  protected UVideoInfo(Parcel in) {
    duration = in.readLong();
    isOpenFlashP2p = in.readByte() != 0;
    domain = in.readString();
    videoDefinitions = in.createTypedArrayList(UVideoDefinition.CREATOR);
    mDefaultDefinition = in.readParcelable(UVideoDefinition.class.getClassLoader());
    drmData = in.readParcelable(UVideoDrmInfo.class.getClassLoader());
    msg = in.readString();
    isLoadSuccess = in.readByte() != 0;
    retCode = in.readInt();
  }

  public static final Creator<UVideoInfo> CREATOR = new Creator<UVideoInfo>() {
    @Override
    public UVideoInfo createFromParcel(Parcel in) {
      return new UVideoInfo(in);
    }

    @Override
    public UVideoInfo[] newArray(int size) {
      return new UVideoInfo[size];
    }
  };

  /**
   * Matches on type without regard to case. It returns false for a null or empty list or a null
   * definition. Types produced by UVideoDefinition.parse are never null, because optString returns
   * "" for a missing key.
   */
  public static boolean isExist(List<UVideoDefinition> data, UVideoDefinition definition) {
    if (data != null && definition != null && data.size() > 0) {
      Iterator<UVideoDefinition> it = data.iterator();
      while (it.hasNext()) {
        UVideoDefinition d = it.next();
        if (d.type.equalsIgnoreCase(definition.type)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Sorts by height, tallest first, the same ordering as UVideoDefinition.compareTo.
   */
  static class MyComparator implements Comparator<UVideoDefinition> {
    @Override public int compare(UVideoDefinition o1, UVideoDefinition o2) {
      if(o1 != null && o2 != null && o1.height > o2.height) {
        return -1;
      }else if(o1!= null && o2 != null && o1.height < o2.height) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  /**
   * A missing "retcode" reads as 0 and so takes the success path. The result is null only when the
   * text is not valid JSON. A non-zero code still yields an object, holding that code,
   * isLoadSuccess false and "errMsg".
   */
  public static UVideoInfo parse(String jsonData) {
    UVideoInfo videoInfo = null;
    try {
      JSONObject jsonObject = new JSONObject(jsonData);
      int retCode = jsonObject.optInt("retcode");
      if(retCode == 0) {
        videoInfo = new UVideoInfo();
        videoInfo.setRetCode(retCode);
        String domain = jsonObject.optString("domain");
        long duration = jsonObject.optLong("video_duration");
        boolean openFlashPp2p = jsonObject.optBoolean("flash_p2p");
        videoInfo.setDomain(domain);
        videoInfo.setDuration(duration);
        videoInfo.setIsOpenFlashP2p(openFlashPp2p);
        JSONArray videoDefinitions = jsonObject.optJSONArray("multi_rate_info");
        JSONObject drmData = jsonObject.optJSONObject("");
        if (videoDefinitions != null) {
          int videoDefinitionCount = videoDefinitions.length();

          boolean hasDefault = false;
          for (int i = 0; i < videoDefinitionCount; i++) {
            UVideoDefinition videoDefinition =
                UVideoDefinition.parse(videoDefinitions.get(i).toString());
            // The first variant of each type wins. A later duplicate is dropped even if it is
            // flagged as default.
            if (videoDefinition != null && !isExist(videoInfo.getVideoDefinitions(),
                videoDefinition)) {
              // If several kept variants are flagged as default, the last one seen becomes the
              // default.
              if (videoDefinition.isDefault) {
                videoInfo.mDefaultDefinition = videoDefinition;
                hasDefault = true;
              }
              videoInfo.getVideoDefinitions().add(videoDefinition);
            }
          }

          Comparator<UVideoDefinition> comparator = new MyComparator();
          // Collections.sort is stable, so variants of equal height keep their order from the
          // reply.
          Collections.sort(videoInfo.getVideoDefinitions(), comparator);
          // 默认清晰度
          if (!hasDefault && videoInfo.getVideoDefinitions().size() > 0) {
            videoInfo.mDefaultDefinition = videoInfo.getVideoDefinitions().get(0);
          }
        }

        if (drmData != null) {
          UVideoDrmInfo drmInfo = UVideoDrmInfo.parse(drmData.toString());
          videoInfo.setDrmData(drmInfo);
        }
        videoInfo.setIsLoadSuccess(true);
      } else {
        String errorMsg = jsonObject.optString("errMsg");
        videoInfo = new UVideoInfo();
        videoInfo.setRetCode(retCode);
        videoInfo.setIsLoadSuccess(false);
        videoInfo.setMsg(errorMsg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return videoInfo;
  }

  /**
   * 是否开启了p2p
   */
  public boolean isOpenFlashP2p() {
    return isOpenFlashP2p;
  }

  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public boolean isLoadSuccess() {
    return isLoadSuccess;
  }

  public void setIsLoadSuccess(boolean isLoadSuccess) {
    this.isLoadSuccess = isLoadSuccess;
  }

  public int getRetCode() {
    return retCode;
  }

  public void setRetCode(int retCode) {
    this.retCode = retCode;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * Finds the default by comparing type with case-sensitive equals, unlike isExist. It returns 0
   * when there is no default or no match, which is the same as a match at the first position.
   */
  public int getDefaultDefintionIndex() {
    int index = 0;
    if (mDefaultDefinition != null) {
      int size = videoDefinitions.size();
      for (int i = 0; i < size; i++) {
        UVideoDefinition definition = videoDefinitions.get(i);
        if (mDefaultDefinition.type.equals(definition.type)) {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  public UVideoDefinition getDefaultDefinition() {
    return mDefaultDefinition;
  }

  /**
   * 视频影音数据集合
   */
  public List<UVideoDefinition> getVideoDefinitions() {
    return videoDefinitions;
  }

  public String getDomain() {
    return domain;
  }

  /**
   * drm加密数据
   */
  public UVideoDrmInfo getDrmData() {
    return drmData;
  }

  public void setIsOpenFlashP2p(boolean isOpenFlashP2p) {
    this.isOpenFlashP2p = isOpenFlashP2p;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public void setDrmData(UVideoDrmInfo drmData) {
    this.drmData = drmData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes in the same order the Parcel constructor reads; both must change together.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(duration);
    dest.writeByte((byte) (isOpenFlashP2p ? 1 : 0));
    dest.writeString(domain);
    dest.writeTypedList(videoDefinitions);
    dest.writeParcelable(mDefaultDefinition, flags);
    dest.writeParcelable(drmData, flags);
    dest.writeString(msg);
    dest.writeByte((byte) (isLoadSuccess ? 1 : 0));
    dest.writeInt(retCode);
  }
}
