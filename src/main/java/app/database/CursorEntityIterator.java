/*
 * Walks a database cursor row by row and turns each row into a new instance of the given class.
 * next creates the object through its no-argument constructor, fills it from the current row, then
 * advances the cursor and closes it after the last row.
 */
package app.database;

import android.database.Cursor;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import registry.Registry;

public final class CursorEntityIterator implements Iterator {

    public final Class type;
    public final Cursor cursor;

    public CursorEntityIterator(Cursor cursor, Class type) {
        this.type = type;
        this.cursor = cursor;
    }

    @Override
    public final boolean hasNext() {
        // A closed cursor counts as exhausted, which is how the close done in next ends iteration.
        return cursor != null && !cursor.isClosed() && !cursor.isAfterLast();
    }

    @Override
    public final Object next() {
        if (cursor == null || cursor.isAfterLast()) {
            throw new NoSuchElementException();
        }
        // start at the first row
        if (cursor.isBeforeFirst()) {
            cursor.moveToFirst();
        }
        Object entity = null;
        // Any failure in building or filling the entity is only printed, so next may return null
        // or a partly filled object while the cursor still advances.
        try {
            entity = type.getDeclaredConstructor().newInstance();
            EntityInflater.inflate(cursor, entity, (Map) Registry.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.moveToNext();
            if (cursor.isAfterLast()) {
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
