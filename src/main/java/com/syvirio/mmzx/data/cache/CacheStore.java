/*
 * Loads, saves, clears and checks expiry of cached TreeNode lists keyed by an int type, and
 * appends entries.
 */
package com.syvirio.mmzx.data.cache;

import com.syvirio.mmzx.data.model.TreeNode;

import io.reactivex.Maybe;

import java.util.List;

public interface CacheStore {

    Maybe<List<TreeNode>> load(int type);

    void clear();

    void appendEntry(int parentId, int id, String name);

    void save(int type, List<TreeNode> treeNodes);

    boolean isExpired(int type);
}
