/*
 * Holds one playable stream variant (file, type and pixel size), read from JSON and carried
 * between components as a Parcelable. parse builds it from one JSON object. writeToParcel and the
 * Parcel constructor must keep the same field order. compareTo orders taller variants first.
 */
package com.selvalio.player.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvalio.common.api.types.RemoteType;

import org.json.JSONException;
import org.json.JSONObject;

public class UVideoDefinition implements Parcelable, RemoteType, Comparable<UVideoDefinition> {

  public String title;
  public String filePath;
  public String type;
  public int width;
  public int height;
  public boolean isDefault = false;

  public UVideoDefinition() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one without the other
   * would shift every later field.
   */
  protected UVideoDefinition(Parcel in) {
    title = in.readString();
    filePath = in.readString();
    type = in.readString();
    width = in.readInt();
    height = in.readInt();
    isDefault = in.readByte() != 0;
  }

  public static final Creator<UVideoDefinition> CREATOR = new Creator<UVideoDefinition>() {
    @Override
    public UVideoDefinition createFromParcel(Parcel in) {
      return new UVideoDefinition(in);
    }

    @Override
    public UVideoDefinition[] newArray(int size) {
      return new UVideoDefinition[size];
    }
  };

  /**
   * Returns null only when jsonData is not a valid JSON object. Missing keys become "" or 0, and
   * title is never filled from JSON. isDefault becomes true only when "default" is exactly 1; 2 or
   * true-as-text stays false.
   */
  public static UVideoDefinition parse(String jsonData) {
    UVideoDefinition definition = null;
    try {
      JSONObject jsonObject = new JSONObject(jsonData);
      definition = new UVideoDefinition();
      String type = jsonObject.optString("type");
      String file = jsonObject.optString("filename");
      int width = jsonObject.optInt("width");
      int height = jsonObject.optInt("height");
      int isDefault = jsonObject.optInt("default", 0);
      definition.type = type;
      definition.width = width;
      definition.height = height;
      definition.filePath = file;
      if (isDefault == 1) {
        definition.isDefault = true;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return definition;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(filePath);
    dest.writeString(type);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeByte((byte) (isDefault ? 1 : 0));
  }

  /**
   * Orders by height, tallest first: a taller argument returns 1, so it sorts before this one. A
   * null argument or an equal height compares as equal.
   */
  @Override public int compareTo(UVideoDefinition video) {
    if(video != null && video.height > this.height) {
      return 1;
    }else if(video!= null && video.height < this.height) {
      return -1;
    } else {
      return 0;
    }
  }
}
