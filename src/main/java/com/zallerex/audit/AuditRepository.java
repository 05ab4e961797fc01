package com.zallerex.audit;

import com.zallerex.bean.AudioTwoBean;

/**
 * Source of category names and paged product lists; results come back through AuditDataCallback,
 * not as return values.
 */
public interface AuditRepository {

    void loadByType(String pageType);

    void loadAudios(AudioTwoBean audioTwoBean);
}
