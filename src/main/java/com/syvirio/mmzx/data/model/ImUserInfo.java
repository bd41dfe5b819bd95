/*
 * Carries a chat user's identity between Android components as a Parcelable, after Gson fills it
 * from JSON ("openid" into imId, "id" into userId). writeToParcel writes the fields, and CREATOR
 * turns a Parcel back into an object through the Parcel constructor. Both sides must handle the
 * same five fields with the same read and write types.
 */
package com.syvirio.mmzx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImUserInfo implements Parcelable {
    @SerializedName("openid")
    private String imId;
    // 头像
    private String header;
    @SerializedName("id")
    private long userId;
    private String name;
    private int role;

    /**
     * Reads in the same order writeToParcel writes: imId, header, userId, name, role. Changing one order
     * without the other misreads every later field.
     */
    protected ImUserInfo(Parcel in) {
        imId = in.readString();
        header = in.readString();
        userId = in.readLong();
        name = in.readString();
        role = in.readInt();
    }

    public String getImId() {
        return imId;
    }

    public String getHeader() {
        return header;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the role field, which Gson fills from the "role" key and which is carried through
     * the parcel as an int.
     */
    public int getUserType() {
        return role;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances. newArray only
     * allocates the array, so its slots stay null.
     */
    public static final Creator<ImUserInfo> CREATOR = new Creator<ImUserInfo>() {
        @Override
        public ImUserInfo createFromParcel(Parcel in) {
            return new ImUserInfo(in);
        }

        @Override
        public ImUserInfo[] newArray(int size) {
            return new ImUserInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imId);
        dest.writeString(header);
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeInt(role);
    }

    /**
     * Role is not printed, so two users who differ only by role log the same text.
     */
    @Override
    public String toString() {
        return "IMUserInfo{" +
                "imId='" + imId + '\'' +
                ", header='" + header + '\'' +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                '}';
    }
}
