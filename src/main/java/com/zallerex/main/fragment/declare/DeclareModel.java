/*
 * Starts the two network requests; results arrive through DeclareCallback.
 */
package com.zallerex.main.fragment.declare;

public interface DeclareModel {
    void requestDeclareList();
    void requestAssess();
}
