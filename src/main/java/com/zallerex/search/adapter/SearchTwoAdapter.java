/*
 * Feeds agent search results to a ListView, one row per entry. Each row shows the company name, a
 * summary line joining head, office years and fee scale with "|", and the main business. When a
 * keyword is set, each literal occurrence in the name and main business is wrapped in a red font
 * tag and rendered through Html.fromHtml. The summary line is never highlighted.
 */
package com.zallerex.search.adapter;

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
import com.zallerex.bean.SearchBean;

import java.util.List;

public class SearchTwoAdapter extends BaseAdapter {
    private List<SearchBean.ResultEntity.AgentListEntity.DataEntity> items;
    private Context context;
    /**
     * One holder field reused by every row; it only refers to the row that the current getView
     * call is binding.
     */
    private ViewHolder viewHolder;
    private String keyword = "";

    public SearchTwoAdapter(List<SearchBean.ResultEntity.AgentListEntity.DataEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only without a recycled view; a reused row supplies its holder through
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_two_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = items.get(position).getCompanyName();
        String mainBusiness = items.get(position).getMainBusiness();
        // Joins three fields with "|", so head "Li", years 5 and fee "Small" read "Li|5|Small". A
        // null field shows as the text "null".
        viewHolder.persionName.setText(items.get(position).getHead() + "|"
                + items.get(position).getOfficeYears() + "|"
                + items.get(position).getFeeScale());

        // Both highlighted fields use the same case-sensitive literal replace, so with the keyword
        // "tax" a main business of "tax audit, tax filing" gets two red spans.
        if ("".equals(keyword)) {
            viewHolder.name.setText(name);
            viewHolder.type.setText(mainBusiness);
        } else {
            name = name.replace(keyword, "<font color='#EF4F4F'>" + keyword + "</font>");
            viewHolder.name.setText(Html.fromHtml(name));
            mainBusiness = mainBusiness.replace(keyword, "<font color='#EF4F4F'>" + keyword + "</font>");
            viewHolder.type.setText(Html.fromHtml(mainBusiness));
        }


        return convertView;
    }

    /**
     * Stored only; rows pick up the new keyword the next time getView binds them.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Holds the avatar and the three text views of one row, filled by ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.persion_name)
        TextView persionName;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
