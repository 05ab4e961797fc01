/*
 * Adapts a list of Product_Model records to ListView rows, each inflated from high_list_item and
 * filled with the product's image, company, name, years, address, business and price. Views are
 * found once per inflated row through a ButterKnife-bound ViewHolder stored as the row's tag, and
 * recycled rows reuse that holder instead of looking views up again.
 */
package com.zallerex.collection_product.adapter;

import android.content.Context;
import android.text.Html;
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
import com.zallerex.sqlite_model.Product_Model;

import java.util.List;

/*收藏商品*/

public class CollectProductAdapter extends BaseAdapter {
    Context context;
    private List<Product_Model> products;
    /**
     * Holds only the holder of the row getView handled last; each call overwrites it before use.
     */
    private ViewHolder viewHolder = null;

    public CollectProductAdapter(Context context, List<Product_Model> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list shows nothing rather than failing.
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return products != null ? products.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row gets a new holder attached as its tag; a recycled row from this adapter
        // already carries one, so the cast below finds it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.high_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide shows the placeholder logo while the product image loads into this row's avatar
        // view.
        Glide.with(context).load(products.get(position).getProductImage()).placeholder(R.mipmap.logo_station).into(viewHolder.itemAvatar);
        viewHolder.name.setText(products.get(position).getCompanyName());
        viewHolder.productname.setText(products.get(position).getProductName());
        viewHolder.time.setText(products.get(position).getOfficeYears());
        viewHolder.address.setText(products.get(position).getCompanyAddress());
        viewHolder.type.setText(products.get(position).getMainBusiness());
        // Html.fromHtml turns the font and big tags into spans, so the fee appears larger and
        // colored after the fixed label; a null fee prints as the text null through string
        // concatenation.
        viewHolder.money.setText(Html.fromHtml("价格:<font color='#EF4F4F'><big>" + products.get(position).getFeeScale() + "</big></font>"));
        // The staff name is a fixed placeholder text, not read from the product.
        viewHolder.persion_name.setText("工作人员:暂无");
        return convertView;
    }

    /**
     * Field names match the ids the generated binding fills; the fields are package-visible so
     * that binding can assign them.
     */
    class ViewHolder {
        @BindView(R.id.item_avatar)
        SquareAvatarImageView itemAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.persion_name)
        TextView persion_name;
        @BindView(R.id.pay_number)
        TextView pay_number;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
