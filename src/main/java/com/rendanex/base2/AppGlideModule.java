package com.rendanex.base2;

import platform.TableNaming;

/**
 * Empty subclass; all behavior comes from TableNaming.
 */
public final class AppGlideModule extends TableNaming {
}
