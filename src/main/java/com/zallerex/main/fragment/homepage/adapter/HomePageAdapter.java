/*
 * List adapter showing news entries, one inflated row per item, reusing recycled rows through a
 * ViewHolder kept in the row's tag. Each row takes source, date, title and text from its
 * DataEntity, and Glide loads the picture URL into the image view with the logo as placeholder
 * while it loads.
 */
package com.zallerex.main.fragment.homepage.adapter;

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
import com.zallerex.bean.NewsListBean.ResultEntity.DataEntity;

import java.util.List;

public class HomePageAdapter extends BaseAdapter {

    Context context;
    /**
     * The list is held by reference, and a null list gives zero rows through getCount.
     */
    private List<DataEntity> items;
    /**
     * A single shared field that each getView call overwrites; it only ever refers to the holder
     * of the row being bound at that moment.
     */
    private ViewHolder viewHolder = null;

    public HomePageAdapter(Context context, List<DataEntity> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return items!=null?items.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to the entries themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.homepage_list_item,null);
            viewHolder=new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the id lookups the next time
            // it is reused.
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // A recycled row has every text field set again here, so no values from its earlier item
        // remain.
        viewHolder.company.setText(items.get(position).getNewsResouce());
        viewHolder.time.setText(items.get(position).getNewsDate());
        viewHolder.title.setText(items.get(position).getNewsTitle());
        viewHolder.content.setText(items.get(position).getContent());
        Glide.with(context).load(items.get(position).getPicUrl()).placeholder(R.mipmap.logo_station).into(viewHolder.img);
        return convertView;
    }



    /**
     * Its fields are filled through ButterKnife.bind by HomePageAdapter$ViewHolder_ViewBinding,
     * which fails on construction if any bound id is missing from the row layout.
     */
    class ViewHolder {
        @BindView(R.id.img_hot)
        ImageView imgHot;
        @BindView(R.id.mid_view)
        View midView;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
