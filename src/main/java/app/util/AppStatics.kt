package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.ads.AdManager
import com.rendanex.base2.model.Styling
import java.util.Locale

/**
 * Shared statics: the locale wrap of a context, the app-wide ad manager, and the styling a screen
 * hands back in its result intent.
 */
object AppStatics {
    /** The ad manager BaseApp creates; cleared again in onTerminate. */
    @JvmField var adManager: AdManager? = null

    /** A context whose resources use the language [lang] (e.g. "vi"); also the default locale. */
    @JvmStatic fun withLanguage(ctx: Context, lang: String): Context {
        val locale = Locale(lang)
        // This also changes the process-wide default locale, which affects formatting everywhere.
        Locale.setDefault(locale)
        // It works on a copy, so the configuration of [ctx] is left unchanged.
        val config = Configuration(ctx.resources.configuration)
        config.setLocale(locale)
        // It returns a new context, and [ctx] keeps its own locale.
        return ctx.createConfigurationContext(config)
    }

    /** The styling put under "arg_styling", or null. */
    @JvmStatic fun stylingOf(intent: Intent): Styling? = intent.getParcelableExtra("arg_styling")
}
