/*
 * Feeds a list of DeclareBean.ResultEntity to an AdapterView, one row per entry. getView inflates
 * a row or reuses a recycled one, writes the entry's number, type, date and progress text, and
 * picks the row image by the progress value. updateProgress then paints six step markers from the
 * entry's progress list. The two methods share the viewHolder field: getView sets it for the row
 * being built, and updateProgress reads it, so updateProgress draws on whichever row getView
 * handled last.
 */
package com.zallerex.main.fragment.declare.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerex.R;
import com.zallerex.bean.DeclareBean;

import java.util.List;

public class DeclarePageAdapter extends BaseAdapter {
    /**
     * Holds the row getView is binding at the moment; it is overwritten on every getView call.
     */
    private ViewHolder viewHolder = null;
    /**
     * Kept by reference, so the caller's list is the one read on each call.
     */
    private List<DeclareBean.ResultEntity> declares;
    private Context context;

    /**
     * Loaded once in the constructor. complete and noComplete mark the steps, while inProgress and
     * finished pick the row image.
     */
    private Drawable completeIcon, noCompleteIcon, inProgressIcon, finishedIcon;

    /**
     * Text colors for done steps (primary) and pending steps (gray).
     */
    private int primaryColor, grayColor;

    /**
     * Resolves every drawable and color once here, so getView only reuses them for each row.
     */
    public DeclarePageAdapter(Context context, List<DeclareBean.ResultEntity> declares) {
        this.context = context;
        this.declares = declares;

        completeIcon = context.getResources().getDrawable(R.mipmap.complete);
        noCompleteIcon = context.getResources().getDrawable(R.mipmap.no_complete);

        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        grayColor = context.getResources().getColor(R.color.hui);

        inProgressIcon = context.getResources().getDrawable(R.mipmap.jinxinzhong_img);
        finishedIcon = context.getResources().getDrawable(R.mipmap.yiwancheng_img);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return declares != null ? declares.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the boxed integer 0, not null.
        return declares != null ? declares.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated and its holder stored in the view's tag. A recycled row gets its
        // holder back from that tag, so the views are looked up once per inflated row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.declare_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder =(ViewHolder) view.getTag();
        }
        // Each line is a fixed label prefix followed by the entry's value, concatenated as is.
        viewHolder.declareNo.setText("申报编号:" + declares.get(i).getDeclareNo());
        viewHolder.declareType.setText("类型:" + declares.get(i).getDeclareType());
        viewHolder.declareDate.setText("时间:" + declares.get(i).getDeclareDate());
        // Only an exact match with this literal shows the finished image; any other value,
        // including null, shows the in-progress image.
        if ("结束".equals(declares.get(i).getDeclareProgress())) {
            viewHolder.img.setImageDrawable(finishedIcon);
        } else {
            viewHolder.img.setImageDrawable(inProgressIcon);
        }
        viewHolder.progress_txt.setText(declares.get(i).getDeclareProgress());

        // Must follow the holder assignment above, because updateProgress paints through the
        // viewHolder field.
        updateProgress(i);
        return view;
    }

    // Marks each of the first six progress steps as done or pending on the current holder.
    public void updateProgress(int position) {
        // Entries past index 5 are not read. An isDoing of 1 marks a step done, and any other value
        // marks it pending. A step past the end of a short list is pending too, so a recycled row
        // keeps no mark of its previous entry.
        for (int i = 0; i < 6; i ++) {
            // For example, a progress list of three items with isDoing 1, 1, 0 gives steps 0 and 1
            // done and steps 2 to 5 pending.
            int isDoing = i < declares.get(position).getProgress().size() ? declares.get(position).getProgress().get(i).getIsDoing() : 0;

            // Each index from 0 to 5 maps to one of radio1 to radio6.
            switch (i) {
                case 0:
                    // Both branches set the icon and the color, so a reused row keeps nothing of
                    // the entry it showed before.
                    if (isDoing == 1) {
                        viewHolder.radio1.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio1.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio1.setTextColor(grayColor);
                        viewHolder.radio1.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
                case 1:
                    if (isDoing == 1) {
                        viewHolder.radio2.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio2.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio2.setTextColor(grayColor);
                        viewHolder.radio2.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
                case 2:
                    if (isDoing == 1) {
                        viewHolder.radio3.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio3.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio3.setTextColor(grayColor);
                        viewHolder.radio3.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
                case 3:
                    if (isDoing == 1) {
                        viewHolder.radio4.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio4.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio4.setTextColor(grayColor);
                        viewHolder.radio4.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
                case 4:
                    if (isDoing == 1) {
                        viewHolder.radio5.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio5.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio5.setTextColor(grayColor);
                        viewHolder.radio5.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
                case 5:
                    if (isDoing == 1) {
                        viewHolder.radio6.setCompoundDrawablesWithIntrinsicBounds(completeIcon, null, null, null);
                        viewHolder.radio6.setTextColor(primaryColor);
                    } else {
                        viewHolder.radio6.setTextColor(grayColor);
                        viewHolder.radio6.setCompoundDrawablesWithIntrinsicBounds(noCompleteIcon, null, null, null);
                    }
                    break;
            }
        }
    }

    /**
     * Created once per inflated row and kept in the row's tag.
     */
    class ViewHolder {
        @BindView(R.id.declare_img)
        ImageView img;

        @BindView(R.id.progress_txt)
        TextView progress_txt;

        @BindView(R.id.declareNo)
        TextView declareNo;

        @BindView(R.id.declareType)
        TextView declareType;

        @BindView(R.id.declareDate)
        TextView declareDate;

        @BindView(R.id.radio_1)
        TextView radio1;

        @BindView(R.id.radio_2)
        TextView radio2;

        @BindView(R.id.radio_3)
        TextView radio3;

        @BindView(R.id.radio_4)
        TextView radio4;

        @BindView(R.id.radio_5)
        TextView radio5;

        @BindView(R.id.radio_6)
        TextView radio6;

        ViewHolder (View view) {
            // Fills every @BindView field from the given row; the bind fails if an id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
