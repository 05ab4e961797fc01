/*
 * Operations the screen asks of its presenter: load categories, load a product page, and detach.
 */
package com.zallerex.audit;

import com.zallerex.bean.AgentProductRequestBean;

public interface AuditPresenter {
    void loadByType(String pageType);

    void loadProducts(AgentProductRequestBean request);

    void detach();

}
