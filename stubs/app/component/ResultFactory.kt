// Stand-in for firebase-components ComponentFactory, under the member name ActionHandler overrides.
package app.component

import container.ActivityHandle

interface ResultFactory {
    fun buildResult(input: ActivityHandle): Any?
}
