/*
 * An Intent subtype adding nothing; both constructors just defer to Intent.
 */
package com.eltedex;

import android.content.Intent;

//Custom Intent
public final class AppIntent extends Intent {

    public AppIntent() {
        super();
    }

    public AppIntent(Intent intent) {
        super(intent);
    }
}
