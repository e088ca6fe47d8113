// Stand-in for androidx.savedstate SavedStateRegistry internals (saving-allowed flag, recreation hook).
package observers

open class ViewTreeCleanup {
    @JvmField var active = false
    open fun perform() {}
}
