package com.zallerex.ui.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.base.BaseDialog;

import java.util.ArrayList;

/**
 * Bottom sheet listing the option names, with a cancel row. The anchor is the view that opened it;
 * the sheet always sits at the bottom of the screen.
 */
public class ImageSourceDialog extends BaseDialog<ImageSourceDialog> {
    private ArrayList<ImageSourceOption> options;
    private boolean titleVisible = true;
    private OnItemSelectListener listener;

    public ImageSourceDialog(Context context, ArrayList<ImageSourceOption> options, View anchor) {
        super(context);
        this.options = options;
        widthScale(1f);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        getWindow().setGravity(Gravity.BOTTOM);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText("请选择");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dpToPx(12), 0, dpToPx(12));
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        root.addView(titleView);

        ArrayList<String> names = new ArrayList<>();
        for (ImageSourceOption option : options) {
            names.add(option.name);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelect(parent, view, position, id);
                }
            }
        });
        root.addView(listView);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dpToPx(14), 0, dpToPx(14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        return root;
    }

    @Override
    public void setUpViews() {
    }
}
