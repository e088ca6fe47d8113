/*
 * Implements several unrelated callback interfaces in one class; the kind code and the untyped
 * target given at construction decide what each callback does. The ad show callback picks its
 * follow-up by kind. Every other callback ignores kind and casts target to the type it needs, so a
 * handler built for one role throws ClassCastException in another. The companion builds a CREATE
 * TABLE statement from a class's fields and annotations, runUpgradeScript runs an SQL asset
 * script, and promptReload asks to reload a freshly changed file.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import app.accessibility.ViewCommand
import app.analytics.AnalyticsHolder
import reflection.ObjectUtils
import container.ComponentContainer
import app.component.ResultFactory
import app.core.SqlTypeMapper
import app.metrics.TimingLogger
import app.orm.TableNaming
import app.orm.dsl.ColumnAnnotation
import app.orm.dsl.MultiUniqueAnnotation
import app.orm.dsl.NotNullAnnotation
import app.orm.dsl.UniqueAnnotation
import app.textpic.OkListener
import app.ui.alert.AlertBuilder
import app.ui.base.ActionDialog
import app.ads.ShowCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.internal.ads.Xs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.rendanex.base2.BaseApp
import com.rendanex.base2.ui.favorite.FavoriteActivity
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.kao.KaomojiActivity
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.splash.WelcomeActivity
import com.rendanex.base2.ui.textpic.TextPicActivity
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.util.Objects
import com.rendanex.base2.R

class ActionHandler @JvmOverloads constructor(val kind: Int, @JvmField var target: Any? = null) :
    ShowCallback, TimingLogger, ResultFactory, OnApplyWindowInsetsListener, ViewCommand, Xs {

    constructor(list: List<*>) : this(4, list)

    override fun onShowFinished() {

        // Kinds 1 to 3 match exactly; every other kind treats target as a WelcomeActivity and
        // opens home.
        when (kind) {
            1 -> {
                val activity = target as HomeActivity
                activity.symbolLauncher.launch(
                    Intent(
                        activity, FavoriteActivity::class.java
                    )
                )
            }

            2 -> {
                val activity = target as Activity
                activity.finish()
            }

            3 -> {
                val activity = target as LanguageSettingActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {
                val activity =
                    target as WelcomeActivity
                activity.openHome()
            }
        }
    }


    override fun buildResult(input: ComponentContainer): Any? {
        // Copies target into a new mutable list before wrapping, so the wrapped list is a separate
        // object; null entries are kept.
        return SqlTypeMapper.wrapResult(mutableListOf<Any?>().apply {
            addAll(target as List<*>)
        })
    }


    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat?): WindowInsetsCompat? {

        val appbar = target as AppBarLayout

        var insets: WindowInsetsCompat? = windowInsets

        // When the app bar doesn't fit system windows, its stored insets become null, so topInset
        // reads 0.
        if (!appbar.fitsSystemWindows) {
            insets = null
        }

        // Work happens only when the insets change, so repeated identical dispatches cause no
        // relayout.
        if (!Objects.equals(appbar.lastInsets, insets)) {
            appbar.lastInsets = insets


            // lastInsets is written first because topInset reads it. For example, a top inset of
            // 24 with a status bar foreground gives setWillNotDraw(false), so the bar draws.
            appbar.setWillNotDraw(!(appbar.statusBarForeground != null && appbar.topInset > 0))
            appbar.requestLayout()
        }

        // The incoming insets are returned as received, not consumed.
        return windowInsets

    }

    /**
     * Forwards every argument unchanged to target as an HttpResponseHandler.
     */
    override fun h(url: String, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as HttpResponseHandler).handleResponse(url, code, error, body, headers)
    }

    override fun logTiming(index: Int, startTime: Long) {
        // Wall-clock milliseconds since startTime; the result can be negative if the system clock
        // moves back.
        val elapsed = System.currentTimeMillis() - startTime
        (target as AnalyticsHolder).tracker.recordDuration(index, elapsed)
    }

    override fun logTimingWithLabel(
        index: Int, startTime: Long,
        label: String?
    ) {
        val elapsed = System.currentTimeMillis() - startTime
        (target as AnalyticsHolder).tracker.recordDurationEvent(
            index, elapsed, null, null, label
        )
    }


    override fun onSwipeDismiss(view: View): Boolean {

        val behavior = target as SwipeDismissBehavior<View>

        val canSwipeDismissView = behavior.canSwipeDismissView(view)
        if (canSwipeDismissView) {
            val direction = behavior.d
            val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // move the view off screen on the side it is swiped to
            val offset =
                if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
            // For example, width 300 with direction 1 in a left-to-right layout gives -300, and
            // direction 2 in either layout gives +300.
            view.offsetLeftAndRight(offset)
            view.alpha = 0f
        }

        return canSwipeDismissView

    }


    companion object {
        /**
         * Create a table for a class.
         *
         * @param c
         * class to create.
         */
        @JvmStatic
        fun createTable(c: Class<*>, database: SQLiteDatabase) {
            // Builds one statement: an ID autoincrement key, then ', <name> <type>' for each
            // field, then an optional composite UNIQUE clause.
            Log.i("Sugar", "Create table if not exists")
            val fields = ObjectUtils.getFields(c)
            val tableName = TableNaming.toTableName(c)
            var sql = StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" ( ID INTEGER PRIMARY KEY AUTOINCREMENT ")

            for (field in fields as List<Field>) {
                val fieldName = TableNaming.toColumnName(field)
                val fieldType = SqlTypeMapper.getColumnType(field.type)

                // ID is already declared, so a field mapping to Id, ID or id is skipped to avoid a
                // duplicate column.
                if (fieldName.equals("Id", ignoreCase = true)) continue

                // ColumnAnnotation sets the column name and its own notNull and unique flags; the
                // type still comes from the field's Java type.
                if (field.isAnnotationPresent(ColumnAnnotation::class.java)) {
                    val column = field.getAnnotation(ColumnAnnotation::class.java)
                    val columnName = column.name
                    sql.append(", ").append(columnName).append(" ").append(fieldType)

                    if (column.notNull) {
                        // drop the trailing " NULL" before marking the column NOT NULL
                        if (fieldType.endsWith(" NULL")) {
                            // Removing the last five characters turns 'TEXT NULL' into 'TEXT',
                            // which becomes 'TEXT NOT NULL'.
                            sql.delete(sql.length - 5, sql.length)
                        }
                        sql.append(" NOT NULL")
                    }

                    if (column.unique) sql.append(" UNIQUE")

                } else {
                    sql.append(", ").append(fieldName).append(" ").append(fieldType)

                    // Without ColumnAnnotation, NotNullAnnotation and UniqueAnnotation give the
                    // same suffixes.
                    if (field.isAnnotationPresent(NotNullAnnotation::class.java)) {
                        // drop the trailing " NULL" before marking the column NOT NULL
                        if (fieldType.endsWith(" NULL")) {
                            sql.delete(sql.length - 5, sql.length)
                        }
                        sql.append(" NOT NULL")
                    }

                    if (field.isAnnotationPresent(UniqueAnnotation::class.java))
                        sql.append(" UNIQUE")
                }
            }

            if (c.isAnnotationPresent(MultiUniqueAnnotation::class.java)) {
                val multiUniqueColumnsUnsplit =
                    c.getAnnotation(MultiUniqueAnnotation::class.java).value
                sql.append(", UNIQUE(")
                // A value of 'a,b,' splits into a, b and an empty part that is dropped; each name
                // goes through toSqlName and rows clashing on that pair replace the older row.
                val multiUniqueColumns =
                    multiUniqueColumnsUnsplit.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                for (i in multiUniqueColumns.indices) {
                    sql.append(TableNaming.toSqlName(multiUniqueColumns[i]))
                    if (i < multiUniqueColumns.size - 1) sql.append(",")
                }
                sql.append(") ON CONFLICT REPLACE")
            }

            sql = sql.append(" ) ")
            Log.i("Sugar", "Creating table $tableName")
            if (sql.isNotEmpty()) {
                try {
                    // The SQLException is printed and swallowed, so a failed create leaves no
                    // table and the caller isn't told.
                    database.execSQL(sql.toString())
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun runUpgradeScript(database: SQLiteDatabase, script: String) {
        try {
            val inputStream = (target as BaseApp).assets.open("sugar_upgrades/$script")

            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()

            reader.use {
                var line: String? = reader.readLine()

                while (line != null) {
                    // Lines keep their breaks, so a "--" comment ends with its line.
                    builder.append(line).append('\n')
                    line = reader.readLine()
                }
            }

            val fileContent = builder.toString()
            // Strips block comments, '--' comments up to the line end and the newlines themselves,
            // then the rest is split on semicolons into statements.
            val scriptRegex = "(\\/\\*([\\s\\S]*?)\\*\\/)|(--(.)*)|(\n)".toRegex()

            val sql = fileContent.replace(scriptRegex, "")
            val queries = sql.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (query in queries) {
                Log.i("Sugar script", query)
                if (query.isNotEmpty()) database.execSQL(query)
            }
        } catch (e: IOException) {
            // Only IOException is caught, for a missing or unreadable asset; an SQLException from
            // execSQL reaches the caller and stops the remaining statements.
            Log.e("Sugar", e.toString())
        }

        Log.i("Sugar", "Script executed")
    }

    fun promptReload(file: File) {

        val activity = target as TextPicActivity

        if (!activity.isFinishing) {
            // A missing file has lastModified 0, so its age is huge and no prompt appears.
            val time = System.currentTimeMillis() - file.lastModified()

            // A file changed 1500 ms ago prompts; one changed 2500 ms ago does not.
            if (time < 2000) {
                val TAG = "TextPicActivity"
                Log.d(TAG, "askReload")

                val arg = AlertBuilder(activity).apply {
                    this.message = activity.getString(R.string.prompt_text_art_reload)
                    this.positiveText = activity.getString(android.R.string.ok)
                    this.positiveListener = OkListener(activity)
                    this.negativeText = activity.getString(android.R.string.cancel)
                    this.negativeListener = null
                }
                ActionDialog(activity, R.style.alert_dialog_theme).apply {
                    this.model = arg
                    show()
                }
            }
        }
    }

}

/** Private in material 1.4.0: AppBarLayout's last insets and top inset. */
private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
/**
 * Reads and writes AppBarLayout's private lastInsets through the reflected field, so
 * onApplyWindowInsets can compare and store insets.
 */
private var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField.set(this, value)
private val AppBarLayout.topInset get() = lastInsets?.systemWindowInsetTop ?: 0

/** Package-private in material 1.4.0: SwipeDismissBehavior's swipe direction. */
private val SwipeDismissBehavior<*>.d
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)
