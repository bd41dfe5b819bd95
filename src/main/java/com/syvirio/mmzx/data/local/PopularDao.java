/*
 * Declares role-filtered storage for RoleEntry lists in the popular table.
 */
package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;

import com.syvirio.mmzx.data.model.RoleEntry;

import java.util.List;

public interface PopularDao {

    void insertAll (List<RoleEntry> items);

    void deleteByRole(int role);

    LiveData<List<RoleEntry>> getByRole(int role);
}
