/*
 * Connects a MessagePageAdapter.ViewHolder to the five views of one list row and later releases
 * them. The constructor looks up each view by id in the inflated row and stores it in the holder's
 * field. unbind clears those fields and the stored target, so it can run only once.
 */
package com.zallerex.main.fragment.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;

public class MessagePageAdapter$ViewHolder_ViewBinding<T extends MessagePageAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MessagePageAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row or
        // its view has another type, so a layout mismatch shows up as soon as the first row is
        // inflated.
        target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.titme = Utils.findRequiredViewAsType(source, R.id.titme, "field 'titme'", TextView.class);
        target.txt_msg_num = Utils.findRequiredViewAsType(source, R.id.txt_msg_num, "field 'txt_msg_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemAvatar = null;
        target.title = null;
        target.content = null;
        target.titme = null;
        target.txt_msg_num = null;

        this.target = null;
    }
}
