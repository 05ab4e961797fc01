/*
 * Row actions that a company list item reports to its host.
 */
package com.zallerex.managemeng.companyfragment;

public interface CompanyItemListener {

    void onCall(String phoneNumber);
    void onCopy(String declareNo);
    void onRegister(String declareNo);

}
