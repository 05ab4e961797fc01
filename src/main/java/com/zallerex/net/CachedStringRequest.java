package com.zallerex.net;

import com.android.volley.i;
import com.android.volley.j;
import com.android.volley.n;
import com.android.volley.toolbox.s;

public class CachedStringRequest extends s {
    public CachedStringRequest(int method, String url, n.b_2<String> listener, n.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
    @Override
    public void b(com.android.volley.s volleyError) {
        // Same fallback as GsonRequest: a j error with a stored g() entry is reparsed and passed
        // to c instead of the error.
        if (volleyError instanceof j) {
            com.android.volley.b_2.a_2 cacheEntry = g();
            if (cacheEntry != null) {
                //有缓存时改用缓存数据
                n<String> cacheResponseN = a(new i(cacheEntry.a,cacheEntry.f));
                c(cacheResponseN.a);
                return;
            }
        }
        super.b(volleyError);
    }
}
