/*
 * Shows the screen for an application that is in progress. It uses the same title string as the
 * apply form and makes layoutTwo visible straight away, and its back button only finishes the
 * activity. Like ApplyActivity, it adds itself to the application's activity list when created and
 * removes itself when destroyed.
 */
package com.zallerex.join.applyjoin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;

public class ApplyDoingActivity extends AppCompatActivity {

    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the title and layout calls below, or those fields would still
        // be null.
        setContentView(R.layout.activity_apply_doing);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        toorbarTxtMainTitle.setText(R.string.title_apply);
        layoutTwo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @OnClick({R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
