/*
 * Routing data for one push: a type code, a target object id and the notification id. It
 * implements Serializable so it can travel as an intent extra from the notification to
 * PushService, which reads it back with getSerializableExtra.
 */
package com.syvirio.mmzx.jpush.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleInfo implements Serializable {

    int type;
    /**
     * Gson maps JSON key "id" to this field; JpushMsgReceiver instead fills it by constructor from
     * "objId".
     */
    @SerializedName("id")
    int objId;
    /**
     * Parsed from the message id; used as both notification id and PendingIntent request code.
     */
    long notificationId;

    public SimpleInfo(int type, int objId, long notificationId) {
        this.type = type;
        this.objId = objId;
        this.notificationId = notificationId;
    }

    /**
     * Leaves type, objId and notificationId at 0.
     */
    public SimpleInfo() {
    }

    @Override
    public String toString() {
        return "SimpleInfo{" +
                "type=" + type +
                ", objId=" + objId +
                ", notificationId=" + notificationId +
                '}';
    }

    public int getObjId() {
        return objId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public int getType() {
        return type;
    }
}
