/*
 * Static helpers that fetch Glide's request manager for a Fragment, Activity or FragmentActivity
 * and return it as GlideRequests, so callers receive GlideRequest builders from load and as.
 */
package com.renrebex.whatsappstatus.storage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
   /**
    * Each overload casts Glide.with's result; any type other than GlideRequests throws
    * ClassCastException.
    */
   public static GlideRequests with(Fragment fragment) {
      return (GlideRequests)Glide.with(fragment);
   }

   public static GlideRequests with(Activity activity) {
      return (GlideRequests)Glide.with(activity);
   }

   public static GlideRequests with(FragmentActivity activity) {
      return (GlideRequests)Glide.with(activity);
   }
}
