package clicks

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.settings.AppSettings
import app.ui.base.BaseActivity
import app.ui.binding.LoadingStateBinding
import app.util.ActionHandler
import com.rendanex.base2.model.LangCfg
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.splash.WelcomeActivity
import session.SessionPrefs

/**
 * Kind 5: the language screen's close button stores the selected language and, after the
 * full-screen ad, closes with RESULT_OK. Kind 6: the splash start button goes on past the splash when
 * a language is stored, else opens the language screen.
 */
class ClickHandler(private val kind: Int, private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 5) {
            val act = activity as LanguageSettingActivity
            // Only the first selected row counts; with none selected, the stored language is left
            // as it is.
            val lang = act.items.firstOrNull { (it as LangCfg).isSelect } as LangCfg?
            if (lang != null) {
                (SessionPrefs.getInstance().preferences as SharedPreferences).edit().putString("language.code", lang.code).apply()
            }
            // The ad runs whether or not a language was stored; ActionHandler kind 3 closes the
            // screen with RESULT_OK after it.
            act.adProvider.showFullScreenAd(act, ActionHandler(3, act))
        } else {
            val act = activity as WelcomeActivity
            val prefs = SessionPrefs.getInstance().preferences as SharedPreferences
            // Pressing start is the user's agreement, so later launches go straight home.
            prefs.edit().putBoolean("privacy.agreed", true).apply()
            // With a language stored, start goes on past the splash as after the last refusal.
            if (prefs.getString("language.code", null) != null) {
                // When AppSettings is enabled, startTimeout runs first; otherwise Home opens at
                // once.
                if (AppSettings.getInstance().isEnabled()) act.startTimeout() else act.openHome()
                // The language screen is skipped, so the progress state below is never shown.
                return
            }
            // Start is hidden and progress shown while the language screen is open.
            act.getBinding<LoadingStateBinding>().actionButton.visibility = View.GONE
            act.getBinding<LoadingStateBinding>().progressBar.visibility = View.VISIBLE
            // The language screen's result comes back through this launcher's callback.
            act.permissionLauncher?.launch(Intent(act, LanguageSettingActivity::class.java))
        }
    }
}
