/*
 * Actions the screen asks for; the view calls these, and detach stops results from being delivered
 * to it.
 */
package com.zallerex.main.fragment.message.messagetype;

public interface MessageTypePresenter {
    void loadMessages(String type);

    void refreshMessages(String type);

    void markRead(int msgId);

    void markAllRead(String type);

    void confirmMarkAllRead();

    void detach();
}
