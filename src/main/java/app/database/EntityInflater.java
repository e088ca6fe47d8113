/*
 * Copies one cursor row into an object by reflection, matching each field to the column name
 * TableNaming gives it. It can also record the object's id in a caller-supplied map.
 */
package app.database;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Map;

import app.orm.TableNaming;
import db.Model;
import reflection.ObjectUtils;

/** Fills a record's fields from the cursor's current row, by column name. */
public final class EntityInflater {

    public static void inflate(Cursor cursor, Object entity, Map<Object, Long> entities) throws IllegalAccessException {
        for (Field field : ObjectUtils.getFields(entity.getClass())) {
            int index = cursor.getColumnIndex(TableNaming.toColumnName(field));
            Class<?> type = field.getType();
            // Skips fields with no column, and SQL NULL for a primitive field, which cannot hold
            // null; such fields keep their current value.
            if (index < 0 || (cursor.isNull(index) && type.isPrimitive())) continue;
            // Field types not listed in this chain, such as short, are left unchanged.
            if (cursor.isNull(index)) field.set(entity, null);
            else if (type == String.class) field.set(entity, cursor.getString(index));
            else if (type == long.class || type == Long.class) field.set(entity, cursor.getLong(index));
            else if (type == int.class || type == Integer.class) field.set(entity, cursor.getInt(index));
            else if (type == boolean.class || type == Boolean.class) field.set(entity, cursor.getInt(index) != 0);
            else if (type == double.class || type == Double.class) field.set(entity, cursor.getDouble(index));
            else if (type == float.class || type == Float.class) field.set(entity, cursor.getFloat(index));
            else if (type == byte[].class) field.set(entity, cursor.getBlob(index));
        }
        // Only Model records go in the map, keyed by the object itself, with its getId value.
        if (entities != null && entity instanceof Model) entities.put(entity, ((Model) entity).getId());
    }
}
