/*
 * Turns the shared list of course entries into list rows. getView reuses recycled row views,
 * keeping each row's holder in the view tag so child lookups happen only when a row is first
 * inflated, then fills every field from the entry at that position. Because the list is held by
 * reference, the owner can change its contents and call notifyDataSetChanged to refresh.
 */
package com.zallerex.main.fragment.course.adapter;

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
import com.zallerex.bean.CourseBean;

import java.util.List;

/**
 * Usec:课程列表
 */

public class CourseAdapter extends BaseAdapter {
    private List<CourseBean.ResultEntity> items;
    private Context context;
    /**
     * Holds the holder of whichever row getView touched last; it is overwritten on each call and
     * only read within that call.
     */
    private ViewHolder holder;

    public CourseAdapter(List<CourseBean.ResultEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is no recycled row, so a new one is inflated and bound once;
        // otherwise the tag already carries its bound holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.course_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Glide shows the placeholder until the course image loads.
        Glide.with(context).load(items.get(position).getCourseImage()).placeholder(R.mipmap.loag_station_banner).into(holder.itemAvatar);
        holder.courseType.setText(items.get(position).getCourseType());
        holder.createdTime.setText(items.get(position).getCreatedTime());
        holder.courseName.setText(items.get(position).getCourseName());
        holder.courseInfo.setText(items.get(position).getCourseInfo());
        holder.courseTime.setText(items.get(position).getCourseTime());
        // Counts are shown with fixed Chinese suffixes, and the price with a currency sign prefix.
        holder.playTimes.setText(items.get(position).getPlayTimes() + "人观看");
        holder.collectionCount.setText(items.get(position).getCollectionCount() + "家企业关注");
        holder.coursePrice.setText("￥" + items.get(position).getCoursePrice());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.courseType)
        TextView courseType;
        @BindView(R.id.createdTime)
        TextView createdTime;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.courseInfo)
        TextView courseInfo;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.courseTime)
        TextView courseTime;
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
