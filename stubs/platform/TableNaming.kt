// Stand-in for Glide's AppGlideModule (Glide is not on the classpath and nothing calls it): an empty base.
package platform

abstract class TableNaming
