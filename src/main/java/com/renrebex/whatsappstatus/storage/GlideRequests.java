package com.renrebex.whatsappstatus.storage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.g.d;
import com.a.a.k;
import com.a.a.l;

public class GlideRequests extends l {
   public GlideRequests(e_2 glide, h lifecycle, m treeNode) {
      super(glide, lifecycle, treeNode);
   }

   public GlideRequest<Bitmap> asBitmap() {
      return (GlideRequest)super.d();
   }

   /**
    * Builds the request directly instead of calling super, so it is always a GlideRequest.
    */
   public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceClass) {
      return new GlideRequest<>(this.a, this, resourceClass);
   }

   public GlideRequest<Drawable> loadDrawable(Object model) {
      return (GlideRequest)super.b(model);
   }

   @Override
   protected void a(d options) {
      // Any other options are copied into a new AppRequestOptions, so super.a always receives that
      // subtype.
      if (options instanceof AppRequestOptions) {
         super.a(options);
      } else {
         super.a((new AppRequestOptions()).applyOptions(options));
      }

   }

   @Override
   public k b(Class resourceClass) {
      return this.asType(resourceClass);
   }

   @Override
   public k b(Object model) {
      return this.loadDrawable(model);
   }

   public GlideRequest<Drawable> asDrawable() {
      return (GlideRequest)super.c();
   }

   @Override
   public k c() {
      return this.asDrawable();
   }

   @Override
   public k d() {
      return this.asBitmap();
   }
}
