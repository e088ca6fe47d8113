// Stand-in for firebase-components ComponentFactory, under the member name IndexedCallback overrides.
package factory

import container.ComponentContainer

interface ComponentFactory {
    fun registerComponents(container: ComponentContainer): Any?
}
