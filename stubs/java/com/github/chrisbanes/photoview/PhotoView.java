/*
 * Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoView, which no registry serves:
 * the screens only show, hide and click it, so it is a plain ImageView without the zoom gestures.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
