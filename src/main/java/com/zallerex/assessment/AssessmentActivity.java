/*
 * Screen for filling in an assessment questionnaire, acting both as the view for a presenter and
 * as the listener for the list adapter. On start it asks the presenter for the entry dialog, the
 * cached answers and a fresh assessment. Sections and their questions are flattened into one
 * adapter list, and chosen answers are kept by list position. Submitting shows a confirm dialog
 * and hands the answers to the presenter. onPayloadReady passes a finished payload back for
 * sending, and showOk locks the list and shows the score.
 */
package com.zallerex.assessment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.assessment.adapter.AssessActionListener;
import com.zallerex.assessment.adapter.AssessAdapter;
import com.zallerex.assessment.adapter.OptionSelectListener;
import com.zallerex.bean.AsessToJson;
import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;
import com.zallerex.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentActivity extends AppCompatActivity implements AssessView, AssessActionListener {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbarTxtMainGo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private AssessmentPresenter presenter;
    private AssessAdapter adapter;
    /**
     * Mixed list in which each section object is followed by its questions, in the order the
     * server returned them.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Shared with the adapter, so filling it later and then notifying is enough to update the
     * rows.
     */
    private List<AssessCache.ResultEntity> cacheList = new ArrayList<>();
    /**
     * One answer per list position; a new choice at the same position replaces the old one.
     */
    private Map<Integer, AsessToJson> answers = new HashMap<>();
    /**
     * Set by showOptions, so a selection is relayed only to the listener of the row that last
     * asked for options.
     */
    private OptionSelectListener optionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        toorbarTxtMainTitle.setText(R.string.title_assessment);
        toorbarTxtMainGo.setText(R.string.reassess);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        presenter = new AssessPresenter(this, this);
        presenter.showEnterDialog();
        // Cache and assessment loads both start here; showCache notifies the adapter only if it
        // already exists.
        presenter.loadCache();
        presenter.resetAssessment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        DSLApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_go, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_txt_main_go:
                reset();
                break;
            case R.id.btn_submit:
                presenter.showConfirmDialog("提示", "确定提交评估吗？", this);
                break;
        }
    }

    @Override
    public void onConfirm() {
        presenter.submitAnswers(answers);
    }

    @Override
    public void onPayloadReady(String payload) {
        presenter.submitJson(payload);
    }

    @Override
    public void showLoading() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void showFailure(String msg) {
        AppUtil.showImageToast(this, msg);
    }

    @Override
    public void showAssessment(AssessmentBean assessment) {
        items.clear();
        // Answers from an earlier assessment are dropped whenever a new one is shown.
        answers.clear();
        for (AssessmentBean.result section : assessment.getResult()) {
            items.add(section);
            items.addAll(section.getList());
        }
        // A new adapter is created on every show, reading items and cacheList by reference.
        adapter = new AssessAdapter(this, items, cacheList, this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showOk(AssessOk ok) {
        int score = ok.getResult().getScore();
        adapter.setAssessOk(ok);
        adapter.setEditable(false);
        // Scores up to 70 pass style 1 and scores of 71 or more pass style 2; for example 70 gives
        // 1 and 71 gives 2.
        presenter.showScoreDialog(String.valueOf(score), score < 71 ? 1 : 2);
    }

    @Override
    public void showMessage(String msg) {
        AppUtil.showImageToast(this, msg);
    }

    @Override
    public void showCache(AssessCache cache) {
        cacheList.addAll(cache.getResult());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOptionSelected(int position, int assessId, String answer) {
        if (optionListener != null) {
            optionListener.onOptionSelected(position, assessId, answer);
        }
    }

    @Override
    public void reset() {
        // Only the adapter is reset; the answers map keeps its entries until showAssessment clears
        // it.
        if (adapter != null) {
            adapter.reset();
            adapter.setEditable(true);
        }
    }

    @Override
    public void showOptions(int position, int assessId, ArrayList<AssessmentBean.result.list.options> options, OptionSelectListener listener) {
        // Remembered so the option the user picks is routed back to this row's listener.
        optionListener = listener;
        presenter.showOptions(options);
    }

    @Override
    public void onAnswerChanged(int position, AsessToJson result) {
        answers.put(position, result);
    }
}
