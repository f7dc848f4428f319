/*
 * Carries the encryption settings for a video: an on/off flag and two key strings. parse fills it
 * from a JSON object, and Parcel methods move it between components.
 */
package com.selvalio.player.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvalio.common.api.types.RemoteType;

import org.json.JSONException;
import org.json.JSONObject;

public class UVideoDrmInfo implements Parcelable, RemoteType {

  public String rkey;
  public String xkey;
  public boolean isOpen;

  public UVideoDrmInfo() {
  }

  /**
   * The order isOpen, xkey, rkey must match writeToParcel.
   */
  protected UVideoDrmInfo(Parcel in) {
    isOpen = in.readByte() != 0;
    xkey = in.readString();
    rkey = in.readString();
  }

  public static final Creator<UVideoDrmInfo> CREATOR = new Creator<UVideoDrmInfo>() {
    @Override
    public UVideoDrmInfo createFromParcel(Parcel in) {
      return new UVideoDrmInfo(in);
    }

    @Override
    public UVideoDrmInfo[] newArray(int size) {
      return new UVideoDrmInfo[size];
    }
  };

  /**
   * Returns null only on invalid JSON. isOpen comes from "enable" and defaults to false. rkey is
   * never set here, so it stays null after parsing.
   */
  public static UVideoDrmInfo parse(String jsonData) {
    UVideoDrmInfo drmInfo = null;
    try {
      JSONObject jsonObject = new JSONObject(jsonData);
      drmInfo = new UVideoDrmInfo();
      boolean isOpen = jsonObject.optBoolean("enable", false);
      String key = jsonObject.optString("", "");
      drmInfo.isOpen = isOpen;
      drmInfo.xkey = key;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return drmInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isOpen ? 1 : 0));
    dest.writeString(xkey);
    dest.writeString(rkey);
  }
}
