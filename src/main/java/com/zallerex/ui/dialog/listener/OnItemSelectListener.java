package com.zallerex.ui.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemSelectListener {
    void onItemSelect(AdapterView<?> parent, View view, int position, long id);
}
