package activity.compat

import android.content.res.Resources

object DarkModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        // 0x30 masks the night bits of uiMode; 32 (0x20) is UI_MODE_NIGHT_YES.
        return (resources.configuration.uiMode and 0x30) == 32
    }
}
