package com.rendanex.base2;

/**
 * Empty subclass; all behavior comes from Glide's AppGlideModule.
 */
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
