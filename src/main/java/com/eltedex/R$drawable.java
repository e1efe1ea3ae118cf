/*
 * Holds the integer resource id for the drawable named icon.
 */
package com.eltedex;

public final class R$drawable {
    public R$drawable() {
    }

    public final static int icon = 2130771968;

}
