/*
 * Operations the company screen asks of its presenter: network loads, phone dialing, contactQq and
 * detaching.
 */
package com.zallerex.main.fragment.company;

public interface CompanyPresenter {
    void loadCompany();
    void callPhone(String phoneNum);
    void detachView();
    void contactQq();
    void loadRegisterResult();
    void loadByUrl(String reqUrl);
    void loadAgentStatus();
}
