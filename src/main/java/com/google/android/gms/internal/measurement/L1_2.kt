package com.google.android.gms.internal.measurement

import android.database.sqlite.SQLiteDatabase
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Font
import firebase.appcheck.DefaultAppCheck
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/**
 * One class in several roles, told apart by [kind]:
 * kind 2 is the content-database holder kept in [t] (r = the database, s = its reader);
 * kind 1 (ctor(db)) is the reader: [E] styles text in a font, [A] lists the fonts, [z] finds a favourite;
 * kind 0 keeps the state of the App Check token refresher (AppCheckInitializer).
 */
class L1_2(@JvmField val kind: Int, @JvmField val flag: Boolean = false) {
    @JvmField
    var r: SQLiteDatabase? = null

    @JvmField
    var s: L1_2? = null

    var appCheck: DefaultAppCheck? = null
    var executor: Executor? = null
    var scheduler: ScheduledExecutorService? = null

    constructor(db: SQLiteDatabase) : this(1) {
        r = db
    }

    constructor(appCheck: DefaultAppCheck, executor: Executor, scheduler: ScheduledExecutorService) : this(0) {
        this.appCheck = appCheck
        this.executor = executor
        this.scheduler = scheduler
    }

    /**
     * [text] in the font that [style] names ("font" + the font's name): each letter or digit is
     * replaced by the font's glyph for it. An unknown font, or one without glyphs, leaves it as is.
     */
    fun E(style: String, text: String): String {
        val glyphs = r!!.rawQuery("SELECT glyphs FROM font WHERE name=?", arrayOf(style.removePrefix("font")))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        if (glyphs.isNullOrEmpty()) return text
        val map = glyphs.split(' ')
        val out = StringBuilder()
        for (ch in text) {
            val i = PLAIN.indexOf(ch)
            if (i in map.indices) out.append(map[i]) else out.append(ch)
        }
        return out.toString()
    }

    /** Every font, in database order, with [SAMPLE] written in it as its preview. */
    fun A(): ArrayList<Font> {
        val fonts = ArrayList<Font>()
        r!!.rawQuery("SELECT name FROM font", null).use {
            while (it.moveToNext()) fonts.add(Font(it.getString(0), E("font" + it.getString(0), SAMPLE)))
        }
        return fonts
    }

    /** The favourite text equal to [content], or null. */
    fun z(content: String?): Favorite? =
        r!!.rawQuery("SELECT id, content FROM favorite WHERE content=?", arrayOf(content.orEmpty()))
            .use { if (it.moveToFirst()) Favorite(it.getLong(0), it.getString(1)) else null }

    companion object {
        @JvmField
        var t: L1_2? = null

        /** The characters a font's glyph list follows, in order. */
        const val PLAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        const val SAMPLE = "Fancy Text"
    }
}
