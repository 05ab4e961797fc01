/*
 * Supplies a ranked list of product names to a ListView. Each row shows its 1-based position on a
 * background chosen by rank, and the product name with every literal occurrence of the keyword
 * wrapped in a red font tag and rendered through Html.fromHtml. setKeyword only stores the
 * keyword, so rows show it the next time getView binds them.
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

import com.zallerex.R;
import com.zallerex.bean.SearchBean;

import java.util.List;

public class SearchOneAdapter extends BaseAdapter {
    private List<SearchBean.ResultEntity.ProductListEntity.DataEntity> items;
    private Context context;
    /**
     * A single holder field shared by all rows; each getView call overwrites it with the holder of
     * the row being bound.
     */
    private ViewHolder viewHolder;
    private String keyword = "";

    public SearchOneAdapter(List<SearchBean.ResultEntity.ProductListEntity.DataEntity> items, Context context) {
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
        // A row is inflated only when the ListView offers no recycled view; a recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_one_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = items.get(position).getProductName();
        // An empty keyword means plain text. Otherwise replace is literal and case-sensitive, so
        // the keyword "pad" in "Ipad pad" produces two red spans.
        if ("".equals(keyword)) {
            viewHolder.txtName.setText(name);
        } else {
            name = name.replace(keyword, "<font color='#EF4F4F'>" + keyword + "</font>");
            viewHolder.txtName.setText(Html.fromHtml(name));
        }
        viewHolder.txtNum.setText((position + 1) + "");
        // Positions 0, 1 and 2 each get their own badge background, and every later row shares the
        // fourth; position 7 shows "8" on search_txt_bg_4.
        if (position == 0) {
            viewHolder.txtNum.setBackgroundResource(R.drawable.search_txt_bg_1);
        } else if (position == 1) {
            viewHolder.txtNum.setBackgroundResource(R.drawable.search_txt_bg_2);
        } else if (position == 2) {
            viewHolder.txtNum.setBackgroundResource(R.drawable.search_txt_bg_3);
        } else {
            viewHolder.txtNum.setBackgroundResource(R.drawable.search_txt_bg_4);
        }


        return convertView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Holds the row's rank and name views, which ButterKnife fills from the inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.txt_num)
        TextView txtNum;
        @BindView(R.id.txt_name)
        TextView txtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
