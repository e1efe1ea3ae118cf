package com.eltedex;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {

    private WidgetView widget;

    TouchListener(WidgetView w) {
        widget = w;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Every event goes to the detector, which needs the whole down-to-up sequence to recognize
        // a gesture.
        this.widget.gestureDetector.onTouchEvent(event);

        //Never consume the event, so the view still handles it
        return false;
    }

}
