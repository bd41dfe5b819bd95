/*
 * Mutable holder of an item's name, intro, image and pid. It has no annotations, so any JSON
 * mapping uses the field names as keys.
 */
package com.syvirio.mmzx.data.model;

public class ItemDetail {

    private String img;
    private String intro;
    private String name;
    private int pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * setImg writes the img field and getImageUrl reads it back.
     */
    public String getImageUrl() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
