// Stand-in for firebase-components ComponentFactory: builds a component from the container.
package components

import container.ComponentContainer

fun interface InstanceFactory {
    fun create(container: ComponentContainer): Any?
}
