/*
 * When a TextPageFragment attaches, registers it on HomeActivity as textFragment. It fills a blank
 * search input with the default text and a blank title input with 10, then clicks the apply button
 * so the page renders with those values; other fragments are ignored.
 */
package app.home

import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.MainScreenBinding
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.R

class HomeFragmentCallback(val activity: HomeActivity) : FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, f: Fragment) {
        if (f is TextPageFragment) {

            activity.textFragment = f

            (activity.getBinding() as MainScreenBinding).apply {
                val i = searchInput.text

                if (i.isNullOrBlank()) {
                    searchInput.setText(R.string.default_content)
                }

                val p = titleInput.text

                if (p.isNullOrBlank()) {
                    titleInput.setText("10")
                }
            }
            (activity.getBinding() as MainScreenBinding).applyButton.performClick()

        }
    }


}
