/*
 * Callback for a click on a list item, given the item's position and the clicked view.
 */
package com.h2m.phototime.container.listener;

import android.view.View;

public interface MainListClickListener {

    void onItemClick(int position, View v);
}
