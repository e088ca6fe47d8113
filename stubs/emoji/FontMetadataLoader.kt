// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (emoji2 not in the closure): fetches the emoji font.
package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import repo.EmojiMetadata

class FontMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    interface Callback {
        fun onLoaded(repo: EmojiMetadata)

        fun onFailed(error: Throwable)
    }

    @JvmField val lock = Any()
    @JvmField var callback: Callback? = null

    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /**
     * Only drops the callback, where the emoji2 loader also stops its retry handler, observer and
     * executor.
     */
    fun cleanUp() = synchronized(lock) { callback = null }
}
