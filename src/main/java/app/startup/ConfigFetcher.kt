package app.startup

import android.support.v4.media.session.a_2
import android.util.Log
import app.emoji.EmojiPageFragment

// Remote config callback: kind 0 handles the default result (Void), any other kind the fetchAndActivate result (Boolean)
class ConfigFetcher(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                Log.d("BaseApp", "fetchRemoteConfig default")
                val provider = a_2.q!!
                // A banner config load failure is logged and swallowed so the reload below still
                // runs.
                try {
                    provider.bannerConfig = EmojiPageFragment.loadBannerConfig()
                } catch (e: Exception) {
                    Log.d("BaseAdProvider", "loadBannerCfg: ")
                }
                // Reads a_2.q again rather than reusing provider; both throw if it is null.
                a_2.q!!.reloadIfEmpty()
            }
            else -> {
                Log.d("BaseApp", "fetchRemoteConfig fetchAndActivate")
                val provider = a_2.q!!
                try {
                    provider.bannerConfig = EmojiPageFragment.loadBannerConfig()
                } catch (e: Exception) {
                    Log.d("BaseAdProvider", "loadBannerCfg: ")
                }
                a_2.q!!.reloadIfEmpty()
            }
        }
    }
}
