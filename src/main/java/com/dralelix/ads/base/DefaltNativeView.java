package com.dralelix.ads.base;

import android.content.Context;

/**
 * The NativeView that the platforms fill when the caller gives none of its own views.
 */
public class DefaltNativeView extends NativeView {

    public DefaltNativeView(Context context) {
        super(context);
    }
}
