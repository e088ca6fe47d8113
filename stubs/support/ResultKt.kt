// Stand-in for two library statics merged under one name: androidx.core TypefaceCompatUtil.mmap (file map) and kotlin's internal ResultKt.throwOnFailure.
package support

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object LoadCallback {
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)

    /** Rethrows when the resumed value is a failed Result. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
