/*
 * Provider that builds a storage object for a given name each time get is called, using the held
 * context.
 */
package firebase.appcheck;

import android.content.Context;

import keyvalue.KeyValueStore;

import inject.Provider;

public final class ComponentProvider implements Provider {
  public final int type;
  public final Context context;
  public final String keyStoreName;

  public ComponentProvider(int type, Context context, String keyStoreName) {
    this.type = type;
    this.context = context;
    this.keyStoreName = keyStoreName;
  }

  // Type 0 gives the shared preferences, any other type a key-value store.
  @Override
  public final Object get() {
    switch (type) {
      case 0:
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app, and
        // Android returns the same cached instance for the same name.
        return context.getSharedPreferences(keyStoreName, 0);
      default:
        return new KeyValueStore(context, keyStoreName);
    }
  }
}
