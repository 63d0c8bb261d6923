package com.renrebex.whatsappstatus.storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides of RequestBuilder route to typed wrappers that call super and cast; the wrappers must
 * keep calling super, or the overrides would recurse.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
   GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
      super(glide, requestManager, transcodeClass);
   }

   public GlideRequest<TranscodeType> applyOptions(RequestOptions options) {
      return (GlideRequest)super.apply(options);
   }

   public GlideRequest<TranscodeType> loadModel(Object model) {
      return (GlideRequest)super.load(model);
   }

   @Override
   public RequestBuilder apply(RequestOptions options) {
      return this.applyOptions(options);
   }

   @Override
   public RequestBuilder load(Object model) {
      return this.loadModel(model);
   }

   public GlideRequest<TranscodeType> cloneRequest() {
      return (GlideRequest)super.clone();
   }

   /**
    * Cloning delegates to super.clone, so the cast holds only if that result is a GlideRequest.
    */
   @Override
   public RequestBuilder clone() {
      return this.cloneRequest();
   }
}
