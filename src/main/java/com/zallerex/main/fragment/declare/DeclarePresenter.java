/*
 * Entry points the fragment calls: load, refresh with progress, and detach.
 */
package com.zallerex.main.fragment.declare;

public interface DeclarePresenter {
    void loadData();
    void refresh();
    void detach();
}
