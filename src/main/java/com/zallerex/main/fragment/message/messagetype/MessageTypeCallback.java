/*
 * Results of the model's network requests, delivered to the presenter: a success method and an
 * error method each for loading messages and for marking all as read.
 */
package com.zallerex.main.fragment.message.messagetype;

import com.android.volley.VolleyError;
import com.zallerex.bean.MessageBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface MessageTypeCallback {
    void onMessagesLoaded(MessageBean message);

    void onMarkAllReadResult(Regist_Result_Beam message);

    void onLoadError(VolleyError volleyError);

    void onMarkAllReadError(VolleyError volleyError);
}
