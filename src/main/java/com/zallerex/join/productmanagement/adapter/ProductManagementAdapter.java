/*
 * Shows the agent's product list as RecyclerView rows. Each row view is inflated once per holder,
 * and its image, name, info and price are filled in at bind time. Taps and long presses go to the
 * ItemClickListener with the row view, not a position.
 */
package com.zallerex.join.productmanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.agent_home_page.product.ItemClickListener;
import com.zallerex.bean.ProductManagementListBean;

import java.util.List;

/**
 * Rows of the agent's own products, from the list the activity owns and refills.
 */
public class ProductManagementAdapter extends RecyclerView.Adapter<ProductManagementAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so rows follow whatever the owner puts in this list once it
     * calls a notify method.
     */
    private List<ProductManagementListBean.ResultEntity.DataEntity> items;
    private Context context;
    private ItemClickListener itemClickListener;

    public ProductManagementAdapter(List<ProductManagementListBean.ResultEntity.DataEntity> items, Context context, ItemClickListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frm_list_itm, parent, false);
        // The listener is attached to the row root when the row is created, so a recycled row
        // keeps it; the receiver must work out the position from the view itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemclick(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onItemLongClick(v);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductManagementListBean.ResultEntity.DataEntity item = items.get(position);
        // The placeholder image shows until Glide has loaded the product image.
        Glide.with(context).load(item.getProductImage()).placeholder(R.mipmap.logo_station).into(holder.itemAvatar);
        holder.name.setText(item.getProductName());
        holder.content.setText(item.getProductInfo());
        // For example, a price of 99 shows as "价格:99".
        holder.price.setText("价格:" + item.getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemAvatar;
        TextView name;
        TextView price;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            itemAvatar = (ImageView) itemView.findViewById(R.id.item_avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
