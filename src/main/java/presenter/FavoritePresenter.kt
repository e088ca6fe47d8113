package presenter

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/**
 * Kind 17: binding of the rate screen, which needs only its root.
 */
class FavoritePresenter(val kind: Int, private val root: RelativeLayout) : ViewBinding {
    /**
     * The binding is only the root; no child views are looked up.
     */
    override fun getRoot(): View = root
}
