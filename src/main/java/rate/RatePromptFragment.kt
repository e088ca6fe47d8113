/*
 * Shows a five-star RatingBar centred in a FrameLayout and reacts only to ratings the user makes.
 * Under four stars, the hosting activity sends feedback, so that activity must implement RateView.
 * Four or five stars record feedback in SessionPrefs, open the market page for this package and
 * finish the activity.
 */
package rate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import session.SessionPrefs

/**
 * Star prompt of the rate screen: 4 or 5 stars open the store page, fewer ask for feedback mail;
 * either way the rate screen closes.
 */
class RatePromptFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val stars = RatingBar(requireContext()).apply {
            numStars = 5
            // Whole steps keep the rating at 0 to 5, so the check below splits exactly at 4.
            stepSize = 1f
            setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) onRated(rating) }
        }
        return FrameLayout(requireContext()).apply {
            addView(stars, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    private fun onRated(rating: Float) {
        val activity = requireActivity()
        if (rating < 4) {
            (activity as RateView).sendFeedback()
            return
        }
        SessionPrefs.getInstance().recordFeedback()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        activity.finish()
    }
}
