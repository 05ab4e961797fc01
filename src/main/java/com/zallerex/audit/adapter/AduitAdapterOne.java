/*
 * Shows a list of strings, one per row, and colours one selected row. getView reuses a recycled
 * row when it is given one, taking its holder from the view's tag, then sets the text. It picks
 * colorPrimary for the selected position and black for every other row. setSelectedPosition moves
 * the mark and asks the list to redraw.
 */
package com.zallerex.audit.adapter;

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

import java.util.ArrayList;

public class AduitAdapterOne extends BaseAdapter {

    private ArrayList<String> items;
    private LayoutInflater inflater;
    private int selectedColor;
    /**
     * Starts at 0, so the first row shows as selected before any call; a value outside 0 to count
     * minus 1 marks no row.
     */
    private int selectedPosition = 0;

    public AduitAdapterOne(ArrayList<String> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        selectedColor = context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.aduit_item_one, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(items.get(position));
        // The colour is set on every bind because a recycled row keeps the colour of its last use.
        // With selectedPosition 1, row 1 gets colorPrimary and rows 0 and 2 get black.
        holder.txtName.setTextColor(position == selectedPosition ? selectedColor : Color.BLACK);
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
