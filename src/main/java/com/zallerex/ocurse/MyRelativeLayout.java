/*
 * A RelativeLayout that can block touches to its children. After set_touch(true),
 * onInterceptTouchEvent returns true, so gestures go to this layout's own onTouchEvent instead of
 * the children. That method consumes ACTION_DOWN and shows a short toast with the stored context.
 * It also runs when no child handles a touch, so a down there shows the toast even when not
 * intercepting.
 */
package com.zallerex.ocurse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MyRelativeLayout extends RelativeLayout {
    /**
     * False by default, so children receive touches until set_touch(true) is called.
     */
    private    boolean touchIntercepted=false;
    private Context context;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchIntercepted;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            Toast.makeText(context,"未购买", Toast.LENGTH_SHORT).show();
            // Returning true on the down event claims the rest of the gesture, so later move and
            // up events also come here rather than to the children.
            return true;
        }else{
            return super.onTouchEvent(ev);
        }
    }

    /**
     * The new value takes effect on the next touch event; a gesture already in progress keeps its
     * current target.
     */
    public void set_touch(boolean touch){
        this.touchIntercepted = touch;
    }

    public void setContext(Context context){
        this.context=context;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor stores its context, so the toast always has one unless setContext is
        // later called with null.
        setContext(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MyRelativeLayout(Context context) {
        super(context);
        setContext(context);
    }
}
