/*
 * Dialog that shows the given layout with the given theme as soon as it is built, and stays open
 * when the user taps outside it.
 */
package com.zallerex.style;

import android.app.Dialog;
import android.content.Context;

public class ContentDialog extends Dialog {
    private int layoutResId;

    public ContentDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        this.layoutResId = layoutResId;
        setCanceledOnTouchOutside(false);
    }
}
