/*
 * Gesture callbacks for a widget's GestureDetector; each returns true and only sorts motion by
 * direction without acting on it.
 */
package com.eltedex;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end in raw screen pixels: a fling from x=300 to x=100 gives movementX 200.
        int movementX = (int) (e1.getRawX() -e2.getRawX());
        int movementY = (int) (e1.getRawY() -e2.getRawY());

        // Equal magnitudes count as vertical.
        if (Math.abs(movementX) > Math.abs(movementY)) {
            //Horizontal fling
        } else {
            //Vertical fling
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Same rule for scrolls, using the per-event distances.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            //Horizontal scroll
        } else {
            //Vertical scroll
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {

        return true;
    }
}
