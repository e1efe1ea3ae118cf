package com.eltedex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupWidget extends WidgetView {

    /**
     * The child widgets; callers add to it after attaching their views.
     */
    public List<WidgetView> items = new ArrayList<>();

    public GroupWidget(Context context) {
        super(context);
    }

    /**
     * The view from buildView must be a ViewGroup, or this cast throws.
     */
    public ViewGroup getRootGroup() {
        return (ViewGroup) super.createView();
    }

    @Override
    public View createView() {
        return getRootGroup();
    }

}
