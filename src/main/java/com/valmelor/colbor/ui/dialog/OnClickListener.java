/*
 * A click callback with a no-argument and a text overload, both no-ops by default.
 */
package com.valmelor.colbor.ui.dialog;

public interface OnClickListener {
    default void onClick(){}
    default void onClick(final String enterTxt) {}
}
