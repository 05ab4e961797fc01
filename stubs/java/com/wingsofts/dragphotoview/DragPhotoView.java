package com.wingsofts.dragphotoview;

// Stand-in for DragPhotoView: an ImageView that reports a tap, and a long drag down as an exit.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragPhotoView extends ImageView {
    private OnTapListener tapListener;
    private OnExitListener exitListener;
    private float downX;
    private float downY;

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float transX, float transY);
    }

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        this.exitListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0) {
                    setTranslationX(dx);
                    setTranslationY(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    if (tapListener != null) {
                        tapListener.onTap(this);
                    }
                } else if (dy > 150 * getResources().getDisplayMetrics().density && exitListener != null) {
                    exitListener.onExit(this, event.getRawX(), event.getRawY(), getTranslationX(), getTranslationY());
                    break;
                }
                setTranslationX(0);
                setTranslationY(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                setTranslationY(0);
                break;
        }
        return true;
    }
}
