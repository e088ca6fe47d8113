/*
 * Handles activity results for HomeActivity and font list clicks, with the mode given at
 * construction choosing how a result is read. Modes 0 and 2 apply a styling that
 * AppStatics.stylingOf decodes from an OK result. Mode 0 also refreshes the text page's favorite
 * button, and any other mode puts a returned arg_symbol into the search box. onItemClick keeps one
 * selected Font in the activity's items, then points the text page at that font.
 */
package app.home

import android.app.Activity
import android.util.Log
import android.view.View
import app.ui.recycler.ItemClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.binding.MainScreenBinding
import app.ui.binding.TextPageBinding
import orm.ContentDb
import com.rendanex.base2.model.Font
import com.rendanex.base2.ui.home.HomeActivity
import app.util.AppStatics

class HomeResultHandler(val activity: HomeActivity, val mode: Int) : ActivityResultCallback<ActivityResult>,
    ItemClickListener {

    override fun onActivityResult(result: ActivityResult) {

        when (mode) {

            MODE_RESULT -> {
                Log.d(TAG, "onResult")

                // Mode 0 does nothing while the activity is finishing. Otherwise it re-checks the
                // favorite state even when the result is not OK.
                if (!activity.isFinishing) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let {
                            val styling = AppStatics.stylingOf(it)

                            styling?.let {
                                activity.applyStyling(styling)
                            }
                        }
                    }

                    val fragment = activity.textFragment
                    if (fragment != null && fragment.binding != null) {
                        val content =
                            (fragment.binding as TextPageBinding).contentText.text.toString()

                        if (content.isNotEmpty()) {
                            val pageBinding = fragment.binding!! as TextPageBinding
                            // The button is selected only when the reader finds a favorite for the
                            // exact text shown; ContentDb.instance and its reader must both be
                            // non-null.
                            val selected = ContentDb.instance!!.reader!!.findFavorite(content) != null

                            pageBinding.favoriteButton.isSelected = selected
                        }
                    }
                }
            }
            MODE_TEXPIC -> {
                Log.d(TAG, "")

                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val styling = AppStatics.stylingOf(it)

                        styling?.let {
                            activity.applyStyling(styling)
                        }
                    }
                }
            }
            else -> {
                // Unlike mode 2, this branch also checks isFinishing; a null or empty arg_symbol
                // leaves the search input as it is and skips the refresh.
                if (!activity.isFinishing && result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        val symbol = intent.getStringExtra("arg_symbol")
                        if (!symbol.isNullOrEmpty()) {
                            (activity.getBinding() as MainScreenBinding).searchInput.setText(symbol)
                            activity.refreshContent()
                        }
                    }
                }
            }
        }
    }


    override fun onItemClick(position: Int, view: View) {
        // Every item must be a Font or the cast throws. Only rows that change are notified: with
        // font 3 selected and position 5 clicked, rows 3 and 5 are redrawn.
        activity.items.forEachIndexed { index, any ->
            val item = any as Font
            if (item.isSelect) {
                item.isSelect = false

                (activity.getBinding() as MainScreenBinding).itemList.adapter?.notifyItemChanged(index)
            }
        }

        val font = activity.items[position] as Font
        font.isSelect = true
        (activity.getBinding() as MainScreenBinding).itemList.adapter?.notifyItemChanged(position)

        val fragment = activity.textFragment

        if (fragment != null) {
            // A Font named Bold gives fontBold, which is set on the page before loadContent
            // reloads it.
            val value = "font" + (activity.items[position] as Font).name

            fragment.fontName = value

            fragment.loadContent()
        }
    }



companion object {

    private const val TAG = "HomeActivity"

    /**
     * Any mode other than these two reaches the symbol branch.
     */
    private const val MODE_RESULT     = 0
    private const val MODE_TEXPIC     = 2

}}
