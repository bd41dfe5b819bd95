package com.syvirio.mmzx.data.cache.impl;

import android.content.Context;
import android.support.v4.g.n;
import android.text.format.DateUtils;

import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import d.d_2;
import d.l;

import io.a.g_2;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Memory is checked first, then one JSON file per type in the app cache directory.
 */
public class FileCacheStore implements CacheStore {
    private Context context;
    private n<List<TreeNode>> cache;

    FileCacheStore(Context context) {
        this.context = context;
        cache = new n<>(2);
    }

    @Override
    public g_2<List<TreeNode>> load(final int type) {
        // A memory hit never touches the disk; on a miss the parsed file is put back into memory.
        return cache.a(type) != null
                ? g_2.a(cache.a(type))
                : g_2.a(() -> {
                    File file = cacheFile(type);
                    // A missing file comes out as an error in the stream, not as an empty list.
                    if (!file.exists() || !file.isFile()) {
                        throw new RuntimeException("no cached file.");
                    }

                    try (FileReader reader = new FileReader(file)) {
                        return GsonHolder.getGson().a(reader, new com.google.b.c.a_2<ArrayList<TreeNode>>() {
                        }.b());
                    }
                })
                .a(list -> cache.b(type, list))
                .b();
    }

    File cacheFile(int type) {
        // Type 0 maps to "sales.range"; every other type shares "cities".
        return new File(context.getCacheDir(), type == 0 ? "sales.range" : "cities");
    }

    @Override
    public void save(final int type, final List<TreeNode> treeNodes) {
        // Memory is updated at once, so load sees the new list before the file write finishes.
        cache.b(type, treeNodes);

        g_2.a(() -> {
            String json = GsonHolder.getGson().a(treeNodes);
            try (d_2 sink = l.a(l.b(cacheFile(type)))) {
                sink.b(json).flush();
            }

            // Only type 0 records a save time, so isExpired follows type 0 whatever type is
            // passed.
            if (type == 0) {
                SharedPrefsUtil.putLong2(context, "range_time", System.currentTimeMillis());
            }
        }).a(io.a.g.a_2.b()).b().c();
    }

    @Override
    public void clear() {
        cacheFile(0).delete();
        cacheFile(1).delete();
        // With range_time removed the stored time reads as 0, so isExpired returns true.
        SharedPrefsUtil.remove2(context, "range_time");
    }

    @Override
    public void appendEntry(int provinceId, int cityId, String cityName) {
        // Only the in-memory type-0 list is edited; if it is not loaded or the province id is
        // absent, nothing changes.
        List<TreeNode> list = cache.a(0);
        if (list != null) {
            TreeNode province = null;
            for (TreeNode pro : list) {
                if (pro.getId() == provinceId) {
                    province = pro;
                    break;
                }
            }

            if (province == null) {
                return;
            }

            TreeNode city = new TreeNode(cityName, cityId);
            List<TreeNode> children = province.getChildren();
            if (children == null) {
                children = new ArrayList<>(1);
            }
            children.add(city);
            province.setChildren(children);
            save(0, list);
        }
    }

    @Override
    public boolean isExpired(int type) {
        long l = SharedPrefsUtil.getLong2(context, "range_time", 0L);
        // Expired once more than 300000 ms have passed since the last type-0 save.
        return System.currentTimeMillis() - l > 5 * DateUtils.MINUTE_IN_MILLIS;
    }
}
