/*
 * Backs a list with a fixed number of rows, each showing the same formatted address, task and fee
 * text. getView inflates a row only when no recycled view is offered. In that case it creates a
 * ViewHolder that binds the row's views and stores it as the row's tag, so later calls reuse the
 * holder instead of looking views up again. The holder field is shared and reassigned on every
 * getView call.
 */
package com.zallerex.high_techonlogy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class HighAdapter extends BaseAdapter {
    Context context;
    private ViewHolder holder = null;
    public HighAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        // The row count is fixed at 15 and does not depend on any data, so every row renders the
        // same content.
        return 15;
    }

    @Override
    public Object getItem(int position) {
        // No item backs a row, so callers get null for any position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root the row is not attached to parent and gets no layout params from
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.high_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the ViewHolder stored in the branch above, so this cast holds
            // as long as only this adapter supplies rows.
            holder = (ViewHolder) convertView.getTag();
        }
       // Html.fromHtml turns the font tags into colored spans, so only the label part is tinted.
       // Only address, type and money are written; the avatar, name and time keep what the layout
       // defines.
       holder.address.setText(Html.fromHtml("<font color='#4A90E2'>所在区域: </font>北京市"));
        holder.type.setText(Html.fromHtml("<font color='#4A90E2'>待办事项: </font> 发明专利(含国防专利)/ 集成电路布图设计专有权/ 实用新型专利/ 外观设计专利/ 软件著作权/知识产权获取方式/是否与国内外研究开发机构(大学获科研院所)开展多种形式合作，签订产学研协议《查看模板》"));
        holder.money.setText(Html.fromHtml("<font color='#4A90E2'>收费标准: </font><font color='#FF8000'><big>8000</big> </font><small>元起/单</small>"));
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.money)
        TextView money;

        /**
         * Binding happens in the constructor, so a holder has all six views set before getView
         * uses it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
