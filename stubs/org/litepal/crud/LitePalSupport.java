// Small working replacement for the LitePal library, which no registry serves: the base class of
// stored models (see org.litepal.LitePal).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Base class of a model stored in the table of its simple class name; keeps the row id.
 */
public class LitePalSupport {

    private long id;

    /** Inserts the row, or updates it by id once saved; true on success. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = LitePal.getDatabase(getClass());
        String table = getClass().getSimpleName();
        if (id > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 1;
        }
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        id = rowId;
        return true;
    }
}
