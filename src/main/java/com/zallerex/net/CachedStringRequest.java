/*
 * A StringRequest whose connection failures can be answered from Volley's stored cache entry for
 * the request. Any other error, or a missing entry, reaches the error listener through the
 * superclass.
 */
package com.zallerex.net;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CachedStringRequest extends StringRequest {
    public CachedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
    @Override
    public void deliverError(com.android.volley.VolleyError volleyError) {
        // Same fallback as GsonRequest: a NoConnectionError with a stored getCacheEntry() is reparsed
        // and passed to deliverResponse instead of the error.
        if (volleyError instanceof NoConnectionError) {
            // Returns the entry Volley attached to this request, or null when there is none; in
            // that case the error falls through to super.
            com.android.volley.Cache.Entry cacheEntry = getCacheEntry();
            if (cacheEntry != null) {
                //有缓存时改用缓存数据
                Response<String> cacheResponse = parseNetworkResponse(new NetworkResponse(cacheEntry.data,cacheEntry.responseHeaders));
                deliverResponse(cacheResponse.result);
                // Returning here skips super.deliverError, so the error listener is not called
                // once cached data has been delivered.
                return;
            }
        }
        super.deliverError(volleyError);
    }
}
