/*
 * A FrameLayout that keeps references to a native ad's text and image views. The caller sets them,
 * and the platform code reads them back through the getters.
 */
package com.dralelix.ads.base;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a native ad: body, headline, icon and main image.
 */
public class NativeView extends FrameLayout {
    /**
     * Each reference stays null until set. The setters only store the reference and do not add the
     * view to this layout, so the caller places the views itself.
     */
    private TextView mBodyView;
    private TextView mHeadlineView;
    private ImageView mIconView;
    private ImageView mMainImageView;

    public NativeView(Context context) {
        super(context);
    }

    public TextView getBodyView() {
        return mBodyView;
    }

    public void setBodyView(TextView bodyView) {
        mBodyView = bodyView;
    }

    public TextView getHeadlineView() {
        return mHeadlineView;
    }

    public void setHeadlineView(TextView headlineView) {
        mHeadlineView = headlineView;
    }

    public ImageView getIconView() {
        return mIconView;
    }

    public void setIconView(ImageView iconView) {
        mIconView = iconView;
    }

    public ImageView getMainImageView() {
        return mMainImageView;
    }

    public void setMainImageView(ImageView mainImageView) {
        mMainImageView = mainImageView;
    }
}
