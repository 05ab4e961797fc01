/*
 * Shows a fixed "about" screen whose toolbar title comes from a string resource. onCreate inflates
 * the layout, binds the annotated views, registers the activity with the application-wide activity
 * list and then sets the title. onDestroy undoes the registration. Tapping the toolbar back area
 * closes the screen.
 */
package com.zallerex.about_us;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;

public class AboutUsActivity extends AppCompatActivity {
    @BindView(R.id.item_avatar)
    AvatarImageView itemAvatar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks its views up in this
        // content.
        setContentView(R.layout.activity_aboutusl);
        // Fills the annotated fields; any use of them before this line would see null.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        // Runs only after binding, since it writes to a bound TextView.
        setToolbarTitle();
    }

    public void setToolbarTitle(){
        toorbarTxtMainTitle.setText(R.string.title_about);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the application list does not keep this instance.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }


    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked() {
        finish();
    }
}
