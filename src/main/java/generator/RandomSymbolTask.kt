package generator

import app.ui.base.BaseTask
import app.ui.binding.SearchResultsBinding
import orm.ContentDb
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.gen.NameStylingActivity

/**
 * Kind 0: Name styling's variants: the styling's name written in fonts picked at random, ten per
 * page of the list ([NameStylingActivity.count] pages), each with the styling's decorations.
 */
class RandomSymbolTask(private val activity: NameStylingActivity, private val styling: Styling, private val kind: Int) : BaseTask(styling) {
    override fun doInBackground(o: Any?): Any? {
        // Throws if the content database or its reader is not open yet.
        val db = ContentDb.instance!!.reader!!
        // Ten variants per page: a count of 3 gives at most 30, fewer when there are fewer fonts,
        // and no font is used twice.
        return db.allFonts().shuffled().take(activity.count * 10).map { font ->
            styling.copy(font = "font" + font.name).also { it.contentWithFont = db.styleText(it.font, it.content) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(o: Any?) {
        activity.styleList.clear()
        activity.styleList.addAll(o as List<Styling>)
        (activity.binding as SearchResultsBinding).resultList.adapter?.notifyDataSetChanged()
        // The dialog is dismissed only while it is still showing.
        if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
        activity.styleLoading = false
    }
}
