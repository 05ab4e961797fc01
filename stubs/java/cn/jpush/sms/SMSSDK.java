package cn.jpush.sms;

// Stand-in for the JPush SMS SDK: checks a code against the stand-in server's store.

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import cn.jpush.sms.listener.SmscheckListener;

public class SMSSDK {
    private static final String CHECK_URL = "http://api.service.example:8084/stub/sms/check";
    private static final SMSSDK INSTANCE = new SMSSDK();

    public static SMSSDK getInstance() {
        return INSTANCE;
    }

    public void checkSmsCodeAsyn(final String phone, final String code, final SmscheckListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean matched = false;
                boolean answered = false;
                try {
                    String body = get(CHECK_URL + "?phone=" + URLEncoder.encode(phone, "UTF-8")
                            + "&code=" + URLEncoder.encode(code, "UTF-8"));
                    answered = true;
                    matched = "000000".equals(new JSONObject(body).optString("code"));
                } catch (IOException | JSONException e) {
                    // not answered, or not a match
                }
                final boolean ok = matched;
                final boolean reached = answered;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.checkCodeSuccess(phone);
                        } else if (reached) {
                            listener.checkCodeFail(4015, "验证码不正确");
                        } else {
                            listener.checkCodeFail(2998, "网络错误");
                        }
                    }
                });
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
