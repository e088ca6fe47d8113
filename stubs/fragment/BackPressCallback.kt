// Stand-in for androidx.activity OnBackPressedCallback internals (cancellables, enabled-changed hook) plus the merged kind/target.
package fragment

open class BackPressCallback(@JvmField val kind: Int, @JvmField val target: Any) {
    val cancellables = ArrayList<Any>()
    var enabledChangedCallback: (() -> Unit)? = null
    var isEnabled = true
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }
}
