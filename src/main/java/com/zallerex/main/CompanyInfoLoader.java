/*
 * Declares the single operation that fetches company details from the server.
 */
package com.zallerex.main;

public interface CompanyInfoLoader {
    /**
     * 加载企业信息
     */
    void loadCompany();
}
