/*
 * Forwards Glide's startup settings to one MyAppGlideModule instance created with this object, and
 * supplies the factory Glide uses to build request managers. Options, component registration and
 * the manifest-parsing choice are all read from that held module, so changes to them belong in
 * MyAppGlideModule.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.renrebex.whatsappstatus.storage.GlideRequests;
import com.renrebex.whatsappstatus.storage.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide looks this class up by name: it wraps the app's MyAppGlideModule and makes GlideRequests
 * the request manager that Glide.with returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module class.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference fits the factory's single build method, so every request manager
    // Glide creates is a GlideRequests.
    return GlideRequests::new;
  }
}
