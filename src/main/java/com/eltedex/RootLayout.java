package com.eltedex;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public final class RootLayout extends GroupWidget {

    public RootLayout(Context context) {
        super(context);
    }

    @Override
    public final View buildView() {
        // Called from the WidgetView constructor before this class's constructor body runs; only
        // the inherited context is set.
        return new AbsoluteLayout(this.context);
    }

    @Override
    public final View createView() {
        return super.getRootGroup();
    }

    /**
     * Children added to this layout get AbsoluteLayout params, whose width setWidth converts from dp
     * to pixels.
     */
    public final AbsoluteLayout getLayout() {
        return (AbsoluteLayout) super.getRootGroup();
    }

}
