// Stands in for the LitePal ORM (org.litepal), which is not served: the called members over android.database.sqlite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    public static Context context;
    public static SQLiteOpenHelper helper;
    // The classes mapped to tables in assets/litepal.xml.
    public static final List<Class<?>> mapped = new ArrayList<>();

    // Reads assets/litepal.xml (dbname, version, mapping classes) and opens the database.
    public static void initialize(Context appContext) {
        context = appContext;
        String name = "litepal";
        int version = 1;
        mapped.clear();
        try (InputStream in = appContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) name = value;
                else if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                else if ("mapping".equals(parser.getName())) mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
            }
        } catch (Exception e) {
            throw new RuntimeException("litepal.xml", e);
        }
        helper = new SQLiteOpenHelper(appContext, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, 0, 0);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> type : mapped) {
                    db.execSQL(LitePalSupport.createTable(type));
                }
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> T find(Class<T> type, long id) {
        List<T> found = where("id = ?", String.valueOf(id)).find(type);
        return found.isEmpty() ? null : found.get(0);
    }

    public static Cursor findBySQL(String... sql) {
        return getDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }

    public static int delete(Class<?> type, long id) {
        return LitePalSupport.deleteRow(type, id);
    }

    public static int updateAll(Class<?> type, ContentValues values, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        return getDatabase().update(LitePalSupport.tableName(type), values, where, Arrays.copyOfRange(conditions, Math.min(1, conditions.length), conditions.length));
    }
}
