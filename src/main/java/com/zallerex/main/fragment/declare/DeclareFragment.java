/*
 * Shows the declaration screen: a scrollable list of declaration rows under a score header, with
 * an empty-state prompt and a toolbar leading to help, assessment and a new application. The
 * fragment is the view half of a presenter/model pair. onStart and pull-to-refresh clear
 * declareList and ask DeclarePresenterImpl to load, and the presenter answers with showList,
 * showAssess, showError or showHint and ends progress. initView must run before onStart, because
 * it creates the list, adapter and presenter that onStart uses. onDestroyView releases the
 * bindings and detaches the presenter, so late responses are dropped.
 */
package com.zallerex.main.fragment.declare;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallerex.R;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.audit.AuditActivity;
import com.zallerex.bean.DeclareAssessBean;
import com.zallerex.bean.DeclareBean;
import com.zallerex.declar_edetail.DeclareDetailActivity;
import com.zallerex.main.fragment.declare.adapter.DeclarePageAdapter;
import com.zallerex.myviews.ScoreView;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.StatusBarHelper;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.webview.Webview;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;

public class DeclareFragment extends Fragment implements DeclareView, XListView.XListViewListener {

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linear_empty_view;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.toorbar_txt_mid)
    TextView toorbarTxtMid;
    @BindView(R.id.toorbar_txt_right)
    TextView toorbarTxtRight;
    @BindView(R.id.item_top)
    RelativeLayout itemTop;
    @BindView(R.id.toorbar_txt_start)
    TextView toorbarTxtStart;
    /**
     * Reused for every screen launch; each click path builds a fresh Intent into it before calling
     * startActivity.
     */
    private Intent intent;
    private View rootView;
    private XListView listView;
    private Toolbar toolbar;
    private View headerView;
    private ViewHolder headerHolder;
    /**
     * Holds whichever binding was assigned last: the header ViewHolder sets it first, then
     * initView replaces it with the fragment's own binding, which is the one onDestroyView
     * releases.
     */
    Unbinder unbinder;

    /**
     * Four fully opaque colours that the score header and toolbar backgrounds pass through, in
     * this order, during playScoreAnimation.
     */
    private int[] gradientColors = {
            Color.argb(255, 102, 179, 255),
            Color.argb(255, 70, 163, 255),
            Color.argb(255, 40, 148, 255),
            Color.argb(255, 74, 144, 226)
    };
    /**
     * Backing rows for the list. The adapter is built on this list, so rows change by editing it
     * and then calling notifyDataSetChanged. Only showList appends to it; onStart and onRefresh
     * empty it.
     */
    private ArrayList<DeclareBean.ResultEntity> declareList;
    private DeclarePageAdapter adapter;
    private DeclarePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.declarefragment, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every view lookup in setup goes through getView(), which only returns the view once
        // onCreateView has returned, so setup waits until this point.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads from scratch. Clearing first keeps showList's addAll from appending
        // a second copy of the rows; the list is told, so it shows no row the data no longer has.
        declareList.clear();
        adapter.notifyDataSetChanged();
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's bound fields and click listeners. Detaching the presenter as well
        // keeps responses that arrive after this point from touching released views.
        unbinder.unbind();
        presenter.detach();
    }

    /**
     * Left empty, so assessment request errors and non-success assessment codes show the user
     * nothing.
     */
    @Override
    public void showHint(String message) {

    }

    @Override
    public void showAssess(DeclareAssessBean bean) {
        try {
            // An empty assess date is shown as "-- --" beside the score; otherwise the server's
            // date is used. The score string goes through Integer.valueOf, so "85" becomes 85.
            if (TextUtils.isEmpty(bean.getResult().getAssessDate())) {
                headerHolder.scorview.setScore(Integer.valueOf(bean.getResult().getScore()), "-- --");
            } else {
                headerHolder.scorview.setScore(Integer.valueOf(bean.getResult().getScore()), bean.getResult().getAssessDate());
            }
            // The colour animation runs only after a score has been set; the catch path below
            // skips it.
            playScoreAnimation();
        }catch (NullPointerException e){//如果服务器返回的没有Score
            // Also reached when the result object itself is null, which leaves a zero score, an
            // empty date and no animation.
            headerHolder.scorview.setScore(0, "");
        }
    }

    @Override
    public void showList(DeclareBean bean) {
        // Appends rather than replaces. Duplicates are avoided only because onStart and onRefresh
        // clear the list before each load.
        declareList.addAll(bean.getResult());

        adapter.notifyDataSetChanged();
        // The empty-state prompt shows only when no rows exist after the load. For example, a
        // success response with an empty result leaves the size at 0 and shows it.
        if (declareList.size() > 0) {
            linear_empty_view.setVisibility(View.GONE);
        } else {
            linear_empty_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showError(String message) {
        // An error shows the empty prompt and a toast. The list was already cleared before the
        // request, so no stale rows sit under the prompt.
        linear_empty_view.setVisibility(View.VISIBLE);
        AppUtil.showImageToast(getActivity(), message);
    }

    @Override
    public void initView() {
        // These findViewById calls run before ButterKnife.bind below, which later reassigns
        // progressbar, itemTop and the empty-view fields to the same views in rootView.
        toolbar = (Toolbar) getView().findViewById(R.id.left_mid_right_toolbar);
        progressbar = (ProgressBar) getView().findViewById(R.id.progressbar);
        listView = (XListView) getView().findViewById(R.id.xListView);
        itemTop = (RelativeLayout) getView().findViewById(R.id.item_top);

        // Runs early so the empty prompt starts hidden before any response arrives.
        initEmptyView();
        /**对toolbar 做出处理*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(getActivity());
            // On KitKat and later, the toolbar height is set to the helper's top margin and its
            // top padding to the status bar height, so its content sits below the status bar.
            toolbar.getLayoutParams().height = statusBarHelper.getTopMargin();
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHelper.getStatusBarHeight(), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Must exist before onStart, which calls presenter.refresh(). Passing this makes the
        // fragment the presenter's DeclareView.
        presenter = new DeclarePresenterImpl(this, getActivity());
        initHeaderView();
        // XListView 所用数据
        declareList = new ArrayList<>();

        // The adapter is handed declareList itself; later edits to declareList are what the list
        // shows after each notifyDataSetChanged.
        adapter = new DeclarePageAdapter(getActivity(), declareList);
        listView.addHeaderView(headerView);// 加入头部,不加不显示

        // Must come before the toorbarTxt setText calls below, which would otherwise hit null
        // fields. It also connects the toolbar clicks to onViewClicked.
        unbinder = ButterKnife.bind(this, rootView);

        toorbarTxtStart.setText(R.string.declare_help);
        toorbarTxtMid.setText(R.string.title_declare);
        toorbarTxtRight.setText(R.string.declare_Assessment);

        listView.setAdapter(adapter); // 适配器
        listView.setPullLoadEnable(false); // 是否可上拉加载更多
        listView.setPullRefreshEnable(true); // 是否可下拉刷新
        listView.setXListViewListener(this); // 实现监听
        listView.setFocusable(true);
        listView.setOnItemClickListener(new DeclareItemClickListener());// Item点击监听
        /**监听XListView 的滚动事件，当滚动到或者大于2 的时候设置顶部可见*/
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Uses the same offset of 2 that DeclareItemClickListener subtracts, so the pinned
                // bar appears once the first visible position is a data row.
                if (firstVisibleItem >= 2) {
                    itemTop.setVisibility(View.VISIBLE);
                } else {
                    itemTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化 Empty布局
     */
    public void initEmptyView() {
        linear_empty_view = (LinearLayout) getView().findViewById(R.id.linear_empty_view);
        emptyTitle = (TextView) getView().findViewById(R.id.empty_title);
        emptyMsg = (TextView) getView().findViewById(R.id.empty_msg);
        // Hidden by default; showList and showError set its visibility once a response arrives.
        linear_empty_view.setVisibility(View.GONE);
        emptyTitle.setText("暂无申报");
        emptyMsg.setText(Html.fromHtml("<font color='#4A90E2'>如需申报，请点击</font>"
                + "<font color='#ED1C24'>" + "<big>快速申报</big>" + "</font>"));
        // Tapping the prompt opens the audit screen with the same type and name extras that the
        // layout_high and item_top branches of onViewClicked send.
        emptyMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getActivity(), AuditActivity.class);
                intent.putExtra("type", "高企申报");
                intent.putExtra("name", "高企申报");
                startActivity(intent);
            }
        });
    }


    /**
     * Receives clicks routed through the binding. layout_high and item_top fall through to one
     * branch, so both open the audit screen in the same way.
     */
    @OnClick({R.id.toorbar_txt_start, R.id.toorbar_txt_right, R.id.layout_high, R.id.item_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_txt_start:
                intent = new Intent(getActivity(), Webview.class);
                intent.putExtra("url", ApiUrls.declareHelpUrl);
                startActivity(intent);
                break;
            case R.id.toorbar_txt_right:
                intent = new Intent(getActivity(), AssessmentActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_high:
            case R.id.item_top:
                intent = new Intent(getActivity(), AuditActivity.class);
                intent.putExtra("type", "高企申报");
                intent.putExtra("name", "高企申报");
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化HeaderView
     */

    public void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.declare_headview, null);//获取布局
        // Must run before the header is added to the list in initView and before showAssess, which
        // reads headerHolder.scorview.
        headerHolder = new ViewHolder(headerView); //将控件加入ViewHolder;
    }

    /**
     * 执行渐变动画
     */
    public void playScoreAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // 创建两个属性动画
        ObjectAnimator scoreAnim = ObjectAnimator.ofInt(headerHolder.scoreLayout, "backgroundColor", gradientColors);
        ObjectAnimator toorbarAnim = ObjectAnimator.ofInt(toolbar, "backgroundColor", gradientColors);
        // 将背景色指定为渐变ARGB
        scoreAnim.setEvaluator(new ArgbEvaluator());
        toorbarAnim.setEvaluator(new ArgbEvaluator());
        // 设置动画执行的时间
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // 同时执行两个动画
        animatorSet.play(scoreAnim).with(toorbarAnim);
        animatorSet.start();
    }

    @Override
    public void onRefresh() {
        // Cleared before loadData so refreshed rows replace the old ones, and the list is told of
        // it. The pull header is ended later by onLoadComplete.
        declareList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadData();
    }

    @Override
    public void onLoadMore() {
        // Pull-up loading is disabled in initView, so any call here just ends the loading state at
        // once.
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        // The presenter calls this after each list response or error. It ends both pull indicators
        // and sets the list's refresh time to the current time.
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeFormatter timeFormatter = new TimeFormatter();
        listView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    @Override
    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Holds the header's score widgets; it is bound against headerView, not rootView.
     */
    class ViewHolder {
        @BindView(R.id.score_layout)
        RelativeLayout scoreLayout;
        @BindView(R.id.scorview)
        ScoreView scorview;
        @BindView(R.id.layout_high)
        RelativeLayout layoutHigh;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(ViewHolder.this, view);
        }
    }

    /**
     * 待申报项目的ListViewItem点击事件
     */
    class DeclareItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Shifts past the two leading positions. A click at position 2 opens
            // declareList.get(0), and positions 0 and 1 fail the check below and do nothing.
            position = position - 2;
            if (position >= 0) {
                intent = new Intent(getActivity(), DeclareDetailActivity.class);
                intent.putExtra("data", declareList.get(position));
                startActivity(intent);
            }

        }
    }
}
