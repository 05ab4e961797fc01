package cn.jpush.sms.listener;

// Part of the JPush SMS stand-in: told whether a code was right.

public interface SmscheckListener {
    void checkCodeSuccess(String phone);

    void checkCodeFail(int errorCode, String message);
}
