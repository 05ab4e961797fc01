/*
 * Data source contract: category names by page type, and one page of products per request.
 */
package com.zallerex.audit;

import com.zallerex.bean.AgentProductRequestBean;

public interface AuditRepository {

    void loadByType(String pageType);

    void loadProducts(AgentProductRequestBean request);
}
