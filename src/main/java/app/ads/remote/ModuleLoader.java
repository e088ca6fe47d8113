/*
 * Chooses a ModuleSelection for a named module, consulting a given VersionSource.
 */
package app.ads.remote;

import modulesupport.ModuleSelection;

import android.content.Context;

public interface ModuleLoader {
    ModuleSelection load(Context context, String moduleName, VersionSource versionSource);
}
