/*
 * Declares the network work behind the join screen: loading selector options, submitting the form
 * and uploading an image.
 */
package com.zallerex.join.applyjoin;

import com.zallerex.bean.Apply_Submit_Bean;

import java.util.Map;

public interface ApplyJoinModel {

   //获取选择框设置信息
   void fetchOptions();

   //提交申请
   void submitApply(Apply_Submit_Bean submitBean);

    //上传图片
    void uploadFile(String url, Map<String, String> params, String filePath);

}
