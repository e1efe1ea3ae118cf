/*
 * Holds the integer resource id for the AppTheme style.
 */
package com.eltedex;

public final class R$style {
    public R$style() {
    }

    public final static int AppTheme = 2130903040;

}
