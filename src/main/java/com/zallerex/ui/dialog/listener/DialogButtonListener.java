package com.zallerex.ui.dialog.listener;

public interface DialogButtonListener {
    void onButtonClick();
}
