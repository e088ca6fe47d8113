package app.startup

import app.util.AppStatics
import android.util.Log
import app.emoji.EmojiPageFragment

// Remote config callback: kind 0 handles the default result (Void), any other kind the fetchAndActivate result (Boolean)
class ConfigFetcher(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                Log.d("BaseApp", "fetchRemoteConfig default")
                val provider = AppStatics.adManager!!
                // A banner config load failure is logged and swallowed so the reload below still
                // runs.
                try {
                    provider.bannerConfig = EmojiPageFragment.loadBannerConfig()
                } catch (e: Exception) {
                    Log.d("BaseAdProvider", "loadBannerCfg: ")
                }
                // Reads AppStatics.adManager again rather than reusing provider; both throw if it is null.
                AppStatics.adManager!!.reloadIfEmpty()
            }
            else -> {
                Log.d("BaseApp", "fetchRemoteConfig fetchAndActivate")
                val provider = AppStatics.adManager!!
                try {
                    provider.bannerConfig = EmojiPageFragment.loadBannerConfig()
                } catch (e: Exception) {
                    Log.d("BaseAdProvider", "loadBannerCfg: ")
                }
                AppStatics.adManager!!.reloadIfEmpty()
            }
        }
    }
}
