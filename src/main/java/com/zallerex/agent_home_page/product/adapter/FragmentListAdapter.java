/*
 * Turns the product list that FragmentList owns into rows showing an image, name, description and
 * price. The adapter reads the caller's list directly, so the rows change only when the caller
 * changes that list in place and calls a notify method. Taps and long presses on a row pass the
 * row view to the ItemClickListener, which works out the position itself.
 */
package com.zallerex.agent_home_page.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.agent_home_page.product.ItemClickListener;
import com.zallerex.bean.AgentHomeListBean;

import java.text.DecimalFormat;
import java.util.List;

public class FragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, read each time a row is bound.
     */
    private List<AgentHomeListBean.ResultEntity> items;
    private Context context;
    private ItemClickListener itemClickListener;
    private DecimalFormat decimalFormat=new DecimalFormat("0.00");

    public FragmentListAdapter(List<AgentHomeListBean.ResultEntity> resultList, Context context, ItemClickListener itemClickListener) {
        this.items=resultList;
        this.context=context;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frm_list_itm, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listeners are attached once per created holder, not on every bind. They pass the row
        // view rather than a position, because a recycled holder later shows other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemclick(v);
            }
        });

        //长按点击
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onItemLongClick(v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide shows the placeholder until the product image loads into the square avatar view.
        Glide.with(context).load(items.get(position).getProductImage()).placeholder(R.mipmap.logo_station).into(viewHolder.itemAvatar);
        viewHolder.name.setText(items.get(position).getProductName());
        viewHolder.content.setText(items.get(position).getProductInfo());
        // The price is joined to the label by plain string concatenation, so it appears exactly as
        // the bean's value turns into text.
        viewHolder.price.setText("价格:"+items.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
