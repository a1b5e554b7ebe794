/*
 * Callback passing the clicked View and its position for a post item.
 */
package com.evtaza.connectworld.listener;

import android.view.View;

public interface PostView {
    void onPostClick(View view, int position);
}
