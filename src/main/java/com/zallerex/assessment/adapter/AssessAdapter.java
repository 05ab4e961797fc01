/*
 * Shows an assessment form as one flat RecyclerView list in which section headers
 * (AssessmentBean.result) precede their questions (AssessmentBean.result.list), drawn as
 * text-input or option-select rows. Tapping a header flips its flag in expanded and rebinds every
 * row; refreshVisibility then shows a question only between an expanded header and the next
 * header's recorded position. Typed text and chosen labels are kept per position so recycled views
 * get them back, and rows without one are seeded from the cache. Answers go to the
 * AssessActionListener as AsessToJson, and option picking is handed to it with an
 * OptionSelectListener.
 */
package com.zallerex.assessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerex.R;
import com.zallerex.bean.AsessToJson;
import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;
import com.zallerex.style.ClearEditText;
import com.zallerex.webview.Webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes from getItemViewType; onCreateViewHolder builds a select row for any code
     * other than typeScore and typeInput.
     */
    private final int typeScore = 1;
    private final int typeInput = 2;
    private final int typeSelect = 3;
    private Context context;
    private LayoutInflater inflater;
    private List<Object> items;
    private AssessActionListener listener;
    private List<AssessCache.ResultEntity> cache;
    private AssessOk assessOk;
    /**
     * Adapter positions of the four section headers, recorded as their rows are bound and used by
     * refreshVisibility as section boundaries; each is 0 until its header is bound.
     */
    private int zscqPosition, kjcgPosition, yjkfPosition, qyczPosition;
    /**
     * Keyed by adapter position: inputValues holds the text typed into an input row, selectValues
     * the label shown in a select row (not the option id).
     */
    private Map<Integer, String> inputValues, selectValues;
    /**
     * sendPending tells whether a select row still owes its first empty answer (null means yes);
     * expanded maps a header position to whether its section is open.
     */
    private Map<Integer, Boolean> sendPending, expanded;
    /**
     * When false, binding stops touch focus on inputs and clicks on selects.
     */
    private Boolean editable = true;

    /**
     * cache is read to seed header scores and answers; items holds header and question objects in
     * display order.
     */
    public AssessAdapter(Context context, List<Object> items, List<AssessCache.ResultEntity> cache,
            AssessActionListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.cache = cache;
        inputValues = new HashMap<Integer, String>();
        selectValues = new HashMap<Integer, String>();
        sendPending = new HashMap<Integer, Boolean>();
        expanded = new HashMap<Integer, Boolean>();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Header objects map to typeScore; a question maps to typeInput when its type is exactly
     * "input" and to typeSelect otherwise; anything else gets the base class value.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AssessmentBean.result ? typeScore
                : items.get(position) instanceof AssessmentBean.result.list
                ? "input".equals(((AssessmentBean.result.list) items.get(position)).getType()) ? typeInput : typeSelect
                : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == typeScore) {
            view = inflater.inflate(R.layout.assessmen_list_item1, parent, false);
            holder = new ViewHolder_Score(view);
        } else if (viewType == typeInput) {
            view = inflater.inflate(R.layout.assessmen_list_item2, parent, false);
            holder = new ViewHolder_Editext(view);
        } else {
            view = inflater.inflate(R.layout.assessmen_list_item3, parent, false);
            holder = new ViewHolder_Select(view);
        }
        return holder;
    }

    /**
     * Binds by holder kind. Question rows are hidden first and only reshown by refreshVisibility.
     * Input rows report their current text on every bind; select rows report a cached answer or,
     * once, an empty one.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == items.size()) {
            cache.clear();
            cache = null;
        }
        if (holder instanceof ViewHolder_Score) {
            final ViewHolder_Score h = ((ViewHolder_Score) holder);
            final AssessmentBean.result item = ((AssessmentBean.result) items.get(position));
            // A header seen for the first time starts collapsed, so the click handler always finds
            // a value for its position.
            if (expanded.get(position) == null)
                expanded.put(position, false);
            // Toggling rotates the arrow and rebinds the whole list, because each question row's
            // visibility is computed only while it is bound.
            h.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (expanded.get(position)) {
                        expanded.put(position, false);
                        collapseArrow(h.img);
                    } else {
                        expanded.put(position, true);
                        expandArrow(h.img);
                    }
                    notifyDataSetChanged();
                }
            });
            String sectionName = item.getSectionName();
            h.name.setText(sectionName);
            // Records where each known section header sits, matched by a substring of its name, so
            // refreshVisibility knows which questions belong to it.
            if (sectionName.contains("知识产权评分"))
                zscqPosition = position;
            else if (sectionName.contains("科技成果转化评分"))
                kjcgPosition = position;
            else if (sectionName.contains("研究开发组织管理水平"))
                yjkfPosition = position;
            else if (sectionName.contains("企业成长性"))
                qyczPosition = position;
            // The score falls back to "--"; a received assessOk wins over the cache, whose entries
            // are matched by the names zscqScore, kjcgScore, yjkfScore and qyczScore, the last
            // match winning.
            h.score.setText("--");
            try {
                if (assessOk != null) {
                    if (sectionName.contains("知识产权评分")) {
                        h.score.setText("" + assessOk.getResult().getZscqScore());
                    } else if (sectionName.contains("科技成果转化评分")) {
                        h.score.setText("" + assessOk.getResult().getKjcgScore());
                    } else if (sectionName.contains("研究开发组织管理水平")) {
                        yjkfPosition = position;
                        h.score.setText("" + assessOk.getResult().getYjkfScore());
                    } else if (sectionName.contains("企业成长性")) {
                        qyczPosition = position;
                        h.score.setText("" + assessOk.getResult().getQyczScore());
                    }
                } else if (cache != null) {
                    if (sectionName.contains("知识产权评分")) {
                        for (int i = 0; i < cache.size(); i++)
                            if ("zscqScore".equals(cache.get(i).getAssessName()))
                                h.score.setText(cache.get(i).getValue());
                    } else if (sectionName.contains("科技成果转化评分")) {
                        for (int i = 0; i < cache.size(); i++)
                            if ("kjcgScore".equals(cache.get(i).getAssessName()))
                                h.score.setText(cache.get(i).getValue());
                    } else if (sectionName.contains("研究开发组织管理水平")) {
                        for (int i = 0; i < cache.size(); i++)
                            if ("yjkfScore".equals(cache.get(i).getAssessName()))
                                h.score.setText(cache.get(i).getValue());
                    } else if (sectionName.contains("企业成长性")) {
                        for (int i = 0; i < cache.size(); i++)
                            if ("qyczScore".equals(cache.get(i).getAssessName()))
                                h.score.setText(cache.get(i).getValue());
                    }
                }
            } catch (Exception e) {
            }
        } else if (holder instanceof ViewHolder_Editext) {
            ViewHolder_Editext h = ((ViewHolder_Editext) holder);
            // Hidden by default; refreshVisibility makes it visible only if its section is
            // expanded.
            h.setItemVisible(false);
            refreshVisibility(holder, position);
            final AssessmentBean.result.list item = ((AssessmentBean.result.list) items.get(position));
            h.name.setText(item.getAssessName());
            // The tag holds the watcher attached on this view's previous bind. Removing it before
            // setText keeps the restored text from being recorded under the old row's position. On
            // a view's first bind the tag holds no watcher, so no restore happens.
            if (h.num.getTag() instanceof TextWatcher) {
                h.num.removeTextChangedListener((TextWatcher) h.num.getTag());
                h.num.setText(inputValues.get(position));
            }
            // The cached answer is used only when the field is still empty and the user has not
            // answered this row (a cleared field stays empty); it also seeds inputValues.
            if (TextUtils.isEmpty(h.num.getText()) && inputValues.get(position) == null) {
                if (cache != null) {
                    // Matching is by question id; if several cache entries share it, the last
                    // one's value stays in the field.
                    for (int m = 0; m < cache.size(); m++)
                        if (item.getId() == cache.get(m).getAssessId()) {
                            h.num.setText(cache.get(m).getValue());
                            inputValues.put(position, cache.get(m).getValue());
                        }
                }
            }

            // Without focus in touch mode, taps cannot start editing a read-only form.
            if (!editable) {
                h.num.setFocusableInTouchMode(false);
            } else {
            	h.num.setFocusableInTouchMode(true);
            }
            // A missing level is sent as "0", the same default used wherever an answer is
            // reported.
            String level = TextUtils.isEmpty(item.getLevel()) ? "0" : item.getLevel();
            // Sent on each bind, so an untouched row reports an empty answer and a restored row
            // its kept text.
            listener.onAnswerChanged(position, new AsessToJson(item.getId() + "", item.getAssessName(),
                    level, h.num.getText().toString(), item.getType()));
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field records "" and reports it too, so the listener drops the
                    // earlier answer.
                    if (TextUtils.isEmpty(s.toString())) {
                        inputValues.put(position, "");
                    } else {
                        inputValues.put(position, s.toString());
                    }
                    String level = TextUtils.isEmpty(item.getLevel()) ? "0" : item.getLevel();
                    listener.onAnswerChanged(position,
                            new AsessToJson(item.getId() + "", item.getAssessName(), level,
                                    s.toString(), item.getType()));
                }
            };
            // Attached after the text is set so the restore does not trigger it; the tag lets the
            // next bind detach it.
            h.num.addTextChangedListener(watcher);
            h.num.setTag(watcher);
        } else if (holder instanceof ViewHolder_Select) {
            final ViewHolder_Select h = ((ViewHolder_Select) holder);
            h.setItemVisible(false);
            refreshVisibility(holder, position);
            final AssessmentBean.result.list item = ((AssessmentBean.result.list) items.get(position));
            try {
                // For a name containing the template marker, the text before the last 《 is kept
                // and followed by a blue link; tapping the name opens Webview loading the
                // question's modelUrl.
                if (item.getAssessName().contains("查看模板")) {
                    String linkedName = item.getAssessName().substring(0, item.getAssessName().lastIndexOf("《"))
                                         + "<font color='#4A90E2'>《查看模板》</font>";
                    h.name.setText(Html.fromHtml(linkedName));
                    if (h.name.getText().toString().contains("查看模板"))
                        h.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, Webview.class);
                                intent.putExtra("title", "模板");
                                intent.putExtra("url", item.getModelUrl());
                                context.startActivity(intent);
                            }
                        });
                } else {
                    h.name.setText(item.getAssessName());
                    // A recycled holder may still carry an earlier row's template link.
                    h.name.setOnClickListener(null);
                }
            } catch (NullPointerException e) {
                h.name.setText(item.getAssessName());
            }

            // Restores the label chosen earlier for this position, or shows the placeholder
            // prompt.
            if (selectValues.get(position) != null) {
                h.select.setText(selectValues.get(position));
            } else {
                h.select.setText("请选择");
            }
            // A cached value is an option id as a string. It fills only a row not answered yet: the
            // matching option's label is shown and reported, and sendPending is set to false so the
            // empty answer below is skipped.
            if (cache != null && selectValues.get(position) == null) {
                for (int n = 0; n < cache.size(); n++) {
                    if (item.getId() == cache.get(n).getAssessId()) {
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            // Compared as strings: an option whose getId() is 12 matches only a
                            // cached value of exactly "12".
                            if (cache.get(n).getValue().equals(
                                    item.getOptions().get(i).getId() + "")) {
                                h.select.setText(
                                        item.getOptions().get(i).getAssessName());
                                selectValues.put(position,
                                        item.getOptions().get(i).getAssessName());
                                String level = TextUtils.isEmpty(item.getLevel()) ? "0" : item.getLevel();
                                listener.onAnswerChanged(position,
                                        new AsessToJson(item.getId() + "", item.getAssessName(), level,
                                                cache.get(n).getValue(), item.getType()));
                                sendPending.put(position, false);
                            }
                        }
                    }
                }
            }
            // On the first bind of an unanswered select row an empty answer is sent and
            // sendPending becomes false; reset does not clear it, so it is not sent again.
            if (sendPending.get(position) == null || sendPending.get(position)) {
                String level = TextUtils.isEmpty(item.getLevel()) ? "0" : item.getLevel();
                listener.onAnswerChanged(position,
                        new AsessToJson(item.getId() + "", item.getAssessName(), level, "", item.getType()));
                sendPending.put(position, false);
            }
            // The chosen option is reported by its value, while selectValues keeps its label for
            // redisplay.
            h.select.setOnClickListener(new View.OnClickListener() {

                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    // The raw cast requires getOptions to return an ArrayList at run time.
                    listener.showOptions(position, item.getId(), (ArrayList) item.getOptions(),
                            new OptionSelectListener() {

                                @Override
                                public void onOptionSelected(int optionPosition, int value, String desc) {
                                    h.select.setText(desc);
                                    selectValues.put(position, desc);
                                    String level = TextUtils.isEmpty(item.getLevel()) ? "0" : item.getLevel();
                                    listener.onAnswerChanged(position, new AsessToJson(item.getId() + "",
                                            item.getAssessName(), level, value + "", item.getType()));

                                }
                            });

                }
            });
            // Set after setOnClickListener, which makes a view clickable again; in the other order
            // read-only selects would stay tappable.
            if (!editable) {
                h.select.setClickable(false);
            } else {
                h.select.setClickable(true);
            }
        }
    }

    /**
     * Once set, header scores come from this result instead of the cache on their next bind.
     */
    public void setAssessOk(AssessOk assessOk) {
        this.assessOk = assessOk;
    }

    /**
     * Input row holder whose fields ButterKnife.bind fills through
     * AssessAdapter$ViewHolder_Editext_ViewBinding.
     */
    static class ViewHolder_Editext extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        ClearEditText num;
        @BindView(R.id.name)
        TextView name;

        /**
         * Hiding sets GONE and shrinks the params to 0 by 0 so the row takes no space; showing
         * restores wrap-content height and full width. The cast needs RecyclerView.LayoutParams,
         * which views inflated against the RecyclerView parent carry.
         */
        public void setItemVisible(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

        ViewHolder_Editext(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder_Select extends RecyclerView.ViewHolder {
        @BindView(R.id.select)
        TextView select;
        @BindView(R.id.name)
        TextView name;

        /**
         * Same show and hide steps as the input holder.
         */
        public void setItemVisible(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

        ViewHolder_Select(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder_Score extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.right)
        TextView right;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score)
        TextView score;

        ViewHolder_Score(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Turns the arrow half a turn about its center over 500 ms; setFillAfter keeps it turned after
     * the animation ends.
     */
    private void expandArrow(View view) {
        RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * Reverse of expandArrow, from 180 back to 0 degrees.
     */
    private void collapseArrow(View view) {
        RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * Rebinds all rows so the focus and click settings apply at once.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * After this, the next bind shows scores and answers from the cache again; expanded and
     * sendPending are kept.
     */
    public void reset() {
        assessOk = null;
        inputValues.clear();
        selectValues.clear();
    }

    /**
     * Only shows rows, never hides them, so callers hide first. A row shows when an expanded
     * header's position is below it and the next header's position above it; the last section runs
     * to the end. Example: zscqPosition 0, kjcgPosition 5 and expanded(0) true show rows 1 to 4.
     * Sections must appear in the order zscq, kjcg, yjkf, qycz.
     */
    public void refreshVisibility(RecyclerView.ViewHolder holder, int position) {
        ViewHolder_Editext input = null;
        ViewHolder_Select select = null;
        if (holder instanceof ViewHolder_Editext) {
            input = ((ViewHolder_Editext) holder);
        } else if (holder instanceof ViewHolder_Select) {
            select = ((ViewHolder_Select) holder);
        }
        for (Map.Entry<Integer, Boolean> entry : expanded.entrySet()) {
            int key = entry.getKey();
            Boolean flag = entry.getValue();
            if (key == zscqPosition) {
                if (flag && position > zscqPosition && position < kjcgPosition) {
                    if (holder instanceof ViewHolder_Editext)
                        input.setItemVisible(true);
                    else
                        select.setItemVisible(true);
                }
            } else if (key == kjcgPosition) {
                if (flag && position > kjcgPosition && position < yjkfPosition) {
                    if (holder instanceof ViewHolder_Editext)
                        input.setItemVisible(true);
                    else
                        select.setItemVisible(true);
                }
            } else if (key == yjkfPosition) {
                if (flag && position > yjkfPosition && position < qyczPosition) {
                    if (holder instanceof ViewHolder_Editext) {
                        input.setItemVisible(true);
                    } else {
                        select.setItemVisible(true);
                    }
                }
            } else if (key == qyczPosition) {
                if (flag && position > qyczPosition) {
                    if (holder instanceof ViewHolder_Editext)
                        input.setItemVisible(true);
                    else
                        select.setItemVisible(true);
                }
            }
        }
    }
}
