/*
 * Gson-read app update description with intro text, a force flag, a version name and code, and a
 * url. There is no SerializedName, so the JSON keys must match the field names exactly, such as
 * versionCode.
 */
package com.syvirio.mmzx.data.model;

public class UpdateVersionEntity {

    String intro;
    boolean force;
    String versionName;
    int versionCode;
    String url;

    @Override
    public String toString() {
        return "UpdateVersionEntity{" +
                "intro='" + intro + '\'' +
                ", force=" + force +
                ", versionName='" + versionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getIntro() {
        return intro;
    }

    /**
     * getForce returns false when the key is absent, the default for a primitive boolean.
     */
    public boolean getForce() {
        return force;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
