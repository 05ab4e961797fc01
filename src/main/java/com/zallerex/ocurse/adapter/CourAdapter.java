/*
 * Feeds course entries to a ListView. getView recycles row views: a new row is inflated once and
 * its ViewHolder is stored as the view's tag, and later reuses read that holder back. Each row
 * then gets its image loaded through Glide and its text views filled from the entry at that
 * position, with counts and price formatted as display strings. The adapter keeps the list
 * reference it was given, so the caller owns the list.
 */
package com.zallerex.ocurse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.bean.CourBean;

import java.util.List;

public class CourAdapter extends BaseAdapter{
    /**
     * May be null; every count and item lookup checks for that first.
     */
    private List<CourBean.ResultEntity.DataEntity> items;
    private Context context;
    /**
     * Reused across getView calls, so it only refers to the row bound most recently; it keeps no
     * per-row state.
     */
    private ViewHolder holder;

    public CourAdapter(List<CourBean.ResultEntity.DataEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getView never runs.
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed integer 0 rather than an entry.
        return items!=null?items.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //判断一下convertView是否被实例化
        if(convertView==null){
            //没实例化就进行实例化
            convertView = LayoutInflater.from(context).inflate(R.layout.course_list_item,null);
            // The ViewHolder constructor performs all view lookups once; storing it as the tag
            // lets recycled rows skip those lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //Glide 形式的加载图片
        Glide.with(context).load(items.get(position).getCourseImage()).placeholder(R.mipmap.loag_station_banner).into(holder.itemAvatar);

        holder.courseType.setText(items.get(position).getCourseType());
        holder.createdTime.setText(items.get(position).getCreatedTime());
        holder.courseName.setText(items.get(position).getCourseName());
        holder.courseInfo.setText(items.get(position).getCourseInfo());
        holder.courseTime.setText(items.get(position).getCourseTime());
        // The count is joined with a suffix, e.g. 120 becomes "120人观看".
        holder.playTimes.setText(items.get(position).getPlayTimes()+"人观看");
        holder.collectionCount.setText(items.get(position).getCollectionCount()+"家企业关注");
        // The price gets a yuan sign in front, e.g. 99 shows as "￥99".
        holder.coursePrice.setText("￥"+items.get(position).getCoursePrice());



        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * CourAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.courseType)
        TextView courseType;
        @BindView(R.id.createdTime)
        TextView createdTime;
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.courseTime)
        TextView courseTime;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.courseInfo)
        TextView courseInfo;
        @BindView(R.id.playTimes)
        TextView playTimes;
        @BindView(R.id.collectionCount)
        TextView collectionCount;
        @BindView(R.id.coursePrice)
        TextView coursePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
