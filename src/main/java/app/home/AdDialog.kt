/*
 * Shows a full-screen exit dialog from the dialog_exit layout, which holds three buttons and a
 * native ad slot. setupDialog must run first: it builds the binding that onDialogReady reads back
 * through requireBinding. onDialogReady then shows the rate button only when SessionPrefs allows
 * rating. It also disables the ad slot for premium users or has the shared ad manager fill it, and
 * gives all three buttons one click handler.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import app.dialog.DialogClickHandler
import session.SessionPrefs
import app.styling.DialogPresenter
import app.ui.base.BaseDialog
import app.ui.base.DismissListener
import app.ui.binding.DialogBinding
import com.rendanex.ad.view.NativeBanner
import app.util.AppStatics
import com.rendanex.base2.R

class AdDialog(context: Context, themeId: Int) : BaseDialog(context, themeId) {

    var callbacks: DialogPresenter? = null

    var styleIndex = 0

    override fun setupDialog() {
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.dialog_exit, null, false)
        // Holds the ID of the view being looked up, so a failed lookup names the exact missing
        // view. For example, if btn_rate is absent, i is R.id.btn_rate when the checks fall
        // through to the throw.
        var i = R.id.btn_cancel

        val developerButton = ViewBindings.findChildViewById<AppCompatButton>(v, R.id.btn_cancel)
        if (developerButton != null) {
            i = R.id.btn_exit

            val moreAppButton = ViewBindings.findChildViewById<AppCompatButton>(v, R.id.btn_exit)
            if (moreAppButton != null) {
                i = R.id.btn_rate

                val rateButton = ViewBindings.findChildViewById<AppCompatButton>(v, R.id.btn_rate)
                if (rateButton != null) {
                    i = R.id.native_ad
                    val nativeAd = ViewBindings.findChildViewById<NativeBanner>(v, R.id.native_ad)
                    if (nativeAd != null) {
                        // The root is cast to LinearLayout, so the layout's root must be one; the
                        // return skips the throw below.
                        binding = DialogBinding(
                            v as LinearLayout,
                            developerButton,
                            moreAppButton,
                            rateButton,
                            nativeAd
                        )
                        return
                    }
                }
            }
        }

        val resourceName = v.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutSize(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDialogReady() {
        setOnDismissListener(DismissListener(this, 1))

        val dialogBinding = requireBinding() as DialogBinding

        // INVISIBLE rather than GONE keeps the button's space, so the other buttons don't shift
        // when rating is unavailable.
        dialogBinding.rateButton.visibility =
            if (SessionPrefs.getInstance().canRate()) View.VISIBLE else View.INVISIBLE

        val cache = SessionPrefs.getInstance().preferences as SharedPreferences
        // A missing key reads as false, so ads show unless the premium flag was stored as true.
        val isPremium = cache.getBoolean("cache.premium", false)

        if (isPremium) {
            dialogBinding.nativeAd.setAdEnabled(false)
        } else {
            // The ad manager must already be set on AppStatics; a null value throws here.
            val ads = AppStatics.adManager!!

            ads.fillNativeBanner(dialogBinding.nativeAd)
        }

        // One handler built with kind 4 and this dialog is shared by all three buttons.
        val listener = DialogClickHandler(4, this)
        dialogBinding.rateButton.setOnClickListener(listener)
        dialogBinding.moreAppButton.setOnClickListener(listener)
        dialogBinding.developerButton.setOnClickListener(listener)
    }

}
