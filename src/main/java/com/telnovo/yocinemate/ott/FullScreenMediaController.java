/*
 * Extends the standard media controller so that, once it is anchored to a view, it adds an image
 * button aligned right inside its own frame.
 */
package com.telnovo.yocinemate.ott;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

public class FullScreenMediaController extends MediaController {
    private ImageButton overlayButton;

    /**
     * The context must be an Activity, because setAnchorView casts getContext() to one.
     */
    public FullScreenMediaController( Context context) {
        super(context);
    }


    @Override
    public void setAnchorView(View view) {
        // The superclass call comes first so the controller's own frame exists before the button
        // is added to it.
        super.setAnchorView(view);
        overlayButton = new ImageButton(super.getContext());
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        // The margin is in pixels, so it is not scaled to the screen density.
        params.rightMargin = 80;
        // A new button is created on each call, so anchoring twice adds a second button.
        addView(overlayButton, params);
        ((Activity)getContext()).getIntent().getStringExtra("fullScreenInd");
    }

}
