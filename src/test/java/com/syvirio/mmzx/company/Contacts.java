/*
 * Stands in the contacts provider's place as an in-memory table: insert keeps a copy of each row,
 * query returns every row, ignoring the selection, optionally sorted by the column named in
 * sortOrder, with the asked columns copied into a MatrixCursor. InvitationTest registers it under
 * the contacts authority before inserting rows and before the app reads them, so rows last as long
 * as that provider instance.
 */
package com.syvirio.mmzx.company;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The phone's contacts as the host keeps them: phone rows (display name, number, sort key) inserted
 * and read through the contacts provider's authority.
 */
public class Contacts extends ContentProvider {
    /**
     * Rows in insertion order; delete and update never change them.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A copy, so later changes to the caller's values do not alter the stored row.
        rows.add(new ContentValues(values));
        // The row count makes the id, so the third insert returns the given Uri with "/3"
        // appended.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> sorted = new ArrayList<>(rows);
        // sortOrder is treated as a column name, not SQL; a missing column sorts as the string
        // "null", and List.sort is stable, so ties keep insertion order.
        if (sortOrder != null) {
            sorted.sort(Comparator.comparing((ContentValues row) -> String.valueOf(row.get(sortOrder))));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : sorted) {
            // Columns a row lacks come back as null in the cursor.
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is ever removed; 0 rows reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
