package com.zallerex.ui.config;

/**
 * Display settings a dialog applies to its window.
 */
public class AppConfig {
    public float dimAmount = 0.5f;
}
