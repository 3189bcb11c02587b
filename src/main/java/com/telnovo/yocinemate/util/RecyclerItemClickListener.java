/*
 * Turns single taps on RecyclerView rows into callbacks that carry the tapped row view and its
 * adapter position. It does this by feeding intercepted touch events through a gesture detector,
 * while never taking over the touch stream.
 */
package com.telnovo.yocinemate.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true makes the detector's onTouchEvent report true for the up event
                // that completes a single tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a child, and the callback fires only when a
        // child is hit, a listener exists and the detector reports a tap.
        if (!(childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(e))) {
            this.listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false keeps scrolling and the rows' own touch handling working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
