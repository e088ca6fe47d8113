// Stand-in for androidx.activity ComponentActivity as StateSaver reads it: the activity's result registry.
package activity.compat

open class ActivityHost : ResultLauncher() {
    @JvmField val resultRegistry = ResultRegistry()
}
