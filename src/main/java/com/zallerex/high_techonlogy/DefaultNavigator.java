/*
 * Navigator implementation with no members; each HighPresenter creates one.
 */
package com.zallerex.high_techonlogy;

public class DefaultNavigator implements Navigator {
}
