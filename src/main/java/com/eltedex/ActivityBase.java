package com.eltedex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

//Activity that shows the widget its subclass builds as its content
public abstract class ActivityBase extends Activity {

    public abstract WidgetView createContentWidget();

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(createContentWidget().createView());
    }

    //Hands the picked file back to the page that opened the chooser
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5174 && WebPanel.uploadMessage != null) {
            // A cancelled pick, or one that brings no file, gives the page null.
            Uri picked = (resultCode == RESULT_OK && data != null) ? data.getData() : null;
            WebPanel.uploadMessage.onReceiveValue(picked == null ? null : new Uri[] {picked});
            WebPanel.uploadMessage = null;
        }
    }

}
