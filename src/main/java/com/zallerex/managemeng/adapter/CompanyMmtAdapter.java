/*
 * Feeds a ListView with company declaration rows, one per CompanyMmtBean.ResultEntity in the list
 * passed in. getView inflates a row only when it gets no recycled view and keeps the bound
 * ViewHolder in the view's tag. It then fills the texts and wires three buttons. Clicks on the
 * phone, copy and pay buttons go to the CompanyItemListener with that row's phone or declaration
 * number, so the host decides what each action does. The adapter keeps the caller's list by
 * reference, so changes the caller makes to it show after notifyDataSetChanged.
 */
package com.zallerex.managemeng.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerex.R;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.managemeng.companyfragment.CompanyItemListener;

import java.util.List;

public class CompanyMmtAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller and may be null, in which case getCount reports zero rows.
     */
    private List<CompanyMmtBean.ResultEntity> items;
    private CompanyItemListener listener;
    private ViewHolder holder = null;

    public CompanyMmtAdapter(Context context, List<CompanyMmtBean.ResultEntity> items, CompanyItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.companymmt_list_item_new, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled view skip the id lookups in the else
            // branch.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 申报单号
        holder.declareNo.setText(items.get(position).getDeclareNo());
        // 企业名称
        holder.companyName.setText(items.get(position).getCompanyName());
        // 负责人
        holder.head.setText(items.get(position).getHead() + "  " + items.get(position).getPhone());
        // 申报类型
        holder.declareType.setText(items.get(position).getDeclareType());
        // 申报日期
        holder.declareDate.setText(items.get(position).getDeclareDate());
        // Only the progress value is wrapped in the font tag, so Html.fromHtml colours just that
        // part; any markup characters in the value are parsed as HTML too.
        String text = "当前状态:" + "<font color='#4A90E2'>" + items.get(position).getDeclareProgress() + "</font>";
        holder.txt_state.setText(Html.fromHtml(text));
         //支付状态
        String orderStatus = items.get(position).getOrderStatus();

        // The order status drives the pay button. Unpaid and in-progress orders get action labels
        // and stay clickable. A failed order shows its status and stays clickable. Successful and
        // completed orders are disabled. Any other value is shown as it is on a disabled button.
        if ("未支付".equals(orderStatus)){
            holder.txtPay.setText("去支付");
            holder.txtPay.setEnabled(true);

        }else if ("支付中".equals(orderStatus)){
            holder.txtPay.setText("继续支付");
            holder.txtPay.setEnabled(true);

        }else if ("支付成功".equals(orderStatus)){
            holder.txtPay.setText(orderStatus);
            holder.txtPay.setEnabled(false);

        }else if ("支付失败".equals(orderStatus)){
            holder.txtPay.setText(orderStatus);
            holder.txtPay.setEnabled(true);

        }else if ("支付完成".equals(orderStatus)){
            holder.txtPay.setText(orderStatus);
            holder.txtPay.setEnabled(false);

        }else {
            holder.txtPay.setText(orderStatus);
            holder.txtPay.setEnabled(false);
        }

        // Listeners are set again on every call because a recycled row still carries listeners for
        // its old position. Each one captures the final position and reads the list when clicked.
        holder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCall(items.get(position).getPhone());
            }
        });
        holder.txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(items.get(position).getDeclareNo());
            }
        });
        holder.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the declaration number. A disabled button does not fire this, so only
                // the states left enabled above reach it.
                listener.onRegister(items.get(position).getDeclareNo());
            }
        });
        return convertView;
    }

    /**
     * Non-static inner class whose annotated fields are written by
     * CompanyMmtAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    class ViewHolder {
        @BindView(R.id.declareNo)
        TextView declareNo;
        @BindView(R.id.declareType)
        TextView declareType;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.head)
        TextView head;
        @BindView(R.id.declareDate)
        TextView declareDate;
        @BindView(R.id.txt_state)
        TextView txt_state;
        @BindView(R.id.call_phone)
        TextView callPhone;
        @BindView(R.id.txt_pay)
        TextView txtPay;
        @BindView(R.id.txt_copy)
        TextView txtCopy;


        ViewHolder(View view) {
            // Runs once per inflated row; recycled rows reuse the holder from the tag instead.
            ButterKnife.bind(this, view);

        }
    }

}
