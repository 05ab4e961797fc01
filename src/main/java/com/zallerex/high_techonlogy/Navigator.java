/*
 * Empty interface; DefaultNavigator implements it, and HighPresenter holds one.
 */
package com.zallerex.high_techonlogy;

public interface Navigator {
}
