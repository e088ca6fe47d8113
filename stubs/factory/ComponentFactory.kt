// Stand-in for firebase-components ComponentFactory, under the member name IndexedCallback overrides.
package factory

import container.ActivityHandle

interface ComponentFactory {
    fun registerComponents(container: ActivityHandle): Any?
}
