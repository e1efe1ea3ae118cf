/*
 * Long-press listener that always returns true, consuming the long click.
 */
package com.eltedex;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }

}
