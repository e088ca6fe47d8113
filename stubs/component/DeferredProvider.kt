// Stand-in for firebase-components OptionalProvider: the supplier (UNSET until provided) and the waiting completer.
package component

import provider.TaskCompleter

class DeferredProvider(@JvmField var completer: TaskCompleter?) {
    @JvmField var supplier: Any? = UNSET

    companion object {
        @JvmField val UNSET: Any = Any()
    }
}
