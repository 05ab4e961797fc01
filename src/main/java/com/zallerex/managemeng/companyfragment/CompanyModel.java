/*
 * Network calls for the company screen; answers come back through CompanyModelCallback.
 */
package com.zallerex.managemeng.companyfragment;

public interface CompanyModel {

    void loadCompanies();

    void registerDeclare(String declareNo);

}
