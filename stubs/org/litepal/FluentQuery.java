// Small working replacement for the LitePal library, which no registry serves: a query over the
// table of one model class (see LitePal).
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query with an order-by text and an optional row limit; {@link #find(Class)} runs it.
 */
public class FluentQuery {

    private final String orderBy;
    private String limit;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** The rows of the model's table, built through its no-arg constructor. */
    public <T> List<T> find(Class<T> modelClass) {
        List<Field> columns = LitePal.columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass)
                .query(modelClass.getSimpleName(), null, null, null, null, null, orderBy, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field idField = LitePalSupport.class.getDeclaredField("id");
            idField.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                idField.setLong(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns) {
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
