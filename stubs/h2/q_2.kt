// Stand-in for a Google UMP internal util: c() runs on an emulator (never here), a(context) the hashed device id (none here).
package h2

import android.content.Context

object q_2 {
    @JvmStatic fun c() = false

    @JvmStatic fun a(context: Context) = ""
}
