// Stand-in for datatransport SQLiteEventStore: the database, clock, cleanup age and drop counter the metrics sections use.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import clientmetrics.DropReason

class SqlEventStore(private val helper: SQLiteOpenHelper, @JvmField val config: Config) {
    class Config(@JvmField val cleanUpAgeMillis: Long)

    fun interface Clock {
        fun now(): Long
    }

    @JvmField val clock = Clock { System.currentTimeMillis() }

    fun database(): SQLiteDatabase = helper.writableDatabase

    /**
     * Each call inserts a new row, unlike SQLiteEventStore, which adds to an existing row's count.
     */
    fun recordLogEventDropped(count: Int, reason: DropReason, logSource: String) = database().execSQL(
        "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
        arrayOf<Any>(logSource, reason.ordinal, count)
    )

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: (Cursor) -> Any?): Any? = try {
            function(cursor)
        } finally {
            cursor.close()
        }
    }
}
