package com.renrebex.whatsappstatus.storage;

/**
 * Declares no members; all behavior comes from the superclass AppGlideModule.
 */
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

}
