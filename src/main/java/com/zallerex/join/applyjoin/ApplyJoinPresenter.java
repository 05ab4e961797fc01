/*
 * Actions the join screen asks of its presenter: load options and years, submit, upload, prompt
 * for permissions, and detach.
 */
package com.zallerex.join.applyjoin;

import com.zallerex.bean.Apply_Submit_Bean;

import java.util.Map;

public interface ApplyJoinPresenter {

    void detachView();

    void loadOptions();

    void loadYears();

    void submitApply(Apply_Submit_Bean submitBean);

    void showPermissionDialog();

    void uploadFile(String url, Map<String, String> params, String filePath);


}
