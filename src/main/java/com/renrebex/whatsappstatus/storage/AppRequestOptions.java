package com.renrebex.whatsappstatus.storage;

import android.graphics.Bitmap;

import com.a.a.c.d.a.k;
import com.a.a.c.i;
import com.a.a.c.m;
import com.a.a.g.d;
import com.a.a.i_2;

/**
 * Each public wrapper calls the super method and casts the result; each override of d routes back
 * to a wrapper so callers of the base type get this subtype.
 */
public final class AppRequestOptions extends d {
   public AppRequestOptions sizeMultiplier(float multiplier) {
      // The wrappers must call super, never this, or they would recurse forever through the
      // overrides below.
      return (AppRequestOptions)super.b(multiplier);
   }

   public AppRequestOptions overrideSize(int width, int height) {
      return (AppRequestOptions)super.b(width, height);
   }

   public AppRequestOptions diskCacheStrategy(com.a.a.c.b.h strategy) {
      return (AppRequestOptions)super.b(strategy);
   }

   public AppRequestOptions downsample(k strategy) {
      return (AppRequestOptions)super.b(strategy);
   }

   public AppRequestOptions setTransformation(com.a.a.c.h key) {
      return (AppRequestOptions)super.b(key);
   }

   public <T> AppRequestOptions setOption(i<T> option, T value) {
      // ClassCastException follows if the super call returns an object that is not an
      // AppRequestOptions.
      return (AppRequestOptions)super.b(option, value);
   }

   public AppRequestOptions transformWith(m<Bitmap> transformation) {
      return (AppRequestOptions)super.d(transformation);
   }

   public AppRequestOptions applyOptions(d options) {
      return (AppRequestOptions)super.b(options);
   }

   public AppRequestOptions decodeFormat(i_2 format) {
      return (AppRequestOptions)super.b(format);
   }

   public AppRequestOptions resourceType(Class<?> resourceClass) {
      return (AppRequestOptions)super.b(resourceClass);
   }

   public <T> AppRequestOptions transformForType(Class<T> resourceClass, m<T> transformation) {
      return (AppRequestOptions)super.b(resourceClass, transformation);
   }

   public AppRequestOptions skipMemoryCache(boolean skip) {
      return (AppRequestOptions)super.b(skip);
   }

   @Override
   public d b(float multiplier) {
      return this.sizeMultiplier(multiplier);
   }

   @Override
   public d b(int width, int height) {
      return this.overrideSize(width, height);
   }

   @Override
   public d b(com.a.a.c.b.h strategy) {
      return this.diskCacheStrategy(strategy);
   }

   @Override
   public d b(k strategy) {
      return this.downsample(strategy);
   }

   @Override
   public d b(com.a.a.c.h key) {
      return this.setTransformation(key);
   }

   @Override
   public d b(i option, Object value) {
      // Raw override of the generic setter; the option and value types are not checked against
      // each other here.
      return this.setOption(option, value);
   }

   @Override
   public d b(d options) {
      return this.applyOptions(options);
   }

   @Override
   public d b(i_2 format) {
      return this.decodeFormat(format);
   }

   @Override
   public d b(Class resourceClass) {
      return this.resourceType(resourceClass);
   }

   @Override
   public d b(Class resourceClass, m transformation) {
      return this.transformForType(resourceClass, transformation);
   }

   @Override
   public d b(boolean skip) {
      return this.skipMemoryCache(skip);
   }

   public AppRequestOptions dontTransform() {
      return (AppRequestOptions)super.k();
   }

   public AppRequestOptions optionalTransform(m<Bitmap> transformation) {
      return (AppRequestOptions)super.c(transformation);
   }

   @Override
   public d c(m transformation) {
      return this.optionalTransform(transformation);
   }

   public AppRequestOptions fitCenter() {
      return (AppRequestOptions)super.j();
   }

   @Override
   public d d(m transformation) {
      return this.transformWith(transformation);
   }

   public AppRequestOptions circleCrop() {
      return (AppRequestOptions)super.h();
   }

   /**
    * g maps to the optional fit-center wrapper, while j maps to fitCenter; keep the pairing when
    * editing.
    */
   @Override
   public d g() {
      return this.optionalFitCenter();
   }

   public AppRequestOptions optionalFitCenter() {
      return (AppRequestOptions)super.g();
   }

   @Override
   public d h() {
      return this.circleCrop();
   }

   public AppRequestOptions centerInside() {
      return (AppRequestOptions)super.i();
   }

   @Override
   public d i() {
      return this.centerInside();
   }

   @Override
   public d j() {
      return this.fitCenter();
   }

   @Override
   public d k() {
      return this.dontTransform();
   }

   @Override
   public d l() {
      return this.cloneOptions();
   }

   public AppRequestOptions cloneOptions() {
      return (AppRequestOptions)super.l();
   }

   /**
    * Cloning goes through super.l, so a copy keeps this subtype only if that result is one.
    */
   @Override
   public Object clone() {
      return this.cloneOptions();
   }
}
