/*
 * Base for widgets backed by one Android view: the constructor takes the view from the subclass's
 * buildView, tags it with the widget and, for Buttons only, wires click, long-click, touch and
 * focus listeners. setWidth and fillHeight edit the shared layoutParams and reapply them to the
 * view.
 */
package com.eltedex;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

//WidgetView handles the building and creation of the widgets
public class WidgetView extends BaseWidget {

    public View view;
    /**
     * Package-private so TouchListener can feed it touch events.
     */
    GestureDetector gestureDetector;
    /**
     * Public so callers can install the params a parent generated.
     */
    public ViewGroup.LayoutParams layoutParams;

    public WidgetView(Context c) {
        super(c);

        // Runs during construction: an override sees context from BaseWidget, but its own class's
        // field initializers have not run yet.
        View formedView = buildView();

        if (formedView != null) {
            view = formedView;
        }

        // buildView must return a view; otherwise view stays null and this throws
        // NullPointerException.
        view.setTag(this);

        //Gesture detection
        gestureDetector = new GestureDetector(new GestureListener());
        //Event handling
        if (view instanceof Button) {
            view.setOnClickListener(new ClickListener());
            view.setOnLongClickListener(new LongClickListener());
            view.setOnTouchListener(new TouchListener(this));
            view.setOnFocusChangeListener(new FocusListener());
        }

    }

    //Simple method that returns the view that has been built
    @Override
    public View createView() {
        return view;
    }

    public View buildView() {
        return null;
    }

    @Override
    public final void setWidth(int w) {
        // Any value other than MATCH_PARENT and WRAP_CONTENT is a width in dp.
        if (w == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (layoutParams == null) {
                // Fresh params take WRAP_CONTENT height.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            }
        } else if (w == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            if (layoutParams == null) {
                // For example, w=100 at density 2.0 gives 200 px.
                layoutParams = new ViewGroup.LayoutParams(dpToPx(w), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Existing params of any kind, AbsoluteLayout ones included, get w converted from dp
                // to pixels.
                layoutParams.width = dpToPx(w);
            }
        }
        // Reapplying makes the view pick up the changed width.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void fillHeight() {
        // Fresh params here take WRAP_CONTENT width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
    }

}
