package com.renrebex.whatsappstatus.storage;

import android.app.Activity;
import android.support.v4.a.i;
import android.support.v4.a.j;

import com.a.a.e_2;

public final class GlideHelper {
   /**
    * Each overload casts e_2.a's result; any type other than GlideRequests throws
    * ClassCastException.
    */
   public static GlideRequests with(i fragment) {
      return (GlideRequests)e_2.a(fragment);
   }

   public static GlideRequests with(Activity activity) {
      return (GlideRequests)e_2.a(activity);
   }

   public static GlideRequests with(j fragment) {
      return (GlideRequests)e_2.a(fragment);
   }
}
