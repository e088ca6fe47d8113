/*
 * Opens the app's SQLite database with name, version and query logging read from manifest
 * metadata, and keeps its schema in line with the app's entity classes. onCreate makes one table
 * per entity. onUpgrade creates missing tables, adds columns for fields that have none, then runs
 * numbered SQL scripts from the sugar_upgrades assets. getReadableDatabase and close share a
 * counter, so the connection closes only when every reader has called close.
 */
package app.database;

import app.compare.LangCfgComparator;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.rendanex.base2.BaseApp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.ActionHandler;

import cursor.LoggingCursorFactory;

import app.orm.TableNaming;

import reflection.ObjectUtils;

import app.core.SqlTypeMapper;

import text.StringUtils;

import metadata.MetaDataReader;

import app.orm.dsl.ColumnAnnotation;
import app.orm.dsl.NotNullAnnotation;

public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the app as its target; onCreate and onUpgrade read the app back from it, and the
     * upgrade scripts run through it.
     */
    public final ActionHandler config;
    /**
     * Number of getReadableDatabase calls not yet matched by close; both methods are synchronized,
     * so the count stays consistent across threads.
     */
    public int openCount = 0;
    public SQLiteDatabase database;

    public DatabaseHelper(BaseApp context) throws PackageManager.NameNotFoundException {
        // The static helpers run before the superclass constructor, so they can use only the
        // passed context, not instance fields.
        super(context, getDatabaseName(context), buildConfig(context), getVersion(context));
        ActionHandler handler = new ActionHandler(9);
        handler.target = context;
        config = handler;
    }

    private static String getDatabaseName(BaseApp context) {
        String dbName = MetaDataReader.getMetaString(context, "DATABASE");
        if (dbName == null) {
            dbName = "Sugar.db";
        }
        return dbName;
    }

    private static LoggingCursorFactory buildConfig(BaseApp context) throws PackageManager.NameNotFoundException {
        Boolean queryLog = false;
        PackageManager pm = context.getPackageManager();
        try {
            // A missing metadata bundle or a failed lookup is caught and logged, which leaves
            // query logging off.
            queryLog = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("QUERY_LOG");
        } catch (Exception e) {
            Log.d("sugar", "Couldn't find config value: QUERY_LOG");
        }
        LoggingCursorFactory sdkConfiguration = new LoggingCursorFactory();
        sdkConfiguration.logQueries = queryLog;
        return sdkConfiguration;
    }

    private static int getVersion(BaseApp context) throws PackageManager.NameNotFoundException {
        Integer databaseVersion = null;
        PackageManager pm = context.getPackageManager();
        try {
            databaseVersion = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("VERSION");
        } catch (Exception e) {
            Log.d("sugar", "Couldn't find config value: VERSION");
        }
        // getInt gives 0 for a missing key and the catch leaves null, so both fall back to version
        // 1, since SQLiteOpenHelper rejects versions below 1.
        if (databaseVersion == null || databaseVersion == 0) {
            databaseVersion = 1;
        }
        return databaseVersion;
    }

    @Override
    public final synchronized void close() {
        Log.d("SUGAR", "getReadableDatabase");
        // Only the close that brings the count back to zero closes the database; for example, two
        // reads then one close keep it open.
        openCount--;
        if (openCount == 0) {
            Log.d("SUGAR", "closing");
            super.close();
        }
    }

    @Override
    public final synchronized SQLiteDatabase getReadableDatabase() {
        Log.d("SUGAR", "getReadableDatabase");
        openCount++;
        return super.getReadableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        for (Class domainClass : ObjectUtils.getEntityClasses((BaseApp) config.target)) {
            ActionHandler.createTable(domainClass, sqLiteDatabase);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        BaseApp baseApp = (BaseApp) config.target;
        for (Class entity : ObjectUtils.getEntityClasses(baseApp)) {
            // count(*) always yields one row, so isNew is true exactly when no table with the
            // entity's table name exists.
            Cursor cursor = db.rawQuery("select count(*) from sqlite_master where type='table' and name=?;",
                    new String[]{TableNaming.toTableName(entity)});
            boolean isNew = cursor.moveToFirst() && cursor.getInt(0) == 0;
            cursor.close();
            if (isNew) {
                ActionHandler.createTable(entity, db);
            } else {
                List<Field> columns = ObjectUtils.getFields(entity);
                String tableName = TableNaming.toTableName(entity);
                // Querying with no selection serves only to read the table's current column names
                // from the cursor.
                Cursor tableInfo = db.query(tableName, null, null, null, null, null, null);
                List<String> oldColumns = new ArrayList<>();
                for (int j = 0; j < tableInfo.getColumnCount(); j++) {
                    oldColumns.add(tableInfo.getColumnName(j));
                }
                tableInfo.close();

                List<String> alterTableAddColumnStatemets = new ArrayList<>();

                for (Field column : columns) {
                    String columnName = TableNaming.toColumnName(column);
                    String columnType = SqlTypeMapper.getColumnType(column.getType());
                    // A column annotation replaces the derived name, so the existence check below
                    // compares the name actually used in the table.
                    if (column.isAnnotationPresent(ColumnAnnotation.class)) {
                        ColumnAnnotation colAnnotation = column.getAnnotation(ColumnAnnotation.class);
                        columnName = colAnnotation.name();
                    }

                    if (!oldColumns.contains(columnName)) {
                        final StringBuilder addColumnStatementBuilder = StringUtils.buildAddColumn(
                                "ALTER TABLE ", tableName,
                                " ADD COLUMN ", columnName, " ");

                        addColumnStatementBuilder.append(columnType);
                        if (column.isAnnotationPresent(NotNullAnnotation.class)) {
                            // Example: a mapped type of 'TEXT NULL' loses its last five characters
                            // and gains ' NOT NULL', giving 'TEXT NOT NULL'.
                            if (columnType.endsWith(" NULL")) {
                                // drop the trailing " NULL" before adding " NOT NULL"
                                addColumnStatementBuilder.delete(addColumnStatementBuilder.length() - 5, addColumnStatementBuilder.length());
                            }
                            addColumnStatementBuilder.append(" NOT NULL");
                        }

                        alterTableAddColumnStatemets.add(addColumnStatementBuilder.toString());
                    }
                }

                for (String statement : alterTableAddColumnStatemets) {
                    Log.i("Sugar", statement);
                    db.execSQL(statement);
                }
            }
        }
        try {
            // Scripts run after all table and column changes, in the order set by the comparator.
            List<String> files = Arrays.asList(baseApp.getAssets().list("sugar_upgrades"));
            Collections.sort(files, new LangCfgComparator(8));
            for (String file : files) {
                Log.i("Sugar", "filename : " + file);
                try {
                    // The file name without '.sql' must be a whole number. With oldVersion 2 and
                    // newVersion 4, '3.sql' and '4.sql' run while '2.sql' and '5.sql' are skipped,
                    // and a name like 'notes.sql' throws and is logged as ignored.
                    int version = Integer.valueOf(file.replace(".sql", ""));
                    if (version > oldVersion && version <= newVersion) {
                        config.runUpgradeScript(db, file);
                    }
                } catch (NumberFormatException e) {
                    Log.i("Sugar", "not a sugar script. ignored." + file);
                }
            }
        } catch (IOException e) {
            // A failure to list the asset folder is logged and skips every script, but the column
            // changes above remain.
            Log.e("Sugar", e.getMessage());
        }
    }
}
