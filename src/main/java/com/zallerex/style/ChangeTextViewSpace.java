package com.zallerex.style;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with adjustable letter spacing; setSpacing(10) widens letters by a tenth of the text size.
 */
public class ChangeTextViewSpace extends TextView {

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setLetterSpacing(spacing / 100f);
        }
    }
}
