/*
 * Shows agent product entries, one row per DataEntity, with a logo image and company, product,
 * price and address text. Rows are recycled through the holder stored in each view's tag. Every
 * bind rewrites all five views, so nothing from a row's previous entry remains. The Context is
 * kept for Glide, which loads the logo into the image view.
 */
package com.zallerex.audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.bean.AgentProductListBean;

import java.util.List;

public class AduitAdapterTwo extends BaseAdapter {

    private Context context;
    /**
     * The list passed in is used directly, so changes to it show after notifyDataSetChanged; a
     * null list gives zero rows.
     */
    private List<AgentProductListBean.ResultEntity.DataEntity> items;
    private LayoutInflater inflater;

    public AduitAdapterTwo(Context context, List<AgentProductListBean.ResultEntity.DataEntity> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
            convertView = inflater.inflate(R.layout.aduit_item_two, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AgentProductListBean.ResultEntity.DataEntity item = items.get(position);
        // logo is typed Object, so it is turned into a String with toString. An unset logo passes
        // null to Glide instead of calling toString on null.
        Glide.with(context).load(item.getLogo() == null ? null : item.getLogo().toString()).into(holder.imgLogo);
        holder.txtCompany.setText(item.getCompanyName());
        holder.txtProduct.setText(item.getProductName());
        holder.txtPrice.setText(item.getPrice());
        holder.txtAddress.setText(item.getCompanyAddress());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.txt_company)
        TextView txtCompany;
        @BindView(R.id.txt_product)
        TextView txtProduct;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_address)
        TextView txtAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
