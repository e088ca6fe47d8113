/*
 * Implements styling-dialog callbacks, scroll measurements and a package-name provider around one
 * untyped target object. Each method casts target to the type it needs: LayoutManager, AdExtras,
 * StylingListFragment, RecyclerView or ContextHolder. As a result, only the methods that match the
 * object passed in can be called, and any other throws ClassCastException. The Int constructor
 * builds the target itself, while the other constructor takes it as given.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.styling.StylingDialogListener
import app.ui.base.BaseActivity
import app.util.AdExtras
import app.util.ContextHolder
import app.util.Holder
import app.util.PackageNameProvider
import app.util.ScrollMetrics
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.util.StyleLayoutParams
import com.rendanex.base2.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.home.HomeActivity

class HomeStyleDelegate : StylingDialogListener, ScrollMetrics, PackageNameProvider {
    /**
     * The single object that every method casts to the type it needs.
     */
    val target: Any

    constructor (i: Int) {
        // Only 3 builds an AdExtras with one test device ID preset; every other value builds a
        // Holder.
        when (i) {
            3 -> {
                target = AdExtras().apply {
                    testDeviceHashedIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
                }
            }
            else -> {
                target = Holder()
            }
        }
    }

    constructor(target: Any) {
        this.target = target
    }

    override fun getRemainingCount(): Int {
        val layoutManager = target as LayoutManager
        // Width less right padding, for example 1080 - 24 = 1056.
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    fun applyAdMobExtras(args: Bundle) {
        val adExtras = target as AdExtras
        adExtras.apply {
            val key = AdMobAdapter::class.java.name
            // The bundle is stored under the AdMobAdapter class name as its key.
            networkExtras.putBundle(key, args)

            if (AdMobAdapter::class.java == AdMobAdapter::class.java) {
                // live ads requested on the emulator: it is no longer a test device
                if (args.getBoolean("_emulatorLiveAds")) {
                    // Bundle.getBoolean returns false for a missing key, so the preset ID stays
                    // unless the flag is explicitly true.
                    testDeviceHashedIds.remove("B3EEABB8EE11C2BE770B684D95219ECB")
                }
            }
        }
    }

    /**
     * Applies the styling and then dismisses the top panel. Both steps need a host that is a
     * HomeActivity, and both are skipped when there is no host.
     */
    override fun onActionClick(styling: Styling, contentView: View) {
        val fragment = target as StylingListFragment
        val a = fragment.host
        if (a != null) {
            (a as HomeActivity).applyStyling(styling)
        }
        val h = fragment.host
        if (h != null) {
            val activity = h as HomeActivity
            Log.d("HomeActivity", "closeMenu")
            activity.dismissTopPanel()
        }
    }

    /**
     * Deletion is ignored here.
     */
    override fun onDelete(styling: Styling) {}

    override fun getLeftOffset(view: View): Int {
        val lp = view.layoutParams as StyleLayoutParams
        val layoutManager = target as LayoutManager
        val left = view.left
        // The left edge less the decoration inset and left margin, for example 100 - 8 - 4 = 88.
        return left - (view.layoutParams as StyleLayoutParams).decorInsets.left - lp.leftMargin
    }

    override fun styleButtons(
        btnRemove: AppCompatImageButton,
        btnAdd: AppCompatImageButton,
        btnAd: AppCompatImageButton
    ) {
        // Only the remove and add buttons are changed; btnAd is left as it is.
        btnRemove.tag = "repeat"
        btnRemove.setImageResource(R.drawable.ic_remove)
        btnAdd.setImageResource(R.drawable.ic_add)
    }

    override fun onSelect(styling: Styling) {
        val fragment = target as StylingListFragment
        val a = fragment.host
        if (a != null) {
            // onSelect shares this styled text, while onNameRequested copies the same text.
            val styledText = styling.styledTextWithFont()
            (a as BaseActivity).shareText(styledText)
        }
    }

    override fun getViewAt(index: Int): View? {
        val layoutManager = target as LayoutManager
        // May be null, because the return type allows it.
        return layoutManager.getChildAt(index)
    }

    fun removeViewAtIndex(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            // The child gets its detach callback and has its animation cleared before removal, but
            // removeViewAt runs even when no child was found.
            recyclerView.onChildDetachedFromWindow(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun onNameRequested(styling: Styling) {
        val fragment = target as StylingListFragment
        val a = fragment.host
        if (a != null) {
            val styledText = styling.styledTextWithFont()
            (a as BaseActivity).copyText(styledText)
        }
    }

    override fun getTotalCount(): Int {
        val layoutManager = target as LayoutManager
        // Returns the left padding only.
        return layoutManager.getPaddingLeft()
    }

    override fun getRightOffset(view: View): Int {
        val lp = view.layoutParams as StyleLayoutParams
        val layoutManager = target as LayoutManager
        val right = view.right
        // The right edge plus the decoration inset and right margin, for example 500 + 8 + 4 =
        // 512.
        return right + (view.layoutParams as StyleLayoutParams).decorInsets.right + lp.rightMargin
    }

    override fun get(): String {
        // Requires target to be a ContextHolder whose value is a Context, and throws a
        // NullPointerException with this message if the package name is null.
        val packageName = ((target as ContextHolder).value as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }
}
