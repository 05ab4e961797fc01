/*
 * Feeds a list of PoliceBean.ResultEntity entries to an AdapterView. Each getView call reuses or
 * inflates a row and reaches its ViewHolder through the row's tag. It then fills the source, date,
 * title and content texts and loads the entry's image with Glide.
 */
package com.zallerex.main.fragment.message.policy.adapter;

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
import com.zallerex.bean.PoliceBean;

import java.util.List;

public class PolicyAdapter extends BaseAdapter {
    private ViewHolder holder=null;
    Context context;
    private List<PoliceBean.ResultEntity> items;
    public PolicyAdapter(Context context, List<PoliceBean.ResultEntity> items){
        this.context =context;
        this.items=items;
    }
    @Override
    public int getCount() {
        // A null list gives a count of zero, so the AdapterView never asks getView for a row.
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return items!=null?items.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row already carries the holder stored in its tag when it was first inflated,
        // so only new rows pay for inflation and view lookup.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.policy_list_item, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder=(ViewHolder) view.getTag();
        }
        holder.company.setText(items.get(position).getResouce());//来源
        holder.time.setText(items.get(position).getPublishDate());//时间
        holder.title.setText(items.get(position).getTitle());//标题
        holder.content.setText(items.get(position).getContent());//内容
        // Glide shows the logo_station placeholder in this row's ImageView until the URL has
        // loaded.
        Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.mipmap.logo_station).into(holder.img);//图片
        return view;

    }
    class ViewHolder {
        @BindView(R.id.img_hot) ImageView imgHot;
        @BindView(R.id.mid_view) View midView;
        @BindView(R.id.company) TextView company;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.content) TextView content;
        @BindView(R.id.img) ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
