// Stand-in for androidx.core ColorStateListInflaterCompat under its shrunk name: b = createFromXmlInner.
package H

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import androidx.core.content.res.ColorStateListInflaterCompat
import org.xmlpull.v1.XmlPullParser

object c_2 {
    @JvmStatic
    fun b(res: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?): ColorStateList =
        ColorStateListInflaterCompat.createFromXmlInner(res, parser, attrs, theme)
}
