package app.registry;

import android.content.Context;

import java.util.HashMap;

import app.supply.TaskSupplier;

/**
 * Pairs a new empty HashMap with a TaskSupplier; the Context argument is accepted but not stored.
 */
public final class RegistryHolder {
    public final HashMap entries;
    public final TaskSupplier config;

    public RegistryHolder(Context context, TaskSupplier config) {
        this.entries = new HashMap();
        this.config = config;
    }
}
