// Stand-in for Google Mobile Ads' flag registry: every flag is off.
package adsinit

object AdsRegistry {
    @JvmField val flags = Flags()
}
