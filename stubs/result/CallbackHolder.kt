// Stand-in for androidx.activity ActivityResultRegistry.CallbackAndContract (private): the registered callback.
package result

class CallbackHolder(@JvmField val callback: ResultCallback?)
