// Stand-in for ads-adservices AdServicesInfo (not available): reports no AdServices extension.
package app.adservices

object ExtensionInfo {
    @JvmStatic fun version() = 0
}
