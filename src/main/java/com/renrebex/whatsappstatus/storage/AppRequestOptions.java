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
 * Each public wrapper calls the super method and casts the result; each override of RequestOptions
 * routes back to a wrapper so callers of the base type get this subtype.
 */
public final class AppRequestOptions extends RequestOptions {
   @Override
   public AppRequestOptions sizeMultiplier(float multiplier) {
      // The wrappers must call super, never this, or they would recurse forever through the
      // overrides below.
      return (AppRequestOptions)super.sizeMultiplier(multiplier);
   }

   public AppRequestOptions overrideSize(int width, int height) {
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

   public AppRequestOptions setTransformation(Key key) {
      return (AppRequestOptions)super.signature(key);
   }

   public <T> AppRequestOptions setOption(Option<T> option, T value) {
      // ClassCastException follows if the super call returns an object that is not an
      // AppRequestOptions.
      return (AppRequestOptions)super.set(option, value);
   }

   public AppRequestOptions transformWith(Transformation<Bitmap> transformation) {
      return (AppRequestOptions)super.transform(transformation);
   }

   public AppRequestOptions applyOptions(RequestOptions options) {
      return (AppRequestOptions)super.apply(options);
   }

   public AppRequestOptions decodeFormat(Priority format) {
      return (AppRequestOptions)super.priority(format);
   }

   public AppRequestOptions resourceType(Class<?> resourceClass) {
      return (AppRequestOptions)super.decode(resourceClass);
   }

   public <T> AppRequestOptions transformForType(Class<T> resourceClass, Transformation<T> transformation) {
      return (AppRequestOptions)super.transform(resourceClass, transformation);
   }

   @Override
   public AppRequestOptions skipMemoryCache(boolean skip) {
      return (AppRequestOptions)super.skipMemoryCache(skip);
   }

   @Override
   public RequestOptions override(int width, int height) {
      return this.overrideSize(width, height);
   }

   @Override
   public RequestOptions signature(Key key) {
      return this.setTransformation(key);
   }

   @Override
   public RequestOptions set(Option option, Object value) {
      // Raw override of the generic setter; the option and value types are not checked against
      // each other here.
      return this.setOption(option, value);
   }

   @Override
   public RequestOptions apply(RequestOptions options) {
      return this.applyOptions(options);
   }

   @Override
   public RequestOptions priority(Priority format) {
      return this.decodeFormat(format);
   }

   @Override
   public RequestOptions decode(Class resourceClass) {
      return this.resourceType(resourceClass);
   }

   @Override
   public RequestOptions transform(Class resourceClass, Transformation transformation) {
      return this.transformForType(resourceClass, transformation);
   }

   @Override
   public AppRequestOptions dontTransform() {
      return (AppRequestOptions)super.dontTransform();
   }

   @Override
   public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
      return (AppRequestOptions)super.optionalTransform(transformation);
   }

   @Override
   public AppRequestOptions fitCenter() {
      return (AppRequestOptions)super.fitCenter();
   }

   @Override
   public RequestOptions transform(Transformation<Bitmap> transformation) {
      return this.transformWith(transformation);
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

   public AppRequestOptions cloneOptions() {
      return (AppRequestOptions)super.clone();
   }

   /**
    * Cloning goes through super.clone, so a copy keeps this subtype only if that result is one.
    */
   @Override
   public RequestOptions clone() {
      return this.cloneOptions();
   }
}
