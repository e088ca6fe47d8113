/*
 * Base dialog whose onCreate runs setupDialog, which must set binding, then shows binding.root,
 * centers and sizes the window, and finally calls onDialogReady. The window layout is applied
 * again when the dialog attaches to its window.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

abstract class BaseDialog(context: Context, themeRes: Int) : Dialog(context, themeRes) {
    var binding: ViewBinding? = null

    /**
     * Throws NullPointerException if setupDialog left binding null.
     */
    fun requireBinding(): ViewBinding = binding!!

    abstract fun setupDialog()
    abstract fun onDialogReady()

    /**
     * Copies the current attributes first so only width and height change, with the size taken
     * from getLayoutSize.
     */
    private fun applyWindowLayout() {
        window?.apply {
            val gravity = Gravity.CENTER
            val softInput = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setGravity(gravity)
            setSoftInputMode(softInput)
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            val size = getLayoutSize()
            params.width = size[0]
            params.height = size[1]
            attributes = params
        }
    }

    /**
     * Override to customize prefered dialog size.
     * Default size id Width = MATCH_PARENT, Height = WRAP_CONTENT
     *
     * @return Array of Int (width, height) representing the size of the dialog.
     */
    protected open fun getLayoutSize(): IntArray =
        intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog()

        setContentView(requireBinding().root)
        applyWindowLayout()

        onDialogReady()
    }

    /**
     * Reapplies the layout at attach time as well as in onCreate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyWindowLayout()
    }
}
