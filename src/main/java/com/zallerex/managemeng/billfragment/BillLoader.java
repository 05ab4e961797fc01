/*
 * Starts the bill load; BillLoaderImpl reports the outcome through a BillLoaderCallback.
 */
package com.zallerex.managemeng.billfragment;

public interface BillLoader {
    void load();
}
