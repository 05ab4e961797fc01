package com.zallerex.messagedetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Message_Detail;

/**
 * Shows one message, passed as the Serializable "message_detail" extra.
 */
public class MessageDetailActivity extends AppCompatActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_content)
    TextView txtContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        toorbarTxtMainTitle.setText(R.string.title_message_detail);
        Message_Detail detail = (Message_Detail) getIntent().getSerializableExtra("message_detail");
        txtTitle.setText(detail.getTitle());
        txtTime.setText(detail.getPublishDate());
        txtContent.setText(detail.getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        finish();
    }
}
