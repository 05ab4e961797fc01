/*
 * Feeds a ListView with one row per entry, showing its message type as title, its content, a
 * letter avatar and an unread badge. getView inflates message_list_item only when the ListView
 * offers no recycled row. It binds that row's views through ViewHolder and caches the holder in
 * the row's tag, so reused rows skip the lookups. The list is held by reference, so the owner
 * changes it and then notifies the adapter.
 */
package com.zallerex.main.fragment.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;
import com.zallerex.bean.MessageTwoBean;

import java.util.List;

public class MessagePageAdapter extends BaseAdapter {
    Context context;
    private List<MessageTwoBean.ResultEntity> messages;
    private ViewHolder viewHolder = null;

    public MessagePageAdapter(Context context, List<MessageTwoBean.ResultEntity> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return messages != null ? messages.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids shift when entries are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String title = messages.get(i).getMessageType();
        String content = (String) messages.get(i).getContent();
        viewHolder.title.setText(title);
        // Null or empty content shows a fixed placeholder text instead of a blank line.
        if (TextUtils.isEmpty(content)) {
            viewHolder.content.setText("暂无最新动态");
        } else {
            viewHolder.content.setText(content);
        }
        // A type shorter than two characters (or none) gives the avatar what it has.
        String seed = title == null ? "" : title;
        // The avatar gets the first character as its text and the first two as its colour seed, so
        // a type of "Order" gives "O" and "Or".
        viewHolder.itemAvatar.setTextAndColorSeed(seed.substring(0, Math.min(1, seed.length())), seed.substring(0, Math.min(2, seed.length())));
        try {
            int number = messages.get(i).getCount();
            // Zero or a negative count hides the badge, and 1 to 9 shows the digit. Anything
            // larger shows "9+", so 12 is drawn as "9+" on the same red circle.
            if (number <= 0) {
                viewHolder.txt_msg_num.setVisibility(View.GONE);
            } else if (number > 9) {
                viewHolder.txt_msg_num.setVisibility(View.VISIBLE);
                viewHolder.txt_msg_num.setText("9+");
                viewHolder.txt_msg_num.setBackgroundResource(R.drawable.circle_red_style_2);
            } else {
                viewHolder.txt_msg_num.setVisibility(View.VISIBLE);
                viewHolder.txt_msg_num.setText(number + "");
                viewHolder.txt_msg_num.setBackgroundResource(R.drawable.circle_red_style_2);
            }
        } catch (NullPointerException e) {
            viewHolder.txt_msg_num.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_avatar)
        AvatarImageView itemAvatar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.titme)
        TextView titme;
        @BindView(R.id.txt_msg_num)
        TextView txt_msg_num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
