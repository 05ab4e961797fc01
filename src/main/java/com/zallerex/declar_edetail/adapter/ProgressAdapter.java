/*
 * Fills a list of rows that show a declaration's progress as a vertical timeline. Each row is
 * inflated once and then reused through a ViewHolder stored as the view's tag. A row shows
 * connecting lines, a circle, a title, a description and an action label. The line and circle
 * images come from four drawables loaded in the constructor and are chosen by each entry's
 * getIsDoing flag. The texts depend only on the row position.
 */
package com.zallerex.declar_edetail.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends BaseAdapter {

    private List<DeclareBean.ResultEntity.ProgressEntity> items;
    private LayoutInflater inflater;
    /**
     * Holds the holder of the row that getView bound most recently; each call overwrites it.
     */
    private ViewHolder holder;
    private Context context;
    /**
     * Blue and plain versions of the connecting line and the step circle, loaded once so getView
     * only swaps references.
     */
    private Drawable blueLineDrawable , lineDrawable;
    private Drawable blueCircleDrawable , circleDrawable;
    public ProgressAdapter(ArrayList<DeclareBean.ResultEntity.ProgressEntity> items , Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        blueLineDrawable = context.getResources().getDrawable(R.mipmap.img_line_zc_blue);
        lineDrawable = context.getResources().getDrawable(R.mipmap.img_line_zc);
        blueCircleDrawable = context.getResources().getDrawable(R.mipmap.circle_blue);
        circleDrawable = context.getResources().getDrawable(R.mipmap.circular);
    }

    @Override
    public int getCount() {
        // Gives one more row than there are entries, so three entries show positions 0 to 3 and
        // position 3 has no entry behind it. A null list shows nothing.
        return items!=null?items.size()+1:0;
    }

    @Override
    public Object getItem(int position) {
        return items!=null?items.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound once; a recycled row reuses the holder saved in its tag,
        // so the view lookups do not repeat.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.declare_progress_item , null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first row hides its top line and the last row drops its bottom line, so the timeline
        // has no loose ends. INVISIBLE keeps the top line's space, while GONE removes the bottom
        // line's space.
        if (position==0)
            holder.img_top.setVisibility(View.INVISIBLE);
        else
            holder.img_top.setVisibility(View.VISIBLE);
        if (position==items.size())
            holder.img.setVisibility(View.GONE);
        else
            holder.img.setVisibility(View.VISIBLE);
        // Only rows backed by an entry are recolored. A getIsDoing of 0 gives plain images and
        // shows the action label; any other value gives blue images and hides the label.
        if (position<items.size())
            if (items.get(position).getIsDoing() == 0){
                holder.img_top.setImageDrawable(lineDrawable);
                holder.img.setImageDrawable(lineDrawable);
                holder.img_circle.setImageDrawable(circleDrawable);
                holder.txtGo.setVisibility(View.VISIBLE);
            } else {
                holder.img_top.setImageDrawable(blueLineDrawable);
                holder.img.setImageDrawable(blueLineDrawable);
                holder.img_circle.setImageDrawable(blueCircleDrawable);
                holder.txtGo.setVisibility(View.GONE);
            }
        // Each of positions 0 to 6 gets a fixed numbered step title, a description and an action
        // label; the last step's label is empty.
        if (position==0){
            holder.txtTitle.setText("1.支付");
            holder.txtContent.setText("目前平台暂不支持企业直接支付申报费用，可联系该订单工作人员代为支付。");
            holder.txtGo.setText("打电话给工作人员>");
        } else if (position==1){
            holder.txtTitle.setText("2.上传资料");
            holder.txtContent.setText("平台已开通网页快速上传所需资料，可前往\"电脑端\"下载模板，并尽快完成上传操作。");
            holder.txtGo.setText("前往上传>");
        } else if (position==2){
            holder.txtTitle.setText("3.签字: 确认资料有效性");
            holder.txtContent.setText("为确保您上传的资料真实有效，请在此处对上传的资料进行签字确认。");
            holder.txtGo.setText("前往签字>");
        } else if (position==3){
            holder.txtTitle.setText("4.等待交付");
            holder.txtContent.setText("报告正在编写中，请耐心等待。我们将在1-3个工作日内交付电子版材料。");
            holder.txtGo.setText("联系平台客服>");
        } else if (position==4){
            holder.txtTitle.setText("5.签字: 确认交付报告无误");
            holder.txtContent.setText("电子版交付材料发送给您后，如确定报告准确无误，请在此处对上传的资料进行签字确认；如有疑问，请联系订单工作人员。");
            holder.txtGo.setText("前往签字>");
        } else if (position==5){
            holder.txtTitle.setText("6.提交政府高新部门");
            holder.txtContent.setText("您的交付材料已经确认无误，我们会尽快打印报告，并有相关工作人员负责联系您进行盖章，最后帮助您提交至政府高新申报部门。");
            holder.txtGo.setText("打电话给工作人员>");
        } else if (position==6){
            holder.txtTitle.setText("7.完成");
            holder.txtContent.setText("您的本次申报已经结束，感谢您的使用，平台会根据您的申报经历及评分，及时为您提供高新预警和其他企业增值服务。");
            holder.txtGo.setText("");
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, which finds each view by the
     * id in its annotation.
     */
    static class ViewHolder{
        @BindView(R.id.img_top) ImageView img_top;
        @BindView(R.id.img) ImageView img;
        @BindView(R.id.img_circle) ImageView img_circle;
        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.txt_content) TextView txtContent;
        @BindView(R.id.txt_go) TextView txtGo;
        ViewHolder(View itemView){
            ButterKnife.bind(this, itemView);
        }
    }
}
