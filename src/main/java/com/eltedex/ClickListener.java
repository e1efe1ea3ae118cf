/*
 * A click listener for button widgets whose onClick has an empty body.
 */
package com.eltedex;

import android.view.View;

final class ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

    }

}
