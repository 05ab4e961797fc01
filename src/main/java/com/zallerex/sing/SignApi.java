/*
 * Declares the signature flow's two network calls: a multipart file upload and the signature
 * submission.
 */
package com.zallerex.sing;

import java.util.Map;

public interface SignApi {

    void uploadFile(String url, Map<String, String> params, String path);

    void submitSign(String id,String type,String img);

}
