/*
 * Reports night mode by masking the night bits of the configuration's uiMode and comparing them
 * with the night-yes value.
 */
package activity.compat

import android.content.res.Configuration
import android.content.res.Resources

object DarkModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
