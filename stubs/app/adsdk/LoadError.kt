// Stand-in for Google Mobile Ads' LoadAdError.
package app.adsdk

class LoadError(val message: String)
