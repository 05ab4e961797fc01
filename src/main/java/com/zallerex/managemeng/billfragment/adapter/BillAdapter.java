/*
 * Feeds bill entries to a ListView, one row per BillBean.ResultEntity. getView either reuses a
 * recycled row through the ViewHolder stored in its tag, or inflates bill_list_item and binds a
 * new holder. It then fills in the name, the declare number, the pay date, an avatar seeded from
 * the name and a formatted amount. A null list shows as zero rows.
 */
package com.zallerex.managemeng.billfragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;
import com.zallerex.bean.BillBean;

import java.text.DecimalFormat;
import java.util.List;

public class BillAdapter extends BaseAdapter {
    private Context context;
    private List<BillBean.ResultEntity> bills;

    /**
     * Shared across calls and reassigned by getView for each row, so it only refers to the row
     * currently being filled.
     */
    private ViewHolder holder = null;
    /**
     * Always gives two decimals: 12.5 formats as 12.50 and 3 as 3.00.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public BillAdapter(Context context, List<BillBean.ResultEntity> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills != null ? bills.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bills != null ? bills.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        String billName = bills.get(position).getBillName();
        holder.name.setText(billName);
        holder.declareNo.setText("编号:"+ bills.get(position).getDeclareNo());
        holder.time.setText(bills.get(position).getPayDate());
        // The avatar gets the first character as its text and the first two as its color seed.
        // Math.min keeps substring in range, so a one-letter name such as "A" uses "A" for both,
        // and an empty name gives empty strings.
        holder.itemAvatar.setTextAndColorSeed(billName.substring(0,Math.min(1,billName.length())),billName.substring(0,Math.min(2,billName.length())));
        holder.money.setText(Html.fromHtml("<font color=\'#ED1C24\'><big>" + moneyFormat.format(bills.get(position).getMoney()) + "</big></font><small>元</small>"));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_avatar)
        AvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.declareNo)
        TextView declareNo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
