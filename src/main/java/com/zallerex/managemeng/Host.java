/*
 * Marker interface with no methods; CompanyPresenter implements it and ClickListenerAdapter stores
 * one.
 */
package com.zallerex.managemeng;

public interface Host {
}
