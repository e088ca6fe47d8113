/*
 * Looks up local and remote version numbers for a named module.
 */
package app.ads.remote;

import android.content.Context;

public interface VersionSource {
    int lookupLocalVersion(Context context, String moduleName);

    int lookupRemoteVersion(Context context, String moduleName, boolean useFallback);
}
