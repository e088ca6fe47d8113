// Stand-in for a Dagger Provider<Context>: the held context.
package app.util

import android.content.Context

class ContextHolder(@JvmField val value: Context)
