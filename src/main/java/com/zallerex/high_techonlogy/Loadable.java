/*
 * Empty marker interface that declares no methods.
 */
package com.zallerex.high_techonlogy;

public interface Loadable {
}
