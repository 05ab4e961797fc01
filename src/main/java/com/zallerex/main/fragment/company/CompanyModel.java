/*
 * Starts four network loads, none of which returns a value directly.
 */
package com.zallerex.main.fragment.company;

public interface CompanyModel {
   void loadCompany();
    void loadRegisterResult();
    void loadByUrl(String reqUrl);
    void loadAgentStatus();
}
