package com.eltedex;

import android.content.Context;
import android.view.View;

//Base class of all created widgets
public class  BaseWidget {
    Context context;

    public BaseWidget(Context c) {
        this.context = c;
    }

    //Creates a hidden placeholder view, or null without a context
    public View createView() {
        View view = null;

        if (context != null) {
            view = new View(this.context);
            view.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does nothing here; WidgetView supplies the real sizing.
     */
    public void setWidth(int w) {

    }

    public void fillHeight() {

    }

    //Converts dp to pixels for scaling across devices
    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, so 3 dp at density 1.5 gives 4.5 and
        // then 5.
        return (int) (dp * density + 0.5f);
    }
}
