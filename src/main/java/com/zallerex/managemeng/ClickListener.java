/*
 * Marker interface with no methods, implemented by ClickListenerAdapter for CompanyPresenter.
 */
package com.zallerex.managemeng;

public interface ClickListener {
}
