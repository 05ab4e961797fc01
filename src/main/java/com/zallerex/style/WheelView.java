package com.zallerex.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: five rows show, the middle one is the chosen item. Dragging moves the
 * items a row at a time.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private List<String> items = new ArrayList<>();
    private int centerIndex;
    private float offsetY;
    private float lastY;
    private int itemHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void clearItems() {
        items.clear();
        centerIndex = 0;
        invalidate();
    }

    public void addItem(String item) {
        items.add(item);
        invalidate();
    }

    public void setCenterItem(int index) {
        centerIndex = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public Object getCenterItem() {
        return items.isEmpty() ? null : items.get(centerIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), itemHeight * VISIBLE_ITEMS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - centerIndex) * itemHeight + offsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == centerIndex ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                while (offsetY > itemHeight / 2f && centerIndex > 0) {
                    centerIndex--;
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2f && centerIndex < items.size() - 1) {
                    centerIndex++;
                    offsetY += itemHeight;
                }
                break;
            default:
                offsetY = 0;
                break;
        }
        invalidate();
        return true;
    }
}
