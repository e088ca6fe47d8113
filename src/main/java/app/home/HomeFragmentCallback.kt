package app.home

import app.screen.AttachListener
import app.screen.Screen
import app.screen.ScreenManager
import app.ui.binding.MainScreenBinding
import com.rendanex.base2.ui.home.HomeActivity

class HomeFragmentCallback(val activity: HomeActivity) : AttachListener {

    override fun onFragmentAttached(fm: ScreenManager, f: Screen) {
        if (f is TextPageFragment) {

            activity.textFragment = f

            (activity.getBinding() as MainScreenBinding).apply {
                val i = searchInput.text

                // Blank fields get defaults before the apply button is clicked programmatically,
                // so the first page always has content to generate.
                if (i.isNullOrBlank()) {
                    searchInput.setText(2131755160)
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
