// Stand-in for firebase-components ComponentFactory: builds a component from the container.
package components

import container.ActivityHandle

fun interface InstanceFactory {
    fun create(container: ActivityHandle): Any?
}
