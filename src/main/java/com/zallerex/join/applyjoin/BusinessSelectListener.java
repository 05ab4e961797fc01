/*
 * Receives the chosen business entries combined into one string.
 */
package com.zallerex.join.applyjoin;

public interface BusinessSelectListener {

    void onBusinessSelected(String items);
}
