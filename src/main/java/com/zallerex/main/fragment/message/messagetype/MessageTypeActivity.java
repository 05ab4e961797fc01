/*
 * Shows the messages of one type, given by the "type" intent extra, in a pull-to-refresh list, and
 * lets the user open one or mark all of them read. The activity is the view of a presenter: it
 * forwards user actions to MessageTypePresenterImpl and receives results back through the
 * MessageTypeView methods. The messages list is shared with the adapter, so every change to it is
 * followed by notifyDataSetChanged. initView must run before onStart, because onStart uses the
 * list, adapter and presenter that it creates.
 */
package com.zallerex.main.fragment.message.messagetype;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.MessageBean;
import com.zallerex.bean.Message_Detail;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.main.fragment.message.messagetype.adapter.MessageTypePageAdapter;
import com.zallerex.messagedetail.MessageDetailActivity;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型展示消息列表
 */
public class MessageTypeActivity extends AppCompatActivity implements
        MessageTypeView, XListView.XListViewListener {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbar_txt_main_go;

    private List<MessageBean.ResultEntity> messages;
    private MessageTypePageAdapter adapter;
    private Intent intent;
    private MessageTypePresenter presenter;

    private String messageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_message);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible, including on return from the detail screen, the
        // list is emptied and reloaded with the progress bar shown, so rows reflect the latest
        // response.
        messages.clear();
        adapter.notifyDataSetChanged();
        presenter.refreshMessages(messageType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detach, the presenter's callback handlers skip the view for responses that arrive
        // after destruction.
        presenter.detach();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initView() {
        intent = getIntent();
        messageType = intent.getStringExtra("type");
        // The presenter is created after messageType is read, and it receives this activity both
        // as its view and as the context for its dialog and error texts.
        presenter = new MessageTypePresenterImpl(this, this);

        toorbarTxtMainTitle.setText(messageType);
        linearEmptyView.setVisibility(View.GONE);
        toorbar_txt_main_go.setText("全部已读");
        messages = new ArrayList<>();
        adapter = new MessageTypePageAdapter(this, messages);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(false);//没有上拉加载功能
        xListView.setPullRefreshEnable(true);//开启下拉刷新功能
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new MessageItemClickListener());
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_go ,R .id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_txt_main_go:
                // This only asks for confirmation; the request is sent later from markAllRead,
                // when the user accepts the dialog.
                presenter.confirmMarkAllRead();
                break;
        }
    }

    @Override
    public void onLoadComplete() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeFormatter format = new TimeFormatter();
        // Sets the list's refresh time to now once a load finishes, whether it succeeded or
        // failed.
        xListView.setRefreshTime(format.getCurrentTime());
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessages(MessageBean messageBean) {
        // Results are appended, so callers clear the list first, as onStart and onRefresh do. An
        // empty result after clearing swaps the list for the empty view.
        messages.addAll(messageBean.getResult());
        if (messages.size() == 0) {
            linearEmptyView.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
        } else {
            linearEmptyView.setVisibility(View.GONE);
            xListView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        AppUtil.showImageToast(this, msg);
    }

    @Override
    public void onMarkedAllRead(Regist_Result_Beam result) {
        // Runs only after the presenter has seen code 000000, and it marks the rows read locally
        // instead of reloading them.
        if (messages.size() > 0) {
            int num = messages.size();
            for (int i = 0; i < num; i++) {
                messages.get(i).setIsRead(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void markAllRead() {
        // Reached from the presenter's confirm button; the presenter does not keep the type, so it
        // is supplied from this activity.
        presenter.markAllRead(messageType);
    }

    @Override
    public void onRefresh() {
        // Unlike onStart, a pull refresh goes through loadMessages, which does not show the
        // progress bar.
        messages.clear();
        adapter.notifyDataSetChanged();
        presenter.loadMessages(messageType);
    }

    @Override
    public void onLoadMore() {
        // Pull-up loading is disabled in initView, so this only ends any loading state.
        onLoadComplete();
    }

    class MessageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list's position runs one ahead of the messages index, so clicking position 1
            // opens messages[0].
            int realPosition = position - 1;
            // The row is shown as read at once, while markRead tells the server in the background;
            // that request's result is ignored.
            messages.get(realPosition).setIsRead(1);
            adapter.notifyDataSetChanged();
            presenter.markRead(messages.get(realPosition).getId());

            intent = new Intent(MessageTypeActivity.this, MessageDetailActivity.class);
            intent.putExtra("message_detail", new Message_Detail(messages.get(realPosition).getTitle()
                    , messages.get(realPosition).getContent(), messages.get(realPosition).getPublishDate()));
            startActivity(intent);
        }
    }
}
