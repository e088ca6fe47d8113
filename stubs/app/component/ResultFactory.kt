// Stand-in for firebase-components ComponentFactory, under the member name ActionHandler overrides.
package app.component

import container.ComponentContainer

interface ResultFactory {
    fun buildResult(input: ComponentContainer): Any?
}
