/*
 * Focus-change listener for button widgets; onFocusChange has an empty body.
 */
package com.eltedex;

import android.view.View;

//Custom listeners
final class FocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

    }

}
