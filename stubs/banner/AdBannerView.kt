// Stand-in for the ad-view module's banner base (no network): a plain placeholder box with the word "Ad".
package banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

open class AdBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.LTGRAY)
        addView(TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the placeholder while ads are on, hides it otherwise. */
    fun setAdsEnabled(enabled: Boolean) {
        visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun destroy() {}
}
