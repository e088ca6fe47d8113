/*
 * Sends home-screen clicks to one of nine actions, chosen by the action code fixed at
 * construction, so one class serves many buttons. Panel actions swap a fragment into R.id.panel
 * with enter and exit animations, and navigation actions start activities or launchers. The three
 * toggle actions flip the clicked view's selected state, copy it into the activity's styleConfig,
 * and regenerate content only if validateInput passes. Any code outside 0 to 8 pops the fragment
 * back stack and hides the keyboard.
 */
package app.home

import android.content.Intent
import com.rendanex.base2.R
import android.view.View
import app.ui.binding.MainScreenBinding
import app.util.ActionHandler
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.rate.RateActivity

class HomeClickListener(val activity: HomeActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        val context = activity
        when (action) {

            ACTION_LIST_STYLING -> {
                val fragTransaction = context.supportFragmentManager.beginTransaction()
                // The two zero arguments leave the pop enter and pop exit animations unset.
                fragTransaction.setCustomAnimations(R.anim.panel_enter, R.anim.panel_exit, 0, 0)
                fragTransaction.replace(R.id.panel, StylingListFragment())
                fragTransaction.commit()
            }

            ACTION_RATE -> {
                val intent = Intent(context, RateActivity::class.java)
                context.startActivity(intent)
            }

            ACTION_MORE_INFO -> {
                // adProvider must be non-null here. After the full-screen ad, ActionHandler kind 1
                // starts FavoriteActivity through the activity's symbolLauncher.
                val ad = context.adProvider!!

                ad.showFullScreenAd(context, ActionHandler(1, context))
            }

            ACTION_NAME_STYLING -> {
                val launcher = context.emojiLauncher

                val intent = Intent(context, NameStylingActivity::class.java)

                val current = context.styling
                // With no current styling, only the raw search text is sent, as arg_content.
                // Otherwise the text is written into the styling object, which is sent whole as
                // arg_styling, so the receiver gets one extra and never both.
                if (current == null) {
                    intent.putExtra(
                        "arg_content",
                        (context.getBinding() as MainScreenBinding).searchInput.text.toString()
                    )
                } else {
                    current.content = (context.getBinding() as MainScreenBinding).searchInput.text.toString()

                    val other = context.styling!!

                    intent.putExtra("arg_styling", other)
                }

                launcher.launch(intent)
            }

            ACTION_ADD_SPACE -> {
                // The view's selected state is toggled first and then copied into styleConfig, so
                // the button's look and the setting stay in step.
                view.isSelected = !view.isSelected

                context.styleConfig.addSpace = view.isSelected

                // The flag is stored even when validation fails, so it takes effect on the next
                // valid refresh.
                if (context.validateInput()) {
                    context.refreshContent()
                }
            }

            ACTION_ADD_INDEX -> {
                view.isSelected = !view.isSelected

                context.styleConfig.addIndex = view.isSelected

                if (context.validateInput()) {
                    context.refreshContent()
                }
            }

            ACTION_ADD_CURLY -> {
                view.isSelected = !view.isSelected

                context.styleConfig.addBeak = view.isSelected

                if (context.validateInput()) {
                    context.refreshContent()
                }
            }

            ACTION_ADJUST_FONT -> {
                context.hideKeyboard(context.currentFocus)

                val fragment = context.supportFragmentManager.findFragmentById(R.id.panel)

                // An attached FontPageFragment only reloads its styles, so repeated taps neither
                // stack new fragments nor replay the enter animation.
                if (fragment != null && fragment.isAdded && fragment is FontPageFragment) {
                    fragment.loadStyles()
                } else {
                    val fragTransaction = context.supportFragmentManager.beginTransaction()
                    fragTransaction.setCustomAnimations(R.anim.panel_enter, R.anim.panel_exit, 0, 0)
                    fragTransaction.replace(R.id.panel, FontPageFragment())
                    fragTransaction.commit()
                }
            }

            ACTION_GENERATE -> {
                if (context.validateInput()) {
                    context.refreshContent()
                }
            }

            else -> {
                // Pops the top back-stack entry and hides the keyboard only when a view has focus.
                activity.supportFragmentManager.popBackStack()
                context.currentFocus?.let {
                    activity.hideKeyboard(it)
                }
            }
        }
    }



    companion object {

        val ACTION_LIST_STYLING = 0
        val ACTION_RATE = 1
        val ACTION_MORE_INFO = 2
        val ACTION_NAME_STYLING = 3

        val ACTION_ADD_SPACE = 4
        val ACTION_ADD_INDEX = 5
        val ACTION_ADD_CURLY = 6

        val ACTION_ADJUST_FONT = 7
        val ACTION_GENERATE = 8

    }

}
