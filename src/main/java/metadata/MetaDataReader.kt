package metadata

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    /** A string <meta-data> value of the application, or null. */
    @JvmStatic
    fun getMetaString(ctx: Context, key: String): String? = try {
        // metaData is null when the application declares no <meta-data>, which also yields null.
        ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
