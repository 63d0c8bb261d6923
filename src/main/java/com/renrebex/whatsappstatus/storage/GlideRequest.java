package com.renrebex.whatsappstatus.storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override of RequestBuilder calls super and casts, so callers get this subtype; calling this
 * instead of super would recurse.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
   GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
      super(glide, requestManager, transcodeClass);
   }

   @Override
   public GlideRequest<TranscodeType> apply(RequestOptions options) {
      return (GlideRequest)super.apply(options);
   }

   @Override
   public GlideRequest<TranscodeType> load(Object model) {
      return (GlideRequest)super.load(model);
   }

   /**
    * Cloning delegates to super.clone, so the cast holds only if that result is a GlideRequest.
    */
   @Override
   public GlideRequest<TranscodeType> clone() {
      return (GlideRequest)super.clone();
   }
}
