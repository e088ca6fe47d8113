// Stand-in for a Dagger Provider<String> of the package name.
package app.util

interface PackageNameProvider {
    fun get(): String
}
