// Stands in for the LitePal ORM (org.litepal.LitePal): the calls the app makes, on Android's SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();
    /**
     * Only fields of these types become columns. LitePal itself also maps java.util.Date fields,
     * which this stub skips, so they are neither saved nor read back.
     */
    private static final Map<Class<?>, String> TYPES = new HashMap<>();

    static {
        TYPES.put(String.class, "TEXT");
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class}) {
            TYPES.put(c, "INTEGER");
        }
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(c, "REAL");
        }
    }

    /**
     * Opens a fixed litepal.db and builds each model's table from its fields on first use. LitePal
     * instead takes the database name, version and mapped classes from litepal.xml.
     */
    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return first(where().order("id").limit(1).find(modelClass));
    }

    /** Null when no row has this id. */
    public static <T> T find(Class<T> modelClass, long id) {
        return first(where("id = ?", String.valueOf(id)).find(modelClass));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table(modelClass), null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Inserts when id is 0 and then sets the model's id; otherwise updates the row with that id. */
    public static boolean save(LitePalSupport model) {
        try {
            Class<?> c = model.getClass();
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : fields(c)) {
                Object v = f.get(model);
                if (f.getName().equals("id")) {
                    idField = f;
                    continue;
                }
                if (v instanceof Boolean) v = (Boolean) v ? 1 : 0;
                // Bound as text; the INTEGER / REAL column affinity stores numbers as numbers.
                values.put(f.getName(), v == null ? null : v.toString());
            }
            long id = ((Number) idField.get(model)).longValue();
            if (id != 0) {
                return db.update(table(c), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table(c), null, values);
            if (id == -1) return false;
            idField.set(model, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The model's own non-static fields of a column type, id included. */
    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && TYPES.containsKey(f.getType())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** The table named after the model class, created on first use. */
    static String table(Class<?> c) {
        String name = c.getSimpleName();
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(' ').append(TYPES.get(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return name;
    }

    static Object value(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }
}
