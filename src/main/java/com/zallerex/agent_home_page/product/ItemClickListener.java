/*
 * Callbacks that let a list adapter hand a tapped or long-pressed row view back to its owner.
 */
package com.zallerex.agent_home_page.product;

import android.view.View;

public interface ItemClickListener {
    void onItemclick(View v);

    void onItemLongClick(View v);
}
