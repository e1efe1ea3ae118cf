/*
 * Holds the integer resource id for the app_name string.
 */
package com.eltedex;

public final class R$string {
    public R$string() {
    }

    public final static int app_name = 2130837504;

}
