package com.zallerex.service;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallerex.BuildConfig;
import com.zallerex.R;

/**
 * Reads the current-version reply and offers the update when the served versionCode is newer.
 */
public class DownLoadAppService extends AVersionService {

    @Override
    public void onResponses(AVersionService service, String response) {
        try {
            VersionBean bean = new Gson().fromJson(response, VersionBean.class);
            if (bean != null && "000000".equals(bean.code) && bean.result != null
                    && bean.result.versionCode > BuildConfig.VERSION_CODE) {
                String title = getString(R.string.version_update_title) + " V" + bean.result.versionName;
                service.showVersionDialog(bean.result.apkUrl, title, bean.result.updateContent);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    static class VersionBean {
        String code;
        String message;
        Result result;

        static class Result {
            int versionCode;
            String versionName;
            String apkUrl;
            String updateContent;
        }
    }
}
