package com.sobot.chat;

// Stand-in for the Sobot chat SDK: opens a plain chat screen for the given app key.

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
        context.startActivity(new Intent(context, SobotChatActivity.class)
                .putExtra(SobotChatActivity.INFORMATION, information)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
