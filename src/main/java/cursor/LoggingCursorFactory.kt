/*
 * Builds a plain SQLiteCursor for each query and logs the query first when logQueries is set. The
 * flag starts false.
 */
package cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.util.Log

/** Plain cursors; logs each query when the manifest's QUERY_LOG is on. */
class LoggingCursorFactory : SQLiteDatabase.CursorFactory {
    @JvmField
    var logQueries = false

    override fun newCursor(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        // query is nullable; in Kotlin, toString on null yields "null" rather than throwing.
        if (logQueries) Log.d("SQL Log", query.toString())
        return SQLiteCursor(driver, editTable, query)
    }
}
