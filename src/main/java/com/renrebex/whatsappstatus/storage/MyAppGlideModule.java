package com.renrebex.whatsappstatus.storage;

/**
 * Declares no members; all behavior comes from the superclass a_2.
 */
public final class MyAppGlideModule extends com.a.a.e.a_2 {

}
