package com.eltedex;

import android.app.Activity;
import android.os.Bundle;

//Activity that shows the widget its subclass builds as its content
public abstract class ActivityBase extends Activity {

    public abstract WidgetView createContentWidget();

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(createContentWidget().createView());
    }

}
