package app.home

import android.content.Intent
import android.view.View
import app.ui.binding.MainScreenBinding
import com.rendanex.base2.ui.favorite.FavoriteActivity
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.ui.home.HomeActivity

/**
 * Header of the stylings list: kind 0 (title) opens Name styling with Home's text, kind 1
 * (subtitle) opens the saved stylings; both answer through the fragment's launchers.
 */
class StylingClickListener(private val fragment: StylingListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws if the fragment is detached.
        val context = fragment.requireContext()
        if (kind == 0) {
            // text is null when the host or its binding is missing, and then the extra is put as
            // null.
            val text = (fragment.host as HomeActivity?)?.getBinding<MainScreenBinding>()?.searchInput?.text?.toString()
            fragment.permissionLauncher.launch(Intent(context, NameStylingActivity::class.java).putExtra("arg_content", text))
        } else {
            // Opened through the other launcher, so its result is handled apart from Name styling.
            fragment.pickerLauncher.launch(Intent(context, FavoriteActivity::class.java))
        }
    }
}
