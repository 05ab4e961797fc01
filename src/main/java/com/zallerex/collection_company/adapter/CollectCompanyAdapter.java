/*
 * Shows the user's saved companies in a list, one row per Company_Model, with logo, name, staff
 * contact, office years, address and main business. The list passed to the constructor is used
 * directly, so a caller that changes it must then call notifyDataSetChanged. getView recycles
 * rows: a new row is inflated and given a holder only when the list has none to reuse, and a
 * reused row's holder is read back from its tag.
 */
package com.zallerex.collection_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.sqlite_model.Company_Model;

import java.util.List;

/**
 * 收藏的单位
 */
public class CollectCompanyAdapter extends BaseAdapter {
    private Context context;
    private List<Company_Model> companyList;
    public CollectCompanyAdapter(List<Company_Model> companyList, Context context) {
        this.companyList = companyList;
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row in that case.
        return companyList != null ? companyList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed integer 0 rather than a model.
        return companyList != null ? companyList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes when rows shift.
        return position;
    }
    /**
     * Shared across calls; it points only at the holder of the row most recently bound.
     */
    private ViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params in the item layout are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.collect_company_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the view lookups.
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Glide shows the placeholder icon until the logo loads, or keeps it if loading fails.
        Glide.with(context)
                .load(companyList.get(position).getLogo())
                .placeholder(R.mipmap.logo_station)
                .into(viewHolder.itemAvatar);

        String companyName = companyList.get(position).getCompanyName();
        String mainBusiness = companyList.get(position).getMainBusiness();
        viewHolder.name.setText(companyName);
        // The head value is shown after a fixed staff label.
        viewHolder.persionName.setText("工作人员:" + companyList.get(position).getHead());
        viewHolder.time.setText(companyList.get(position).getOfficeYears());
        viewHolder.address.setText(companyList.get(position).getCompanyAddress());
        viewHolder.type.setText(mainBusiness);
        return convertView;
    }
    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * CollectCompanyAdapter$ViewHolder_ViewBinding class, which needs them non-private.
     */
    static class ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.persion_name)
        TextView persionName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
