package registry;

import java.util.Map;

import app.database.DatabaseHelper;

/**
 * The ORM's context, filled by BaseApp: the app database's helper and the map of loaded records
 * to their ids (a synchronized weak map, so it does not keep records alive).
 */
public final class Registry {

    /**
     * Null until BaseApp assigns it; getInstance returns it as is.
     */
    public static Registry instance;

    public DatabaseHelper databaseHelper;
    /**
     * Keys are loaded records and values are their row ids.
     */
    public Map<Object, Long> context;

    public static Registry getInstance() {
        return instance;
    }
}
