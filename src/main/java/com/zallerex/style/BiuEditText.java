package com.zallerex.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BiuEditText extends EditText {

    public BiuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
