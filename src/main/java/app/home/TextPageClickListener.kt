/*
 * Handles clicks from a text page, with the action chosen by the number given at construction.
 * Action 0 copies and action 1 shares the shown text. Action 2 adds or removes that text as a
 * favorite in the content database and animates the host's add button when adding. Any other value
 * opens the keyboard on the host's search input.
 */
package app.home

import com.rendanex.base2.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import app.ui.base.BaseActivity
import app.ui.binding.MainScreenBinding
import orm.ContentDb
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.ui.home.HomeActivity

class TextPageClickListener(val owner: TextPageFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                owner.copyContent()
            }
            1 -> {
                Log.d("TextPage", "shareContent")
                val content = owner.binding?.contentText?.text.toString()
                val host = owner.host
                if (host != null) {
                    (host as BaseActivity).shareText(content)
                }
            }
            2 -> {
                Log.d("TextPage", "addFavorite")
                val text = owner.binding?.contentText?.text
                // With null or empty text, nothing is stored and a toast is shown instead.
                if (text != null && text.length != 0) {
                    val binding = owner.binding
                    if (binding != null) {
                        val favoriteButton = binding.favoriteButton
                        // A selected button means the current text is already a favorite, so this
                        // branch removes it and the other branch adds it.
                        if (favoriteButton.isSelected) {
                            val store = ContentDb.instance!!.reader!!
                            val content = text.toString()
                            val favorite: Favorite? = store.findFavorite(content)
                            if (favorite != null) {
                                // Deletes by the stored favorite's id, passed as a bound argument.
                                store.database!!.execSQL(
                                    "DELETE FROM favorite where id=?", arrayOf<Any?>(favorite.id))
                            }
                        } else {
                            val store = ContentDb.instance!!.reader!!
                            val content = text.toString()
                            // Inserts only when no row with this content exists, so the same text
                            // is never stored twice.
                            if (store.findFavorite(content) == null) {
                                val values = ContentValues()
                                values.put("content", content)
                                store.database!!.insert("favorite", null, values)
                            }
                            val host = owner.host
                            if (host != null) {
                                val activity = host as HomeActivity
                                val set = AnimatorSet()
                                // Scales the add button 1 to 0.5 to 1 on both axes together over
                                // 450 ms, with an overshoot.
                                set.duration = 450L
                                set.interpolator = OvershootInterpolator()
                                val scaleX = ObjectAnimator.ofFloat(
                                    (activity.binding as MainScreenBinding).addButton,
                                    View.SCALE_X, 1.0f, 0.5f, 1.0f)
                                set.playTogether(
                                    scaleX,
                                    ObjectAnimator.ofFloat(
                                        (activity.binding as MainScreenBinding).addButton,
                                        View.SCALE_Y, 1.0f, 0.5f, 1.0f))
                                set.start()
                            }
                        }
                        // Flipped after either database branch, so a selected button becomes
                        // unselected after the delete, and the reverse after the insert.
                        favoriteButton.isSelected = !favoriteButton.isSelected
                    }
                } else {
                    Toast.makeText(owner.requireContext(), R.string.content_empty, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Covers action 3 and any other value. It needs the host to be a HomeActivity with
                // a MainScreenBinding.
                val host = owner.host
                if (host != null) {
                    val activity = host as HomeActivity
                    Log.d("HomeActivity", "requestInput")
                    val input = (activity.binding as MainScreenBinding).searchInput
                    activity.showKeyboard(input)
                }
            }
        }
    }
}
