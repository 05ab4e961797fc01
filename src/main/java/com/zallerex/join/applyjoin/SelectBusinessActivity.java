/*
 * Lets the user pick main business lines from eight checkboxes and optionally add typed text, then
 * returns the combination as one string to a static BusinessSelectListener and closes. Each
 * checkbox pairs by list position with the TextView holding its label. Each checked label is
 * followed by "|", and the typed text goes last. Back asks for confirmation first, and setListener
 * must have been called before confirming.
 */
package com.zallerex.join.applyjoin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class SelectBusinessActivity extends AppCompatActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbarTxtMainGo;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.check_1)
    CheckBox check1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.check_2)
    CheckBox check2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.check_3)
    CheckBox check3;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.check_4)
    CheckBox check4;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.check_5)
    CheckBox check5;
    @BindView(R.id.txt_6)
    TextView txt6;
    @BindView(R.id.check_6)
    CheckBox check6;
    @BindView(R.id.txt_7)
    TextView txt7;
    @BindView(R.id.check_7)
    CheckBox check7;
    @BindView(R.id.txt_8)
    TextView txt8;
    @BindView(R.id.check_8)
    CheckBox check8;
    @BindView(R.id.qualifiedInfo)
    EditText qualifiedInfo;


    /**
     * Static so a caller can set it before starting this screen. It keeps the last value set
     * across instances and is called without a null check in onConfirm.
     */
    private static BusinessSelectListener listener;


    /**
     * Filled in initView in the same 1 to 8 order as textViews, so index i pairs a checkbox with
     * its label.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Accumulates the result in onConfirm; it is created in initView.
     */
    private StringBuffer selectedItems;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_business);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        // Sets the toolbar title and relabels the right-hand text as the confirm button.
        toorbarTxtMainTitle.setText(R.string.title_business);
        toorbarTxtMainGo.setText("确定");

        selectedItems = new StringBuffer();

        checkBoxes.add(check1);
        checkBoxes.add(check2);
        checkBoxes.add(check3);
        checkBoxes.add(check4);
        checkBoxes.add(check5);
        checkBoxes.add(check6);
        checkBoxes.add(check7);
        checkBoxes.add(check8);


        textViews.add(txt1);
        textViews.add(txt2);
        textViews.add(txt3);
        textViews.add(txt4);
        textViews.add(txt5);
        textViews.add(txt6);
        textViews.add(txt7);
        textViews.add(txt8);

    }

    public static void setListener(BusinessSelectListener listener) {
        SelectBusinessActivity.listener = listener;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_go})
    public void onViewClicked(View view) {
        // Back asks before leaving; the right-hand toolbar text confirms.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                showExitDialog();
                break;
            case R.id.toorbar_txt_main_go:
                onConfirm();
                break;
        }
    }

    /**
     * 选择确认
     */
    public void onConfirm() {
        // Example: with boxes 2 and 5 checked and labels A and B, this loop yields "A|B|".
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                selectedItems.append(textViews.get(i).getText().toString() + "|");//获取选中的多项数据
            }
        }

        // When nothing is checked, the typed text must be non-empty; otherwise a toast is shown
        // and the screen stays open.
        if (TextUtils.isEmpty(selectedItems)) {
            if (TextUtils.isEmpty(qualifiedInfo.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请选择或填写主营业务", Toast.LENGTH_SHORT).show();
            } else {
                // With nothing checked, the result is the typed text alone, e.g. "X".
                selectedItems.append(qualifiedInfo.getText().toString());
                listener.onBusinessSelected(selectedItems.toString());
                finish();
            }

        } else {
            // Typed text follows the last "|": the result is "A|B|" with no text and "A|B|X" with
            // text X.
            selectedItems.append(qualifiedInfo.getText().toString());
            listener.onBusinessSelected(selectedItems.toString());
            finish();
        }
    }

    /**
     * Asks before leaving. The first listener ("离开") closes the screen and the second ("留下") only
     * dismisses, following the buttonTexts order.
     */
    public void showExitDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.content("离开此页面数据将清除，确定要离开?")
                .title("提示")
                .titleTextColor(Color.parseColor("#4A90E2"))
                .style(1)
                .titleTextSize(16f)
                .contentTextSize(14f)
                .buttonCount(2)
                .buttonTexts(new String[]{"离开", "留下"})
                .buttonTextColors(new int[]{Color.parseColor("#4A90E2"), Color.parseColor("#4A90E2")})
                .show();
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
                finish();
            }
        }, new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
            }
        }});
    }
}
