// Stand-in for Google Mobile Ads' client flag store: every flag is off.
package app.request

import adsinit.Flags

object ClientFlags {
    @JvmField val flagStore = Flags()
}
