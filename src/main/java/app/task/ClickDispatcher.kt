/*
 * Routes list-item clicks and, separately, builds a gradient shader or color list from a color XML
 * resource. The four fields are reused with a different type in each role, so callers must pair a
 * constructor with its matching method: the view-click constructor with onShowFinished, the
 * Context constructor with checkAvailability, and the Shader/ColorStateList constructor (used by
 * createFromXml) with hasStatefulColor. In onShowFinished, `kind` picks the screen, `data` holds
 * that screen, `index` is the list position and `target` is the clicked view. Each click branch
 * checks the index against the current list before reading it and returns quietly when it is out
 * of range.
 */
package app.task

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Log
import android.util.Xml
import android.view.View
import android.widget.Toast
import app.ads.ShowCallback
import app.home.HomeHost
import app.home.StylingListFragment as HomeStylingListFragment
import app.styling.ItemActionDialog
import app.styling.StylingActionHandler
import app.styling.StylingHost
import app.styling.StylingListFragment
import app.ui.base.BaseActivity
import com.google.android.ump.ConsentDebugSettings
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.gms.internal.measurement.J1_2
import orm.ContentDb
import com.rendanex.base2.R
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.favorite.FavoriteActivity
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.ui.home.HomeActivity
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ClickDispatcher private constructor(kind: Int, data: Any?, index: Int, target: Any?) : ShowCallback {

    // Selects which handler dispatch() runs
    val kind = kind
    /**
     * In the click role this holds the fragment or activity that owns the list; in the color role
     * it holds the built Shader, or null for a selector.
     */
    var data = data
    var index = index
    var target = target

    /**
     * Leaves data and target null, so they must be assigned before any method that casts them
     * runs.
     */
    constructor(kind: Int) : this(kind, null, 0, null)

    constructor(data: Any?, index: Int, target: View, kind: Int) : this(kind, data, index, target)

    /**
     * The list starts empty, so checkAvailability passes `false` unless h2.q_2.c() is true or
     * strings are added to data first.
     */
    constructor(context: Context) : this(
        1,
        ArrayList<Any>(),
        0,
        context.applicationContext
    )

    /**
     * `index` carries the default color of the ColorStateList, and is 0 when a shader was built.
     */
    constructor(data: Shader?, target: ColorStateList?, index: Int) : this(0, data, index, target)

    /**
     * Reads data as a list of strings and target as a Context, and passes the result with this
     * instance to ConsentDebugSettings.
     */
    fun checkAvailability(): ConsentDebugSettings {
        val isAvailable = if (h2.q_2.c()) {
            true
        } else {
            (data as List<String>).contains(h2.q_2.a(target as Context))
        }
        return ConsentDebugSettings(isAvailable, this)
    }

    /**
     * Casting target to a non-null Long throws when target is null; index is passed through
     * unchanged as the first argument.
     */
    fun build(): u3.b_2 {
        check("".isEmpty()) { "Missing required properties:" + "" }
        val dataStr = data as String?
        val targetCast = target as Long
        return u3.b_2(index, targetCast, dataStr)
    }

    /**
     * A selector result has a null data, so this is true only for a stateful selector; a gradient
     * result has a Shader in data and always gives false.
     */
    fun hasStatefulColor(): Boolean {
        return data == null && (target as ColorStateList?)?.isStateful == true
    }

    override fun onShowFinished() {
        when (kind) {
            4 -> {
                val fragment = data as StylingListFragment
                // Does nothing while the fragment has no binding.
                if (fragment.binding == null) return
                val currentIndex = index
                if (currentIndex < 0) return
                val dataList = fragment.stylings as List<Styling>
                // Example: with 3 stylings, index 3 returns here and index 2 is read.
                if (currentIndex >= dataList.size) return

                val viewId = (target as View).id
                // Copy goes through the host, which must be a BaseActivity for the cast to
                // succeed.
                if (viewId == R.id.btn_copy) {
                    val host = fragment.host as StylingHost?
                    if (host != null) {
                        val text = dataList[currentIndex].styledTextWithFont()
                        (host as BaseActivity).copyText(text)
                    }
                } else if (viewId == R.id.btn_repeat) {
                    Log.d("FavStylingPage", "onItemClick repeat this")
                    val host = fragment.host as StylingHost?
                    if (host != null) {
                        val styling = dataList[currentIndex]
                        // The host must be a FavoriteActivity; the chosen styling is returned as
                        // RESULT_OK (-1) under "arg_styling" and the activity is closed.
                        val activity: Activity = host as FavoriteActivity
                        val intent = Intent()
                        intent.putExtra("arg_styling", styling)
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                } else {
                    val styling = dataList[currentIndex]
                    Log.d("FavoriteActivity", "openFavoriteDetail")
                    // Any view other than copy and repeat opens the action dialog for that
                    // styling, with the fragment wrapped in StylingActionHandler.
                    val dialog: Dialog = ItemActionDialog(
                        fragment.requireContext(),
                        styling,
                        StylingActionHandler(0, fragment)
                    )
                    // create() runs before show() so the dialog is set up before it appears.
                    dialog.create()
                    dialog.show()
                }
            }
            5 -> {
                NameStylingActivity.defaultMode
                val activity = data as NameStylingActivity
                val clickedView = target as View
                // The "more" view needs no list index; it raises the count by one and reloads, for
                // example 2 becomes 3 before loadStyle().
                if (clickedView.id == R.id.txt_more) {
                    val currentCount = activity.count
                    // The guard stops the count from wrapping past Int.MAX_VALUE; at the limit a
                    // toast is shown instead.
                    if (currentCount < Int.MAX_VALUE) {
                        activity.count = currentCount + 1
                        activity.loadStyle()
                    } else {
                        Toast.makeText(activity, "loast", 0).show()
                    }
                } else {
                    val currentIndex = index
                    if (currentIndex < 0) return
                    val dataList = activity.styleList
                    if (currentIndex >= dataList.size) return

                    if (clickedView.id == R.id.btn_detail) {
                        val styling = dataList[currentIndex]
                        Log.d("NameStylingActivity", "openDetailDialog")
                        // ContentDb gets the styling, the value 16 and the activity as this
                        // dialog's action handler.
                        val dialog = ItemActionDialog(
                            activity,
                            styling,
                            ContentDb(styling, 16, activity)
                        )
                        dialog.create()
                        dialog.show()
                    } else {
                        // Any other view returns the styling as RESULT_OK under "arg_styling" and
                        // closes the activity.
                        val resultIntent = Intent()
                        resultIntent.putExtra("arg_styling", dataList[currentIndex])
                        activity.setResult(-1, resultIntent)
                        activity.finish()
                    }
                }
            }
            else -> {
                // Any kind other than 4 and 5 treats data as the home list fragment and target as
                // the clicked view.
                val clickedView = target as View
                val fragment = data as HomeStylingListFragment
                val currentIndex = index
                if (currentIndex < 0) return
                val dataList = fragment.styleList as List<Styling>
                if (currentIndex >= dataList.size) return

                val viewId = clickedView.id
                // Select applies the styling and then closes the top panel; the host is read and
                // null-checked again before each step.
                if (viewId == R.id.btn_select) {
                    val host = fragment.host as HomeHost?
                    if (host != null) {
                        val styling = dataList[currentIndex]
                        (host as HomeActivity).applyStyling(styling)
                    }
                    val host2 = fragment.host as HomeHost?
                    if (host2 != null) {
                        val activity = host2 as HomeActivity
                        Log.d("HomeActivity", "closeMenu")
                        activity.dismissTopPanel()
                    }
                } else if (viewId == R.id.btn_copy) {
                    val host = fragment.host as HomeHost?
                    if (host != null) {
                        val text = dataList[currentIndex].styledTextWithFont()
                        (host as BaseActivity).copyText(text)
                    }
                } else {
                    // Any other view opens NameStylingActivity for this styling through the
                    // fragment's permissionLauncher, so its result comes back to that launcher.
                    val styling = dataList[currentIndex]
                    val intent = Intent(fragment.requireContext(), NameStylingActivity::class.java)
                    intent.putExtra("arg_styling", styling)
                    fragment.permissionLauncher.launch(intent)
                }
            }
        }
    }

    companion object {
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(res: Resources, parser: Int, theme: Resources.Theme?): ClickDispatcher {
            val xmlParser = res.getXml(parser)
            val attrs = Xml.asAttributeSet(xmlParser)
            var type: Int
            // Skips leading events such as the document start until the first tag or the end of
            // input.
            do {
                type = xmlParser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)

            if (type != XmlPullParser.START_TAG) throw XmlPullParserException("No start tag found")

            val name = xmlParser.name
            if (name != "gradient") {
                // A "selector" root becomes a ColorStateList whose default color is stored in
                // index.
                if (name == "selector") {
                    val colorStateList = ColorStateListInflaterCompat.createFromXmlInner(res, xmlParser, attrs, theme)
                    return ClickDispatcher(null, colorStateList, colorStateList.defaultColor)
                }
                throw XmlPullParserException("${xmlParser.positionDescription}: unsupported complex color tag $name")
            }

            val colorPointData = xmlParser
            val name2 = colorPointData.name
            if (name2 != "gradient") {
                throw XmlPullParserException("${colorPointData.positionDescription}: invalid gradient color tag $name2")
            }

            // Attributes are resolved against the theme when one is given.
            val a = TypedArrayUtils.obtainAttributes(res, theme, attrs, androidx.core.R.styleable.GradientColor)
            // Each attribute is read only if present in the android namespace; absent ones stay 0.
            // Indexes follow the order of androidx.core.R.styleable.GradientColor.
            val x0 = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) a.getFloat(0x8, 0.0f) else 0.0f
            val y0 = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) a.getFloat(0x9, 0.0f) else 0.0f
            val x1 = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) a.getFloat(0xA, 0.0f) else 0.0f
            val y1 = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) a.getFloat(0xB, 0.0f) else 0.0f
            val cx = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) a.getFloat(0x3, 0.0f) else 0.0f
            val cy = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) a.getFloat(0x4, 0.0f) else 0.0f
            val gradientType = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) a.getInt(0x2, 0) else 0
            val startColor = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) a.getColor(0x0, 0) else 0
            // Only a flag: 1 when centerColor is present, which later selects the three-color
            // fallback.
            val centerColor = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) 1 shl 0 else 0
            val centerColorInt = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) a.getColor(0x7, 0) else 0
            val endColor = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) a.getColor(0x1, 0) else 0
            val tileMode = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) a.getInt(0x6, 0) else 0
            val radius = if (colorPointData.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) a.getFloat(0x5, 0.0f) else 0.0f
            // The typed array is recycled once all gradient attributes are read; nothing reads
            // from it afterwards.
            a.recycle()

            // Children of <gradient> sit one level deeper. Example: gradient at depth 1, items at
            // depth 2; the gradient's end tag reports depth 1, which is below 2, so the loop stops
            // there.
            val innerDepth = colorPointData.depth + 1
            val positions = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            var event: Int
            while (true) {
                event = colorPointData.next()
                if (event == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = colorPointData.depth
                if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                    break
                }
                // Only direct <item> children are collected; deeper tags and other names are
                // skipped.
                if (event == XmlPullParser.START_TAG && depth <= innerDepth && colorPointData.name == "item") {
                    // attrs follows the parser's current position, so reading it here yields this
                    // item's attributes.
                    val itemAttrs = TypedArrayUtils.obtainAttributes(res, theme, attrs, androidx.core.R.styleable.GradientColorItem)
                    val hasColor = itemAttrs.hasValue(0)
                    val hasOffset = itemAttrs.hasValue(1)
                    // An item missing either color or offset stops parsing with an exception
                    // instead of being skipped.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException("${colorPointData.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val color = itemAttrs.getColor(0, 0)
                    val offset = itemAttrs.getFloat(1, 0.0f)
                    itemAttrs.recycle()
                    // Colors and offsets are added in document order, so the two lists stay the
                    // same length and line up by position.
                    colors.add(color)
                    positions.add(offset)
                }
            }

            // Items, when present, override the start, center and end colors. Example: no items,
            // startColor and endColor set, no centerColor: J1_2(start, end) is used.
            val stops = if (colors.size > 0) J1_2(colors, positions) else null
            val finalStops = stops ?: if (centerColor != 0) {
                J1_2(startColor, centerColorInt, endColor)
            } else {
                J1_2(startColor, endColor)
            }

            // tileMode 1 maps to REPEAT, 2 to MIRROR; an absent attribute (0) or any other value
            // gives CLAMP.
            val mode = when (tileMode) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }

            // Type 1 (radial) needs a positive radius, so a missing gradientRadius (0) throws.
            // Type 2 (sweep) uses no tile mode. Any other type, including an absent one, draws a
            // linear gradient from (startX, startY) to (endX, endY). The r and s fields of J1_2
            // supply the color and position arrays.
            val shader = when (gradientType) {
                1 -> {
                    if (radius <= 0.0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    }
                    RadialGradient(cx, cy, radius, finalStops.r as IntArray, finalStops.s as FloatArray, mode)
                }
                2 -> SweepGradient(cx, cy, finalStops.r as IntArray, finalStops.s as FloatArray)
                else -> LinearGradient(x0, y0, x1, y1, finalStops.r as IntArray, finalStops.s as FloatArray, mode)
            }

            // The shader goes in data with a null target and index 0, so hasStatefulColor returns
            // false for it.
            return ClickDispatcher(shader, null, 0)
        }
    }
}
