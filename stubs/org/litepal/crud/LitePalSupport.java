// Stands in for LitePal's model base (org.litepal.crud.LitePalSupport): one table per class, one column per field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePalSupport {
    protected long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    // The persisted fields: simple values, and a reference to another model stored as <table>_id.
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || List.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static String column(Field field) {
        return LitePalSupport.class.isAssignableFrom(field.getType()) ? tableName(field.getType()) + "_id" : field.getName().toLowerCase();
    }

    public static String createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("create table if not exists " + tableName(type) + " (id integer primary key autoincrement");
        for (Field field : fields(type)) {
            Class<?> t = field.getType();
            String kind = t == String.class ? "text" : (t == double.class || t == float.class) ? "real" : "integer";
            sql.append(", ").append(column(field)).append(' ').append(kind);
        }
        return sql.append(')').toString();
    }

    public static <T> T read(Class<T> type, Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T row = constructor.newInstance();
            ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : fields(type)) {
                int index = cursor.getColumnIndex(column(field));
                if (index < 0 || cursor.isNull(index) || LitePalSupport.class.isAssignableFrom(field.getType())) continue;
                Class<?> t = field.getType();
                if (t == String.class) field.set(row, cursor.getString(index));
                else if (t == int.class || t == Integer.class) field.set(row, cursor.getInt(index));
                else if (t == long.class || t == Long.class) field.set(row, cursor.getLong(index));
                else if (t == boolean.class || t == Boolean.class) field.set(row, cursor.getInt(index) != 0);
                else if (t == double.class) field.set(row, cursor.getDouble(index));
                else if (t == float.class) field.set(row, cursor.getFloat(index));
                else if (t == Date.class) field.set(row, new Date(cursor.getLong(index)));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // The column values; with onlySet, fields at their default value are left out, as LitePal's update does.
    public ContentValues values(boolean onlySet) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (value instanceof LitePalSupport) value = ((LitePalSupport) value).baseObjId > 0 ? ((LitePalSupport) value).baseObjId : null;
                if (onlySet && (value == null || Integer.valueOf(0).equals(value) || Long.valueOf(0).equals(value) || Boolean.FALSE.equals(value)
                        || Double.valueOf(0).equals(value) || Float.valueOf(0).equals(value))) continue;
                String column = column(field);
                if (value == null) values.putNull(column);
                else if (value instanceof Date) values.put(column, ((Date) value).getTime());
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public boolean save() {
        if (baseObjId > 0) {
            return LitePal.getDatabase().update(tableName(getClass()), values(false), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePal.getDatabase().insert(tableName(getClass()), null, values(false));
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    public int update(long id) {
        ContentValues values = values(true);
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        int rows = deleteRow(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    // Deletes the row and the rows of other mapped tables that point to it.
    public static int deleteRow(Class<?> type, long id) {
        String[] args = {String.valueOf(id)};
        int rows = 0;
        for (Class<?> other : LitePal.mapped) {
            for (Field field : fields(other)) {
                if (field.getType() == type) rows += LitePal.getDatabase().delete(tableName(other), column(field) + " = ?", args);
            }
        }
        return rows + LitePal.getDatabase().delete(tableName(type), "id = ?", args);
    }
}
