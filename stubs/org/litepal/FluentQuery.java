// Stands in for the LitePal ORM's query builder (org.litepal.FluentQuery), on Android's SQLite.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private String order;
    private String limit;

    /** conditions[0] is the where clause, the rest are its ? values. */
    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** Each row read back into a new instance of the model. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.fields(modelClass);
        try (Cursor cursor = LitePal.db.query(LitePal.table(modelClass), null, selection(), args(), null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) f.set(row, LitePal.value(cursor, i, f.getType()));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** The largest value of the column among the matching rows; 0 when none match. */
    @SuppressWarnings("unchecked")
    public <T> T max(Class<?> modelClass, String column, Class<T> columnType) {
        try (Cursor cursor = LitePal.db.query(LitePal.table(modelClass), new String[]{"COALESCE(MAX(" + column + "), 0)"},
                selection(), args(), null, null, null)) {
            cursor.moveToFirst();
            return (T) LitePal.value(cursor, 0, columnType);
        }
    }

    private String selection() {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private String[] args() {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
