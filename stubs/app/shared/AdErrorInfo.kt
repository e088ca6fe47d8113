// Stand-in for Google Mobile Ads' AdError.
package app.shared

class AdErrorInfo(@JvmField val message: Any?)
