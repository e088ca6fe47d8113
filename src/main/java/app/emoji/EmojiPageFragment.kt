package app.emoji

import app.banner.BannerConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/** Reads the native banner's look from remote config. */
object EmojiPageFragment {
    /**
     * When the key is missing, Gson returns null, and loadBannerConfig turns that into the
     * exception.
     */
    const val KEY = "textrepeater_native_banner_config"

    /** The BannerConfig given as JSON under [KEY]; throws when it is missing or not valid JSON. */
    @JvmStatic fun loadBannerConfig(): BannerConfig =
        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString(KEY), BannerConfig::class.java)
            ?: throw IllegalStateException("no $KEY in remote config")
}
