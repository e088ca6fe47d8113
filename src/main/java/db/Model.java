package db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.database.CursorEntityIterator;
import app.database.DatabaseHelper;
import app.orm.TableNaming;
import reflection.ObjectUtils;
import registry.Registry;

/**
 * Base of the stored records (the project's Sugar copy): one table per subclass, named by
 * TableNaming, with an "ID" row id, in the database of the Registry's DatabaseHelper.
 */
public class Model {

    /**
     * Null until the record is saved; delete returns false while it is null.
     */
    private Long id = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Opened once and kept on the helper; BaseApp.onTerminate closes it. */
    private static SQLiteDatabase database() {
        DatabaseHelper helper = Registry.getInstance().databaseHelper;
        // Locking on the helper stops two threads from both opening the database.
        synchronized (helper) {
            if (helper.database == null) {
                helper.database = helper.getWritableDatabase();
            }
            return helper.database;
        }
    }

    /** Inserts the record, or replaces the row with its id when it has one; returns the row id. */
    public long save() {
        ContentValues values = new ContentValues();
        try {
            // ObjectUtils supplies the fields, and TableNaming maps each one to a column.
            for (Field field : ObjectUtils.getFields(getClass())) {
                String column = TableNaming.toColumnName(field);
                Object value = field.get(this);
                // Booleans are stored as 1 or 0, Float or Double as REAL, other numbers as
                // INTEGER, and byte[] as BLOB; anything else is stored as toString text. For
                // example, true becomes 1, 2.5f becomes 2.5, and 7 becomes 7.
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1L : 0L);
                else if (value instanceof Float || value instanceof Double) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else if (value instanceof byte[]) values.put(column, (byte[]) value);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so save declares no checked exception.
            throw new IllegalStateException(e);
        }
        // With CONFLICT_REPLACE, an existing row with the same key is removed first and the new
        // row is inserted.
        id = database().insertWithOnConflict(TableNaming.toTableName(getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    /** False when the record was never saved or its row is already gone. */
    public boolean delete() {
        // Matches on ID only; it is true only when exactly one row was removed.
        return id != null && database().delete(TableNaming.toTableName(getClass()), "ID=?", new String[]{id.toString()}) == 1;
    }

    /**
     * [where] uses ? placeholders that are filled from [args] in order.
     */
    public static <T> List<T> find(Class<T> type, String where, String... args) {
        return query(type, where, args, null, null);
    }

    public static <T> List<T> listAll(Class<T> type) {
        return query(type, null, null, null, null);
    }

    public static <T> List<T> listAll(Class<T> type, String orderBy) {
        return query(type, null, null, orderBy, null);
    }

    /** The record with the lowest id, or null for an empty table. */
    public static <T> T first(Class<T> type) {
        // A limit of "1" means at most one row is read.
        List<T> rows = query(type, null, null, "ID ASC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static <T> List<T> query(Class<T> type, String where, String[] args, String orderBy, String limit) {
        CursorEntityIterator rows = new CursorEntityIterator(
                database().query(TableNaming.toTableName(type), null, where, args, null, null, orderBy, limit), type);
        List<T> list = new ArrayList<>();
        while (rows.hasNext()) {
            list.add(type.cast(rows.next()));
        }
        // Every row is copied into the list before the cursor closes, so the result does not rely
        // on the cursor.
        rows.cursor.close();
        return list;
    }
}
