// Stand-in for Audience Network's Ad in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

/** An ad object; the callers read its placement id in their callbacks. */
public interface Ad {
    String getPlacementId();
}
