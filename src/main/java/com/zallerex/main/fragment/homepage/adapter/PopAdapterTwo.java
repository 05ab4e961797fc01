/*
 * Shows the name of each ResultEntity as one plain text row in a BaseAdapter, and reuses row views
 * through a ViewHolder kept in each view's tag.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.content.Context;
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

public class PopAdapterTwo extends BaseAdapter {
    private List<HomePopwBean.ResultEntity> items;
    private LayoutInflater inflater;
    /**
     * Shared by all getView calls, this field only holds the holder of the row currently being
     * drawn.
     */
    private ViewHolder holder;
    private Context context;

    public PopAdapterTwo(List<HomePopwBean.ResultEntity> items, Context context) {

        this.items = items;
        // The inflater is made from the context passed in, but only the application context is
        // stored.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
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
            convertView = inflater.inflate(R.layout.homepopw_item_two, null);
            holder = new ViewHolder(convertView);
            // Tagging the view with its holder lets a reused convertView skip the id lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is set; unlike PopAdapterOne, this adapter keeps no selection and changes
        // no colours.
        holder.txtName.setText(items.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
