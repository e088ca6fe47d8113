// Stand-in for Google Mobile Ads' VideoOptions.Builder.
package app.util

class IndexedOptions(val kind: Int)
