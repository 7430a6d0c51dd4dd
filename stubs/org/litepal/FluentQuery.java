// Stands in for LitePal's query builder (org.litepal.FluentQuery): where, order, find and count.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    public String[] conditions = new String[0];
    public String order;

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public String selection() {
        return conditions.length > 0 ? conditions[0] : null;
    }

    public String[] arguments() {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(LitePalSupport.tableName(type), null, selection(), arguments(), null, null, order)) {
            while (cursor.moveToNext()) {
                rows.add(LitePalSupport.read(type, cursor));
            }
        }
        return rows;
    }

    public int count(Class<?> type) {
        try (Cursor cursor = LitePal.getDatabase().query(LitePalSupport.tableName(type), new String[]{"count(*)"}, selection(), arguments(), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
