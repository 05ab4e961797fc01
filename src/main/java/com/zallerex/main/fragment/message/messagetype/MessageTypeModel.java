/*
 * Network operations of the message-type screen; markRead takes one message id, and the others
 * take a type.
 */
package com.zallerex.main.fragment.message.messagetype;

public interface MessageTypeModel {//MessageTypeModelImpl  实现
    void loadMessages(String type);

    void markRead(int msgId);//标识已读

    //标识全部已读
    void markAllRead(String type);
}
