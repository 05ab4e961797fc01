/*
 * Sends the screen's three requests as POSTs through GsonRequest on the application's shared
 * Volley queue, each carrying a params map. Each call only queues its request and returns.
 * Responses reach the MessageTypeCallback given to the constructor, which the presenter supplies
 * as itself. Loading and mark-all-read report both success and error to that callback, while
 * markRead reports nothing.
 */
package com.zallerex.main.fragment.message.messagetype;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.MessageBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class MessageTypeModelImpl implements MessageTypeModel {
    /**
     * Receives every result; the model never checks the response code itself and leaves that to
     * the callback.
     */
    private MessageTypeCallback callback;

    public MessageTypeModelImpl(MessageTypeCallback callback) {
        this.callback = callback;
    }
    //根据类型加载信件消息
    @Override
    public void loadMessages(String type) {
        Map<String, String> params = new HashMap<>();
        // The type is sent as the parameter messageType, and a null type is put into the map
        // unchanged.
        params.put("messageType", type);
        // The response is requested as a MessageBean and handed on unchanged, even when its code
        // is not 000000.
        GsonRequest<MessageBean> request = new GsonRequest<MessageBean>(
                com.android.volley.Request.Method.POST,
                ApiUrls.messageByTypeUrl,
                MessageBean.class,
                params,
                new Response.Listener<MessageBean>() {
                    @Override
                    public void onResponse(MessageBean response) {
                        callback.onMessagesLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onLoadError(error);
                    }
                });
        // Adding the request to the queue starts it asynchronously, so this method returns before
        // any callback runs.
        DSLApplication.getRequestQueue().add(request);
    }
    //标记信件已读
    @Override
    public void markRead(int msgId) {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string, so id 42 becomes "42".
        params.put("id", msgId + "");
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                com.android.volley.Request.Method.POST,
                ApiUrls.setReadUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    // Both listeners do nothing; the activity has already marked the row read
                    // locally before this request is sent.
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //此处暂不处理该错误
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }
    //标识全部已读
    @Override
    public void markAllRead(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("messageType", type);
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                com.android.volley.Request.Method.POST,
                ApiUrls.batchSetReadUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        // Passes the result to the presenter, which checks its code before the
                        // list is updated.
                        callback.onMarkAllReadResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onMarkAllReadError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }
}
