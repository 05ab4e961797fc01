/*
 * View contract with one method to start the splash sequence.
 */
package com.zallerex.Splash_gride;

public interface SplashView {
    void startSplash();
}
