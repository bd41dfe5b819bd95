/*
 * Selectable named item with an id that Android passes between components as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write name, id, isGroup and isChecked in the
 * same order, or the values shift into the wrong fields.
 */
package com.syvirio.mmzx.data.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkageInfo implements Parcelable {

  private String name;
  private int id;
  /**
   * Only the Parcel constructor sets isGroup, so objects built with the public constructor keep it
   * false.
   */
  private boolean isGroup;
  private boolean isChecked;

  public LinkageInfo(String name, int id) {
    this.name = name;
    this.id = id;
  }

  protected LinkageInfo(Parcel in) {
    name = in.readString();
    id = in.readInt();
    isGroup = in.readByte() != 0;
    isChecked = in.readByte() != 0;
  }

  public static final Creator<LinkageInfo> CREATOR = new Creator<LinkageInfo>() {
    @Override
    public LinkageInfo createFromParcel(Parcel in) {
      return new LinkageInfo(in);
    }

    @Override
    public LinkageInfo[] newArray(int size) {
      return new LinkageInfo[size];
    }
  };

  public String getName() {
    return name;
  }

  public int getId() {
    return id;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  @Override
  public String toString() {
    return "LinkageInfo{" +
        "name='" + name + '\'' +
        ", id=" + id +
        ", isGroup=" + isGroup +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeInt(id);
    // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as true.
    dest.writeByte((byte) (isGroup ? 1 : 0));
    dest.writeByte((byte) (isChecked ? 1 : 0));
  }
}
