// Stand-in for Google Mobile Ads' AdRequest, built from the request extras.
package app.adsdk

class AdRequestSpec(@JvmField val data: Any?)
