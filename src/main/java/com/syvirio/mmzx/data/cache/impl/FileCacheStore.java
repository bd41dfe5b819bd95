/*
 * Caches TreeNode lists per type in memory and as JSON files in the app cache directory. load
 * serves the memory copy if there is one; otherwise it reads the file on subscription, keeps the
 * result in memory, and completes empty on any failure. save replaces the memory copy at once and
 * writes the file on the io scheduler, and a type-0 save also stamps the time that isExpired
 * reads. appendEntry edits the in-memory type-0 list and saves it again, while clear deletes both
 * files and the stamp.
 */
package com.syvirio.mmzx.data.cache.impl;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.text.format.DateUtils;

import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import okio.BufferedSink;
import okio.Okio;

import io.reactivex.Maybe;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class FileCacheStore implements CacheStore {
    private Context context;
    private SparseArrayCompat<List<TreeNode>> cache;

    FileCacheStore(Context context) {
        this.context = context;
        cache = new SparseArrayCompat<>(2);
    }

    @Override
    public Maybe<List<TreeNode>> load(final int type) {
        // The memory check runs when load is called, not when the Maybe is subscribed.
        return cache.get(type) != null
                ? Maybe.just(cache.get(type))
                : Maybe.<List<TreeNode>>fromCallable(() -> {
                    File file = cacheFile(type);
                    if (!file.exists() || !file.isFile()) {
                        // A missing file ends as an empty Maybe through onErrorComplete, the same
                        // as a read or parse failure.
                        throw new RuntimeException("no cached file.");
                    }

                    try (FileReader reader = new FileReader(file)) {
                        return GsonHolder.getGson().fromJson(reader, new com.google.gson.reflect.TypeToken<ArrayList<TreeNode>>() {
                        }.getType());
                    }
                })
                .doOnSuccess(list -> cache.put(type, list))
                .onErrorComplete();
    }

    File cacheFile(int type) {
        // Type 0 maps to one file and every other type to the other.
        return new File(context.getCacheDir(), type == 0 ? "sales.range" : "cities");
    }

    @Override
    public void save(final int type, final List<TreeNode> treeNodes) {
        // Memory is updated first, so a load right after this call sees the new list before the
        // file write ends.
        cache.put(type, treeNodes);

        // The write is fire and forget, and onErrorComplete drops any failure.
        Maybe.fromAction(() -> {
            String json = GsonHolder.getGson().toJson(treeNodes);
            try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile(type)))) {
                sink.writeUtf8(json).flush();
            }

            if (type == 0) {
                SharedPrefsUtil.putLong2(context, "range_time", System.currentTimeMillis());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete().subscribe();
    }

    @Override
    public void clear() {
        cacheFile(0).delete();
        cacheFile(1).delete();
        SharedPrefsUtil.remove2(context, "range_time");
    }

    @Override
    public void appendEntry(int provinceId, int cityId, String cityName) {
        List<TreeNode> list = cache.get(0);
        if (list != null) {
            TreeNode province = null;
            for (TreeNode pro : list) {
                if (pro.getId() == provinceId) {
                    province = pro;
                    break;
                }
            }

            // Nothing changes unless the type-0 list is in memory and a province with this id is
            // found.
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
        // With no stamp the default 0 makes the cache expired, and a save 300,001 ms ago exceeds
        // the 300,000 ms limit, so it is expired too.
        return System.currentTimeMillis() - l > 5 * DateUtils.MINUTE_IN_MILLIS;
    }
}
