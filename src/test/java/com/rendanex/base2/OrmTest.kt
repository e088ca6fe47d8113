/*
 * Checks the table layer on a fresh database. First it lists the tables created by the registry's
 * DatabaseHelper from sqlite_master. Then it saves, queries, lists and deletes Styling rows
 * through Model's static calls. The assertions expect first and listAll to return rows in
 * insertion order. The favourite part relies on the earlier delete having left only wave.
 */
package com.rendanex.base2

import com.rendanex.base2.model.Styling
import db.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.Registry

@RunWith(RobolectricTestRunner::class)
class OrmTest {
    @Test // DatabaseHelper makes a table per model class; records go through save/first/find/listAll/delete; a favourite styling is found again, not saved twice.
    fun recordsRoundTrip() {
        val tables = ArrayList<String>()
        Registry.getInstance().databaseHelper.readableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)
            .use { while (it.moveToNext()) tables.add(it.getString(0)) }
        assertTrue(tables.containsAll(listOf("DB_VERSION", "FAVORITE_SYMBOL", "STYLING", "SYMBOL")))

        // Nothing has been saved yet, so first yields null rather than failing.
        assertNull(Model.first(Styling::class.java))
        val wave = Styling("~", "_", "~", "", "bold", "a b")
        val box = Styling("[", "", "]", "", "", "c")
        wave.save()
        box.save()
        assertEquals(wave, Model.first(Styling::class.java))
        // find takes an SQL where clause whose ? placeholders are bound, in order, to the trailing
        // arguments.
        assertEquals(listOf(box), Model.find(Styling::class.java, "LEFT=? AND CONTENT=?", "[", "c"))
        assertEquals(listOf(wave, box), Model.listAll(Styling::class.java))
        assertTrue(box.delete())
        // A second delete of the same record reports false.
        assertFalse(box.delete())
        assertEquals(listOf(wave), Model.listAll(Styling::class.java))

        val again = Styling("~", "_", "~", "", "bold", "a b")
        again.addToFavorite()
        // An equal styling takes the stored row's id instead of adding a row; the new styling then
        // makes the count two.
        assertEquals(wave.id, again.id)
        Styling("<", "", ">", "", "", "d").addToFavorite()
        assertEquals(2, Model.listAll(Styling::class.java).size)
    }
}
