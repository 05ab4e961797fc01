/*
 * Displays the payment outcome carried in the launching intent and keeps itself in the
 * application's activity list while alive.
 */
package com.zallerex.alipay;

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

/**
 * Shows the outcome of a payment from the "resultStatus" extra: "9000" paid, "6001" cancelled,
 * anything else failed.
 */
public class PaymentResultActivity extends AppCompatActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.txt_result)
    TextView txtResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        // Binding runs after setContentView so the annotated fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registered so the application can finish it along with the others; onDestroy removes it
        // again.
        DSLApplication.getInstance().addActivity(this);
        toorbarTxtMainTitle.setText(R.string.title_payment_result);
        // A missing extra reads as null and falls through to the failure text.
        String resultStatus = getIntent().getStringExtra("resultStatus");
        if ("9000".equals(resultStatus)) {
            txtResult.setText("支付成功");
        } else if ("6001".equals(resultStatus)) {
            txtResult.setText("支付已取消");
        } else {
            txtResult.setText("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        // Tapping the toolbar back area simply closes this screen.
        finish();
    }
}
