/*
 * A Glide RequestOptions subtype that overrides the fluent setters so that chained calls keep
 * returning AppRequestOptions rather than the base type. GlideRequests.setRequestOptions builds
 * one of these and merges any other options into it through apply, so the request manager always
 * holds this subtype. None of the overrides adds behaviour of its own. Each one forwards its
 * arguments unchanged, and only the declared return type differs.
 */
package com.renrebex.whatsappstatus.storage;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override calls the super method and casts the result, so callers get this subtype.
 */
public final class AppRequestOptions extends RequestOptions {
   /**
    * The cast succeeds only if super returns this object or another AppRequestOptions; any other
    * result throws ClassCastException.
    */
   @Override
   public AppRequestOptions sizeMultiplier(float multiplier) {
      // The overrides must call super, never this, or they would recurse forever.
      return (AppRequestOptions)super.sizeMultiplier(multiplier);
   }

   /**
    * Width and height are the target size in pixels handed straight to Glide.
    */
   @Override
   public AppRequestOptions override(int width, int height) {
      return (AppRequestOptions)super.override(width, height);
   }

   @Override
   public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (AppRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public AppRequestOptions downsample(DownsampleStrategy strategy) {
      return (AppRequestOptions)super.downsample(strategy);
   }

   @Override
   public AppRequestOptions signature(Key key) {
      return (AppRequestOptions)super.signature(key);
   }

   @Override
   public <T> AppRequestOptions set(Option<T> option, T value) {
      return (AppRequestOptions)super.set(option, value);
   }

   @Override
   public AppRequestOptions transform(Transformation<Bitmap> transformation) {
      return (AppRequestOptions)super.transform(transformation);
   }

   /**
    * Copies the other object's settings onto this one, which is how GlideRequests turns a plain
    * RequestOptions into this subtype.
    */
   @Override
   public AppRequestOptions apply(RequestOptions options) {
      return (AppRequestOptions)super.apply(options);
   }

   @Override
   public AppRequestOptions priority(Priority priority) {
      return (AppRequestOptions)super.priority(priority);
   }

   @Override
   public AppRequestOptions decode(Class<?> resourceClass) {
      return (AppRequestOptions)super.decode(resourceClass);
   }

   /**
    * This overload binds a transformation to a given resource class, while the overload above is
    * fixed to Bitmap.
    */
   @Override
   public <T> AppRequestOptions transform(Class<T> resourceClass, Transformation<T> transformation) {
      return (AppRequestOptions)super.transform(resourceClass, transformation);
   }

   /**
    * Passing true makes the request bypass Glide's in-memory cache; the disk cache is set
    * separately through diskCacheStrategy.
    */
   @Override
   public AppRequestOptions skipMemoryCache(boolean skip) {
      return (AppRequestOptions)super.skipMemoryCache(skip);
   }

   @Override
   public AppRequestOptions dontTransform() {
      return (AppRequestOptions)super.dontTransform();
   }

   /**
    * In Glide the optional variants skip resource types the transformation cannot handle instead
    * of failing, unlike transform and fitCenter.
    */
   @Override
   public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
      return (AppRequestOptions)super.optionalTransform(transformation);
   }

   @Override
   public AppRequestOptions fitCenter() {
      return (AppRequestOptions)super.fitCenter();
   }

   @Override
   public AppRequestOptions circleCrop() {
      return (AppRequestOptions)super.circleCrop();
   }

   @Override
   public AppRequestOptions optionalFitCenter() {
      return (AppRequestOptions)super.optionalFitCenter();
   }

   @Override
   public AppRequestOptions centerInside() {
      return (AppRequestOptions)super.centerInside();
   }

   /**
    * Cloning goes through super.clone, so a copy keeps this subtype only if that result is one.
    */
   @Override
   public AppRequestOptions clone() {
      return (AppRequestOptions)super.clone();
   }
}
