package orm

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.ads.ShowCallback
import app.styling.ItemActionDialog
import app.styling.StylingActionHandler
import app.styling.StylingDialogListener
import app.ui.base.BaseActivity
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.Symbol
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Font
import firebase.appcheck.DefaultAppCheck
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import com.rendanex.base2.R

/**
 * One class in several roles, told apart by [kind]:
 * kind 2 is the content-database holder kept in [instance] ([database], and [reader] over it);
 * kind 1 (ctor(db)) is the reader: [styleText] styles text in a font, [allFonts] lists the fonts, [findFavorite] finds a favourite;
 * kind 0 keeps the state of the App Check token refresher (AppCheckInitializer);
 * kinds 15 (emoji) and 22 (kaomoji) open a symbol's detail dialog once the full-screen ad is over;
 * kind 16 answers Name styling's variant dialog: copy, share, favourite on/off, unfavourite.
 */
class ContentDb(@JvmField val kind: Int, @JvmField val flag: Boolean = false) : ShowCallback, StylingDialogListener {
    /**
     * Set for the kind-1 reader and the kind-2 holder; the reader's queries use it with !!.
     */
    @JvmField
    var database: SQLiteDatabase? = null

    @JvmField
    var reader: ContentDb? = null

    /**
     * Used only by kind 0, through the appCheck constructor.
     */
    var appCheck: DefaultAppCheck? = null
    var executor: Executor? = null
    var scheduler: ScheduledExecutorService? = null

    var activity: BaseActivity? = null
    var symbol: Symbol? = null

    /**
     * For kinds 15 and 22; this constructor always sets activity and symbol.
     */
    constructor(activity: BaseActivity, kind: Int, symbol: Symbol) : this(kind) {
        this.activity = activity
        this.symbol = symbol
    }

    var styling: Styling? = null

    /**
     * For kind 16; activity is what copyText and shareText go through.
     */
    constructor(styling: Styling, kind: Int, activity: NameStylingActivity) : this(kind) {
        this.activity = activity
        this.styling = styling
    }

    constructor(db: SQLiteDatabase) : this(1) {
        database = db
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
    fun styleText(style: String, text: String): String {
        // The font name is the style without a leading "font": "font3" looks up the name "3". A
        // style without that prefix is used whole.
        val glyphs = database!!.rawQuery("SELECT glyphs FROM font WHERE name=?", arrayOf(style.removePrefix("font")))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        // Null (no such font) and empty glyph lists both return the text unchanged.
        if (glyphs.isNullOrEmpty()) return text
        // Glyphs are space-separated in PLAIN's order, so piece i replaces PLAIN[i]. A piece may
        // be several characters long. Two spaces in a row give an empty piece, which drops that
        // letter.
        val map = glyphs.split(' ')
        val out = StringBuilder()
        for (ch in text) {
            val i = PLAIN.indexOf(ch)
            // Characters outside PLAIN (indexOf gives -1) are copied unchanged, as are those past
            // the end of a short glyph list.
            if (i in map.indices) out.append(map[i]) else out.append(ch)
        }
        return out.toString()
    }

    /** Every font, in database order, with [SAMPLE] written in it as its preview. */
    fun allFonts(): ArrayList<Font> {
        val fonts = ArrayList<Font>()
        database!!.rawQuery("SELECT name FROM font", null).use {
            // The preview is built with the same "font" + name lookup as styleText, which costs
            // one extra query per font.
            while (it.moveToNext()) fonts.add(Font(it.getString(0), styleText("font" + it.getString(0), SAMPLE)))
        }
        return fonts
    }

    /** The favourite text equal to [content], or null. */
    fun findFavorite(content: String?): Favorite? =
        database!!.rawQuery("SELECT id, content FROM favorite WHERE content=?", arrayOf(content.orEmpty()))
            .use { if (it.moveToFirst()) Favorite(it.getLong(0), it.getString(1)) else null }

    /** Kinds 15, 22: the symbol in the detail dialog, with copy and share. */
    override fun onShowFinished() {
        // Only the symbol and styling constructors set activity; without one nothing is shown.
        val a = activity ?: return
        // The ad can end after the screen has begun finishing; no dialog is opened then.
        if (a.isFinishing) return
        // Safe for kinds 15 and 22 because the symbol constructor takes a non-null symbol.
        val sym = symbol!!.sym
        ItemActionDialog(a, Styling(content = sym, contentWithFont = sym), StylingActionHandler(1, a)).apply { create(); show() }
    }

    /** Kind 16: the first button copies, "more" (tagged "favorite") stars or unstars the variant, showing its state. */
    override fun styleButtons(more: AppCompatImageButton, name: AppCompatImageButton, share: AppCompatImageButton) {
        name.setImageResource(R.drawable.ic_copy)
        more.tag = "favorite"
        // Shows the stored state when the dialog opens; a null styling shows the off star.
        more.setImageResource(if (styling?.isFavorite == true) android.R.drawable.star_on else android.R.drawable.star_off)
    }

    /**
     * The !! holds for kind 16, whose constructor sets activity.
     */
    override fun onNameRequested(styling: Styling) = activity!!.copyText(styling.styledTextWithFont())

    override fun onSelect(styling: Styling) = activity!!.shareText(styling.styledTextWithFont())

    override fun onActionClick(styling: Styling, view: View) {
        // The toggle comes first and the icon is redrawn from the new isFavorite, so the icon
        // shows what was saved. The view must be an AppCompatImageButton.
        if (styling.isFavorite) styling.removeFavorite() else styling.addToFavorite()
        (view as AppCompatImageButton).setImageResource(if (styling.isFavorite) android.R.drawable.star_on else android.R.drawable.star_off)
    }

    /**
     * Deleting only removes the favourite; no icon is updated here.
     */
    override fun onDelete(styling: Styling) = styling.removeFavorite()

    companion object {
        // The kind-2 holder. It is null until assigned, and callers reach it through !!.
        @JvmField
        var instance: ContentDb? = null

        /** The characters a font's glyph list follows, in order. */
        const val PLAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        // Its space is not in PLAIN, so the preview keeps the word gap.
        const val SAMPLE = "Fancy Text"
    }
}
