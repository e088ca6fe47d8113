package orm

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

/**
 * The content database (fonts, favourite texts, kaomoji groups), shipped as
 * assets/databases/content.db (made by tools/make-content-db.py) and copied on first open.
 */
class OrmDbHelper(context: Context) : SQLiteAssetHelper(context, "content.db", null, 1)
