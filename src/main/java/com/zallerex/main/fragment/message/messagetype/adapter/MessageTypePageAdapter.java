/*
 * Feeds a list of message entries to a list view, one row per entry, showing title, content,
 * publish date and a text avatar. Read entries are marked by fading the row and hiding its dot.
 * Rows are reused: a freshly inflated row stores its view holder as its tag, and a recycled row
 * gets the holder back from that tag before it is refilled.
 */
package com.zallerex.main.fragment.message.messagetype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;
import com.zallerex.bean.MessageBean;

import java.util.List;

public class MessageTypePageAdapter extends BaseAdapter {
    private List<MessageBean.ResultEntity> messages;
    /**
     * Holds the holder of the row most recently handed out by getView. Each call overwrites it, so
     * it is only meaningful inside that call.
     */
    private ViewHolder viewHolder = null;
    Context context;

    public MessageTypePageAdapter(Context context, List<MessageBean.ResultEntity> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages != null ? messages.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title = messages.get(position).getTitle();
        viewHolder.title.setText(title);
        viewHolder.content.setText(messages.get(position).getContent());
        viewHolder.titme.setText(messages.get(position).getPublishDate());
        // The first character is the avatar text, and the first two characters seed its color; a
        // shorter or missing title gives what it has.
        String seed = title == null ? "" : title;
        viewHolder.itemAvatar.setTextAndColorSeed(seed.substring(0, Math.min(1, seed.length())), seed.substring(0, Math.min(2, seed.length())));
        // Both branches set alpha and dot visibility, because a recycled row may still carry the
        // read state of the entry it showed before.
        if (1 == messages.get(position).getIsRead()) {
            convertView.setAlpha(0.5f);
            viewHolder.img_point.setVisibility(View.GONE);
        } else {
            convertView.setAlpha(1f);
            viewHolder.img_point.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_point)
        ImageView img_point;
        @BindView(R.id.item_avatar)
        AvatarImageView itemAvatar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.titme)
        TextView titme;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
