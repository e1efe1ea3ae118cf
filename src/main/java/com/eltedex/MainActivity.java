/*
 * Builds the activity's content: a full-size absolute RootLayout holding a single WebPanel whose
 * web view opens the start page.
 */
package com.eltedex;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

//Activity that contains the web panel
public class MainActivity extends ActivityBase {
    
    private WebPanel webPanel;
    
    @Override
    public final WidgetView createContentWidget() {
        // With fillHeight below, the root layout spans the full width and height.
        RootLayout mainLayout = new RootLayout(this);
        mainLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.fillHeight();
        
        webPanel = new WebPanel(this);
        // WebPanel is assignable to WidgetView, so for the freshly built panel this check always
        // passes.
        if (webPanel instanceof WidgetView) {
            WidgetView widget = webPanel;
            // Attached before bringToFront, which reorders the view within its parent.
            mainLayout.getLayout().addView(widget.createView());
            widget.view.bringToFront();
            //Toggle the visibility twice to force a redraw without changing it
            if (widget.view.getVisibility() == View.VISIBLE) {
                widget.view.setVisibility(View.INVISIBLE);
                widget.view.setVisibility(View.VISIBLE);
            } else {
                widget.view.setVisibility(View.VISIBLE);
                widget.view.setVisibility(View.INVISIBLE);
            }
            // Keeps the params AbsoluteLayout generated on addView, so setWidth and fillHeight
            // edit those instead of making plain ViewGroup ones.
            widget.layoutParams = widget.view.getLayoutParams();
            mainLayout.items.add(widget);
        }
        webPanel.getWebView().setId(1);
        webPanel.getWebView().loadUrl("https://app.example/start");
        // Width follows content, height fills the layout.
        webPanel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        webPanel.fillHeight();
        
        return mainLayout;
    }
    
    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
    }
    
}
