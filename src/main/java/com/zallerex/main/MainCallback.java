/*
 * Marker type with no methods, passed to CompanyInfoLoaderImpl by the presenter.
 */
package com.zallerex.main;

public interface MainCallback {

}
