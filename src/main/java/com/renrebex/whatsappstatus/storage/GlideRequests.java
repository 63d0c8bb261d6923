/*
 * A Glide RequestManager subtype that creates GlideRequest builders and keeps its stored options
 * as AppRequestOptions. The as method constructs the builder directly. asBitmap, asDrawable and
 * load cast whatever super returns, and those casts hold when super builds its builder through as.
 */
package com.renrebex.whatsappstatus.storage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
      super(glide, lifecycle, treeNode);
   }

   @Override
   public GlideRequest<Bitmap> asBitmap() {
      return (GlideRequest)super.asBitmap();
   }

   @Override
   public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
      // Passes this manager, so the new request follows this manager's lifecycle and default
      // options.
      return new GlideRequest<>(this.glide, this, resourceClass);
   }

   @Override
   public GlideRequest<Drawable> load(Object model) {
      return (GlideRequest)super.load(model);
   }

   @Override
   protected void setRequestOptions(RequestOptions options) {
      // Any other options are copied into a new AppRequestOptions, so super.setRequestOptions
      // always receives that subtype.
      if (options instanceof AppRequestOptions) {
         super.setRequestOptions(options);
      } else {
         // For example, a plain RequestOptions that sets centerInside becomes a fresh
         // AppRequestOptions carrying centerInside.
         super.setRequestOptions((new AppRequestOptions()).apply(options));
      }

   }

   @Override
   public GlideRequest<Drawable> asDrawable() {
      return (GlideRequest)super.asDrawable();
   }
}
