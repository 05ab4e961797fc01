/*
 * Shows a search screen with three panels, only one of which is visible at a time. layoutOne holds
 * product and agent lists from a search started when the screen opens. layoutTwo holds lists from
 * a keyword search, and layoutThree holds a message. Each edit to the search box schedules a
 * keyword search through a Handler, run 500 ms after the last edit. The presenter answers through
 * the SearchView methods here, which fill the lists and switch panels. Clearing the box returns to
 * layoutOne, and tapping a row opens a product detail or agent home screen with that row's id.
 */
package com.zallerex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.SearchBean;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.myviews.MyListView;
import com.zallerex.search.adapter.SearchOneAdapter;
import com.zallerex.search.adapter.SearchTwoAdapter;
import com.zallerex.style.ClearEditText;
import com.zallerex.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchView {
    /**
     * The only message code posted to searchHandler; afterTextChanged uses it to find and cancel a
     * pending search before it schedules a new one.
     */
    private static final int SEARCH_MESSAGE = 1;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.ListView_one_product)
    MyListView ListViewOneProduct;
    @BindView(R.id.ListView_one_company)
    MyListView ListViewOneCompany;
    @BindView(R.id.layout_one)
    LinearLayout layoutOne;
    @BindView(R.id.ListView_two_product)
    MyListView ListViewTwoProduct;
    @BindView(R.id.ListView_two_company)
    MyListView ListViewTwoCompany;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.txt_search_msg)
    TextView txtSearchMsg;
    @BindView(R.id.layout_three)
    LinearLayout layoutThree;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.editext_search)
    ClearEditText editextSearch;
    private SearchPresenter presenter;
    /**
     * Trimmed text of the last non-blank edit. The handler reads it when the delayed message
     * fires, and clearing the box leaves the previous value in place.
     */
    private String keyword = "";
    /**
     * firstProducts backs layoutOne's product list and secondProducts backs layoutTwo's. Each
     * adapter holds its list, so these lists are changed in place and never reassigned.
     */
    private List<SearchBean.ResultEntity.ProductListEntity.DataEntity> firstProducts, secondProducts;
    /**
     * Agent rows, split between the two panels in the same way as the product lists.
     */
    private List<SearchBean.ResultEntity.AgentListEntity.DataEntity> firstAgents, secondAgents;
    private SearchOneAdapter firstProductAdapter, secondProductAdapter;
    private SearchTwoAdapter firstAgentAdapter, secondAgentAdapter;
    private SearchBean firstResult, secondResult;
    // Runs the delayed search for the current keyword
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // keyword is read when the message is handled, not when it was posted, so the request
            // carries the newest text.
            presenter.searchSecond(keyword, AppConstants.areaCode);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initViews, which uses the bound list views and search box; it
        // also wires onViewClicked to the clickable views.
        ButterKnife.bind(this);
        // Registers the screen with the application object; onDestroy undoes this with
        // removeActivity.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so search responses that arrive later are dropped
        // instead of reaching destroyed views.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initViews() {
        // The presenter is built first because the handler, the text watcher and the initial
        // search all call it.
        presenter = new SearchPresenterImpl(this, this);
        // The lists exist before the adapters that wrap them; the show methods later change these
        // same lists and then notify the adapters.
        firstProducts = new ArrayList<>();
        firstAgents = new ArrayList<>();
        secondProducts = new ArrayList<>();
        secondAgents = new ArrayList<>();
        firstProductAdapter = new SearchOneAdapter(firstProducts, this);
        firstAgentAdapter = new SearchTwoAdapter(firstAgents, this);
        secondProductAdapter = new SearchOneAdapter(secondProducts, this);
        secondAgentAdapter = new SearchTwoAdapter(secondAgents, this);
        ListViewOneProduct.setAdapter(firstProductAdapter);
        ListViewOneCompany.setAdapter(firstAgentAdapter);
        ListViewTwoProduct.setAdapter(secondProductAdapter);
        ListViewTwoCompany.setAdapter(secondAgentAdapter);
        ListViewOneProduct.setOnItemClickListener(new FirstProductClickListener());
        ListViewOneCompany.setOnItemClickListener(new FirstAgentClickListener());
        ListViewTwoProduct.setOnItemClickListener(new SecondProductClickListener());
        ListViewTwoCompany.setOnItemClickListener(new SecondAgentClickListener());
        editextSearch.addTextChangedListener(new SearchTextWatcher());
        // Starts the layoutOne search with keyword still at its initial value, before anything is
        // typed; the result comes back through showFirstResults.
        presenter.searchFirst(keyword, AppConstants.areaCode);
    }

    @Override
    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void showFirstResults(SearchBean result) {
        layoutOne.setVisibility(View.VISIBLE);
        layoutTwo.setVisibility(View.GONE);
        layoutThree.setVisibility(View.GONE);
        // Appends rather than replaces; the lists are empty at this point because this search is
        // only started from initViews.
        firstProducts.addAll(result.getResult().getProductList().getData());
        firstAgents.addAll(result.getResult().getAgentList().getData());
        firstProductAdapter.notifyDataSetChanged();
        firstAgentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showSecondResults(SearchBean result) {
        // A search sent before the box was cleared leaves the first list that the blank box restored.
        if (TextUtils.isEmpty(editextSearch.getText().toString().trim())) {
            return;
        }
        // Hands the current keyword to both adapters before they redraw.
        secondProductAdapter.setKeyword(keyword);
        secondAgentAdapter.setKeyword(keyword);
        // Each keyword search replaces the previous search's rows rather than adding to them.
        secondProducts.clear();
        secondAgents.clear();
        secondProducts.addAll(result.getResult().getProductList().getData());
        secondAgents.addAll(result.getResult().getAgentList().getData());
        // When there are no products and no agents, the message panel is shown instead of two
        // empty lists.
        if (secondProducts.size() == 0 && secondAgents.size() == 0) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            layoutThree.setVisibility(View.VISIBLE);
        } else {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.GONE);
            secondProductAdapter.notifyDataSetChanged();
            secondAgentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyMessage(String message) {
        // Reached from the keyword search's failure paths. If the box has been cleared since the
        // request went out, layoutOne stays visible instead of the message.
        if (TextUtils.isEmpty(editextSearch.getText().toString().trim())) {
            return;
        }
        layoutOne.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.GONE);
        layoutThree.setVisibility(View.VISIBLE);
        txtSearchMsg.setText(message);
    }

    @OnClick({R.id.txt_cancel, R.id.layout_one, R.id.layout_two, R.id.layout_three})
    public void onViewClicked(View view) {
        // Only txt_cancel has a branch, which closes the screen.
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
        }
    }

    /**
     * Schedules the delayed search. Each edit cancels any pending message and, for non-blank text,
     * posts a new one 500 ms out. For example, typing a, b and c 200 ms apart cancels two messages
     * and sends one request for "abc" 500 ms after the c.
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (searchHandler.hasMessages(SEARCH_MESSAGE)) {
                searchHandler.removeMessages(SEARCH_MESSAGE);
            }
            // Blank or whitespace-only text shows layoutOne again and schedules nothing. Because
            // the pending message was just removed, no search for the old text fires.
            if (TextUtils.isEmpty(editable.toString().trim())) {
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                layoutThree.setVisibility(View.GONE);
            } else {
                // Surrounding spaces are dropped, so "  abc " is searched and passed to the
                // adapters as "abc".
                keyword = editable.toString().trim();
                searchHandler.sendEmptyMessageDelayed(SEARCH_MESSAGE, 500);
            }
        }
    }

    /**
     * Opens product detail for a tapped layoutOne row, taking the id from firstProducts at the
     * clicked position.
     */
    class FirstProductClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SearchActivity.this, High_Detail_Activity.class);
            intent.putExtra("productId", firstProducts.get(position).getProductId());
            SearchActivity.this.startActivity(intent);
        }
    }

    /**
     * Opens the agent home screen for a tapped layoutOne agent row, taking the id from firstAgents
     * at that position.
     */
    class FirstAgentClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SearchActivity.this, AgentHomeActivity.class);
            intent.putExtra("agentId", firstAgents.get(position).getAgentId());
            SearchActivity.this.startActivity(intent);
        }
    }

    /**
     * Same as the layoutOne product click, but reads from secondProducts, which holds the latest
     * keyword results.
     */
    class SecondProductClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SearchActivity.this, High_Detail_Activity.class);
            intent.putExtra("productId", secondProducts.get(position).getProductId());
            SearchActivity.this.startActivity(intent);
        }
    }

    /**
     * Same as the layoutOne agent click, but reads from secondAgents.
     */
    class SecondAgentClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SearchActivity.this, AgentHomeActivity.class);
            intent.putExtra("agentId", secondAgents.get(position).getAgentId());
            SearchActivity.this.startActivity(intent);
        }
    }
}
