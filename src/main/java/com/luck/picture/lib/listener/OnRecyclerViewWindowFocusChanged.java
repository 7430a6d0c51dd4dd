/*
 * Callback reporting whether a window gained or lost focus.
 */
package com.luck.picture.lib.listener;

public interface OnRecyclerViewWindowFocusChanged {

    void onWindowFocusChanged(boolean hasFocus);
}
