/*
 * Stand-in for the Audience Network class com.facebook.ads.Ad, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

/** An ad object; the callers read its placement id in their callbacks. */
public interface Ad {
    String getPlacementId();
}
