/*
 * Feeds a list of AgentHomeListBean.ResultEntity items to an AdapterView, with one frm_list_itm
 * row per item showing an image, name, info text and price. getView reuses a recycled row when the
 * list passes one in, taking its ViewHolder from the row's tag. Otherwise it inflates a new row
 * and attaches a fresh holder. Either way it then fills the row from the item at that position.
 */
package com.zallerex.high_techonlogy_detail.adapter;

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
import com.zallerex.bean.AgentHomeListBean;

import java.util.List;

public class ProdetailDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds only the holder for the row most recently handled by getView, and each call overwrites
     * it before use.
     */
    private ViewHolder viewHolder;
    private List<AgentHomeListBean.ResultEntity> items;

    public ProdetailDetailAdapter(Context context, List<AgentHomeListBean.ResultEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView asks getView for no rows in that case.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.frm_list_itm, null);//找到子项控件;
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide loads the image asynchronously into the avatar view and shows logo_station until
        // the image arrives.
        Glide.with(context).load(items.get(position).getProductImage()).placeholder(R.mipmap.logo_station).into(viewHolder.itemAvatar);
        viewHolder.name.setText(items.get(position).getProductName());
        viewHolder.content.setText(items.get(position).getProductInfo());
        viewHolder.price.setText("价格:"+items.get(position).getPrice());

        return convertView;

    }



    class ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
