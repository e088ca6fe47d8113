// Stand-in for androidx.core TypedArrayUtils under its shrunk name: e = obtainAttributes.
package H

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.TypedArrayUtils

object b_2 {
    @JvmStatic
    fun e(res: Resources, theme: Resources.Theme?, attrs: AttributeSet, styleable: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, attrs, styleable)
}
