/*
 * Shows a static help screen. onCreate inflates the layout, binds the toolbar views with
 * ButterKnife, registers the activity with the application's activity list and sets the title.
 * onDestroy unregisters it, and a tap on the toolbar's back area closes the screen.
 */
package com.zallerex.help;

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

public class HelpActivity extends AppCompatActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must run before initViews, because the toolbar fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    public void initViews() {
        toorbarTxtMainTitle.setText(R.string.title_declare_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * The title view is wired to this handler too, but the switch only acts on the back layout, so
     * title taps do nothing.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
