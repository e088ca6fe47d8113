/*
 * Implements the Styling dialog callbacks for two kinds of owner, chosen by mode. In mode 0 the
 * owner is a StylingListFragment: deleting removes the item from its list, selecting shares the
 * font-styled text through the host activity, and a name request opens NameStylingActivity through
 * the fragment's nameLauncher. In other modes the owner is used as a BaseActivity, which shares or
 * copies the plain content. Delete does nothing outside mode 0, and styleButtons changes the
 * buttons only in mode 1.
 */
package app.styling

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.ui.base.BaseActivity
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.ui.kao.KaomojiActivity
import com.rendanex.base2.R

/**
 * mode 0 expects owner to be a StylingListFragment; other modes expect an activity (kaomoji or emoji).
 */
class StylingActionHandler(
        val mode: Int,
        val owner: Any) : StylingDialogListener {
    override fun onDelete(styling: Styling) {
        when (mode) {
            0 -> {
                Log.d("FavoriteActivity", "onDeleteClick")
                styling.removeFavorite()
                (owner as StylingListFragment).apply {
                    // Removes only the first row whose content matches, then returns at once, so
                    // the loop never keeps walking a list it has just shortened. The adapter is
                    // told the exact index removed, and the title text becomes visible only when
                    // the list is left empty.
                    stylings.forEachIndexed { i, item ->
                        if (styling.content == (item as Styling).content) {
                            stylings.removeAt(i)
                            binding?.itemList?.adapter?.notifyItemRemoved(i)
                            binding!!.titleText.visibility =
                                    if (stylings.isEmpty()) View.VISIBLE else View.GONE
                            return
                        }
                    }
                }

            }
        }
    }

    override fun onSelect(styling: Styling) {
        when (mode) {
            0 -> {
                (owner as StylingListFragment).apply {
                    host?.apply {
                        (this as BaseActivity).shareText(styling.styledTextWithFont())
                    }
                }
            }
            else -> (owner as BaseActivity).shareText(styling.content)
        }
    }

    override fun onNameRequested(styling: Styling) {
        when (mode) {
            0 -> {
                (owner as StylingListFragment).apply {
                    nameLauncher.launch(
                            Intent(requireContext(), NameStylingActivity::class.java)
                                    .apply { putExtra("arg_styling", styling) }
                    )
                }
            }
            else -> (owner as BaseActivity).copyText(styling.content)
        }
    }

    override fun styleButtons(
        moreButton: AppCompatImageButton,
        nameButton: AppCompatImageButton,
        shareButton: AppCompatImageButton
    ) {
        when (mode) {
            1 -> {
                moreButton.visibility = View.GONE
                nameButton.setImageResource(R.drawable.ic_copy)
            }
        }
    }
}
