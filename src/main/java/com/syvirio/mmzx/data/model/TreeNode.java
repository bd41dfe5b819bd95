/*
 * Tree node that is built directly, filled by Gson through field names, or passed between
 * components as a Parcel, where name, id and children are written and read in that same order.
 */
package com.syvirio.mmzx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One node of the range or address tree with its child nodes. List adapters show it by name.
 */
public class TreeNode implements Parcelable {
    private String name;
    private int id;
    private List<TreeNode> children;

    /**
     * Leaves children null; setChildren attaches them later.
     */
    public TreeNode(String name, int id) {
        this.name = name;
        this.id = id;
    }

    protected TreeNode(Parcel in) {
        name = in.readString();
        id = in.readInt();
        // Rebuilds each child through CREATOR, so the whole subtree is restored; a null list
        // written by writeTypedList comes back as null.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel in) {
            return new TreeNode(in);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Alias of getName, just as getSubCategories is an alias of getChildren.
     */
    public String getTitle() {
        return name;
    }

    public int getId() {
        return id;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public List<TreeNode> getSubCategories() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        // Must stay in step with the read order of the Parcel constructor.
        dest.writeTypedList(children);
    }

    @Override
    public String toString() {
        return name;
    }
}
