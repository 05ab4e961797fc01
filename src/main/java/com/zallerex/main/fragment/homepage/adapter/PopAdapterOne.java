/*
 * Lists the names of ResultEntity items in a BaseAdapter and highlights one position. getView
 * draws the selected row with the selected background and text colour, and every other row with
 * the normal background and black text. setSelectedPosition moves the highlight and redraws the
 * list.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerex.R;
import com.zallerex.bean.HomePopwBean;

import java.util.List;

public class PopAdapterOne extends BaseAdapter {

    private List<HomePopwBean.ResultEntity> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * One field is shared by all getView calls, and it only holds the holder of the row being
     * drawn at that moment.
     */
    private ViewHolder holder;
    private int normalBackgroundColor;//正常的背景颜色
    private int selectedBackgroundColor;//选中的背景颜色
    private int selectedTextColor;//选中的文字颜色
    private int selectedPosition = 0;//默认选中的position

    public PopAdapterOne(List<HomePopwBean.ResultEntity> items, Context context) {
        this.items = items;
        // Only the application context is kept; the inflater and the three colours come from the
        // context passed in.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        normalBackgroundColor = context.getResources().getColor(R.color.whitesmoke);
        selectedBackgroundColor = context.getResources().getColor(R.color.select_bg);
        selectedTextColor = context.getResources().getColor(R.color.colorPrimary);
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homepopw_item_one, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView skips the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(items.get(position).getName());
        // Both branches set the background and the text colour, because a reused view may still
        // show the colours of the row it drew before.
        if(selectedPosition==position){
            convertView.setBackgroundColor(selectedBackgroundColor);
            holder.txtName.setTextColor(selectedTextColor);
        }else {
            convertView.setBackgroundColor(normalBackgroundColor);
            holder.txtName.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    //设置选中的position
    public void setSelectedPosition(int selectedPosition) {
        // Negative values and values of items.size() or more are ignored, and the old selection stays.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // Redraws every visible row so the old highlight is removed and the new one is shown.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
