package com.renrebex.whatsappstatus.storage;

import com.a.a.e_2;
import com.a.a.g.d;
import com.a.a.k;
import com.a.a.l;

/**
 * Overrides of k route to typed wrappers that call super and cast; the wrappers must keep calling
 * super, or the overrides would recurse.
 */
public class GlideRequest<TranscodeType> extends k<TranscodeType> {
   GlideRequest(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass) {
      super(glide, requestManager, transcodeClass);
   }

   public GlideRequest<TranscodeType> applyOptions(d options) {
      return (GlideRequest)super.b(options);
   }

   public GlideRequest<TranscodeType> loadModel(Object model) {
      return (GlideRequest)super.b(model);
   }

   @Override
   public k b(d options) {
      return this.applyOptions(options);
   }

   @Override
   public k b(Object model) {
      return this.loadModel(model);
   }

   public GlideRequest<TranscodeType> cloneRequest() {
      return (GlideRequest)super.b();
   }

   @Override
   public k b() {
      return this.cloneRequest();
   }

   /**
    * Cloning delegates to super.b, so the cast holds only if that result is a GlideRequest.
    */
   @Override
   public Object clone() {
      return this.cloneRequest();
   }
}
