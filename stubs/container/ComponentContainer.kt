// Stand-in for firebase-components ComponentContainer: components by class or by qualified key.
package container

import components.QualifiedKey
import inject.Provider

interface ComponentContainer {
    fun get(type: Class<*>): Any?

    fun getDeferred(type: Class<*>): Provider

    fun resolve(key: QualifiedKey): Any?
}
