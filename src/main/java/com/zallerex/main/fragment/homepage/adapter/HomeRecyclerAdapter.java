/*
 * Feeds a RecyclerView from one flat list that mixes section headers (HomeItemBean.ResultEntity)
 * with entry rows (HomeItemBean.ResultEntity.ListEntity). getItemViewType gives every header type
 * 1 and gives each row a type from two flags set by the last header it typed, typing earlier
 * uncached positions first and caching every result. onCreateViewHolder maps the type to one of
 * four layouts and holders and adds a click forwarder to every type except headers.
 * onBindViewHolder then fills the holders and picks the entry icons by absolute position. The two
 * flags and the type cache are instance state shared by all calls.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerex.R;
import com.zallerex.agent_home_page.product.ItemClickListener;
import com.zallerex.bean.HomeItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View types are 1 for a header, 2 for a row with no recognised label above it, 3 for a row under
 * the first label and 4 for a row under the second label.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element must be a ResultEntity header or a ListEntity row, because onBindViewHolder
     * casts every item to one of these two.
     */
    private List<Object> items;

    private Context context;
    /**
     * Nothing removes entries from this map, so once a position is typed, its type stays fixed
     * even if items changes later.
     */
    private Map<Integer, Integer> viewTypeCache;//作为ViewType缓存的Map,使用HashMap他就会根据key的hashCode值高效的查找
    private Boolean categoryOneFlag = false;//判断当前 viewtype 是不是第一个集合类别为知识产权的Item，是所有的标志从此开始
    private Boolean categoryTwoFlag = false;//判断当前 viewtype 是不是第二个集合类别为高企申报的Item，是所有的标志从此开始
    private ItemClickListener itemClickListener;//recyclerView的item点击事件监听
    private LayoutInflater inflater;


    public HomeRecyclerAdapter(List<Object> items, Context context, ItemClickListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
        viewTypeCache = new HashMap<Integer, Integer>();
    }

    //确定item的布局
    @Override
    public int getItemViewType(int position) {
        int viewType = 3;
        // On a cache hit the stored type is returned without touching the header flags.
        if (viewTypeCache.get(position) != null) {
            viewType = viewTypeCache.get(position);
        } else {
            // The flags describe the most recent header seen, so the positions before this one are
            // worked out first, in order. For example, with a header at 0 carrying the first label,
            // rows 1 to 4 become type 3 until the next header resets the flags.
            if (position > 0 && viewTypeCache.get(position - 1) == null) {
                // The recursion reaches back to the nearest cached position or to 0, so a first
                // call at position n with an empty cache nests up to n calls before this position
                // is typed.
                getItemViewType(position - 1);
            }
            if (items.get(position) instanceof HomeItemBean.ResultEntity) { //如果是ResultEntity的实例,则将其类型进行标记
                String firstLevel = ((HomeItemBean.ResultEntity) items.get(position)).getFirstLevel();
                // Both flags are cleared at every header, so a header with any other label sends
                // the rows after it to type 2.
                categoryOneFlag = false;
                categoryTwoFlag = false;
                if ("知识产权".equals(firstLevel)) {
                    categoryOneFlag = true;
                } else if ("高企申报".equals(firstLevel)) {
                    categoryTwoFlag = true;
                }
                viewType = 1;
                viewTypeCache.put(position, viewType); //通过put放入到缓存中
            } else if (categoryOneFlag) {
                viewType = 3;
                viewTypeCache.put(position, 3);
            } else if (categoryTwoFlag) {
                viewType = 4;
                viewTypeCache.put(position, 4);
            } else {
                // Rows with no known label above them land here. For example, header(other), row,
                // header(first label), row, header(second label), row are typed 1, 2, 1, 3, 1, 4.
                viewType = 2;
                viewTypeCache.put(position, viewType);
            }
        }
        return viewType;
    }

    //根据viewType创建对应布局的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Headers get no click listener, so tapping a section title does nothing.
        if (viewType == 1) {//如果是第一个类型
            View view = inflater.inflate(R.layout.home_recycler_item_one, parent, false);
            holder = new ViewHolder_One(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.home_recycler_item_two, parent, false);
            holder = new ViewHolder_Two(view);

            // The listener is attached once, when the holder is created, and it passes only the
            // tapped row view to onItemclick, not the row's position or item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemclick(view);
                }
            });
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.home_recycler_item_four, parent, false);
            holder = new ViewHolder_Four(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemclick(view);
                }
            });
        } else {//viewType=3
            // Type 3 and any unexpected type fall through to the third layout.
            View view = inflater.inflate(R.layout.home_recycler_item_three, parent, false);
            holder = new ViewHolder_Three(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemclick(view);
                }
            });
        }

        return holder;
    }

    //给item的内容赋值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder_One) {
            // A header at position 0 is collapsed so the list opens on its first row. Headers
            // elsewhere are shown, which also restores a recycled holder that was collapsed
            // earlier.
            if (position == 0) {
                ((ViewHolder_One) holder).setItemVisible(false);
            } else {
                ((ViewHolder_One) holder).setItemVisible(true);
            }

            // The cast holds only because type 1 is given just to ResultEntity items.
            HomeItemBean.ResultEntity resultEntity = (HomeItemBean.ResultEntity) items.get(position);
            ((ViewHolder_One) holder).title.setText(resultEntity.getFirstLevel());

        } else if (holder instanceof ViewHolder_Two) {
            // Any item that is not a header must be a ListEntity, or this cast throws.
            HomeItemBean.ResultEntity.ListEntity listEntity = (HomeItemBean.ResultEntity.ListEntity) items.get(position);
            ((ViewHolder_Two) holder).name.setText(listEntity.getMenuName());
            ((ViewHolder_Two) holder).summary.setText(listEntity.getSummary());
            // Icons depend on the absolute adapter position, not on the row's place within its
            // section. Positions 1 and 2 get their own leading drawable and image, position 4 gets
            // another image and every other position gets a default one. The branches without a
            // leading drawable set it to null, because a recycled holder may still carry the
            // drawable from position 1 or 2.
            if (position == 1) {
                ((ViewHolder_Two) holder).name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.winicon3x), null, null, null);
                ((ViewHolder_Two) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.commonicon7));
            } else if (position == 2) {
                ((ViewHolder_Two) holder).name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.hoticon3x), null, null, null);
                ((ViewHolder_Two) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.commonicon3));
            } else if (position == 4) {
                ((ViewHolder_Two) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.commonicon6));
                ((ViewHolder_Two) holder).name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                ((ViewHolder_Two) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.commonicon2));
                ((ViewHolder_Two) holder).name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else if (holder instanceof ViewHolder_Four) {
            HomeItemBean.ResultEntity.ListEntity listEntity = (HomeItemBean.ResultEntity.ListEntity) items.get(position);
            ((ViewHolder_Four) holder).menuName.setText(listEntity.getMenuName());
            // Type 4 rows use the same position-based choice: positions 1 to 4 each get their own
            // image, and any other position reuses the image for position 3.
            if (position == 1) {
                ((ViewHolder_Four) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_item_1));
            } else if (position == 2) {
                ((ViewHolder_Four) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_item_2));
            } else if (position == 3) {
                ((ViewHolder_Four) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_item_3));
            } else if (position == 4) {
                ((ViewHolder_Four) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_item_4));
            } else {
                ((ViewHolder_Four) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_item_3));
            }
        } else {
            HomeItemBean.ResultEntity.ListEntity listEntity = (HomeItemBean.ResultEntity.ListEntity) items.get(position);
            ((ViewHolder_Three) holder).menuName.setText(listEntity.getMenuName());
            ((ViewHolder_Three) holder).summary.setText(listEntity.getSummary());
            // Type 3 rows at positions 7 to 15 get the nine images in order. At any other position
            // the image is set to null, so a recycled holder shows no stale picture.
            if (position == 7) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon01));
            } else if (position == 8) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon02));
            } else if (position == 9) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon03));
            } else if (position == 10) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon04));
            } else if (position == 11) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon05));
            } else if (position == 12) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon06));
            } else if (position == 13) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon07));
            } else if (position == 14) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon08));
            } else if (position == 15) {
                ((ViewHolder_Three) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blueicon09));
            } else {
                ((ViewHolder_Three) holder).img.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    static class ViewHolder_One extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        ViewHolder_One(View view) {
            super(view);
            // ButterKnife.bind finds the binding class named after this holder's class with
            // _ViewBinding appended and runs its constructor, which fills title.
            ButterKnife.bind(this, view);

        }

        public void setItemVisible(boolean isVisible) {
            // The cast holds because the row was inflated with the RecyclerView as parent, which
            // gives it RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                // The size is written back explicitly because a recycled holder may still hold the
                // zero size set when it was hidden.
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Zero width and height are set as well as GONE so the hidden row takes no space.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Entry row for type 2, holding a name, an image and a summary.
     */
    static class ViewHolder_Two extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.summary)
        TextView summary;

        ViewHolder_Two(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    static class ViewHolder_Three extends RecyclerView.ViewHolder {
        @BindView(R.id.menuName)
        TextView menuName;
        @BindView(R.id.summary)
        TextView summary;
        @BindView(R.id.img)
        ImageView img;

        ViewHolder_Three(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Entry row for type 4, holding only a menu name and an image.
     */
    static class ViewHolder_Four extends RecyclerView.ViewHolder {
        @BindView(R.id.menuName)
        TextView menuName;
        @BindView(R.id.img)
        ImageView img;

        ViewHolder_Four(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
