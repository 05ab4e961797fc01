package com.zhengsr.viewpagerlib.indicator;

// Stand-in for the viewpagerlib TabIndicator: a row of ViewPager titles with a line under the current one.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TabIndicator extends LinearLayout {
    /**
     * These colours are fixed. The library's TabIndicator takes its tab and indicator colours from
     * XML attributes, which this stub ignores.
     */
    private static final int SELECTED = 0xFF1E88E5;
    private static final int NORMAL = 0xFF666666;
    private final Paint linePaint = new Paint();
    private int current;
    private float offset;

    public interface TabClickListener {
        void onClick(int position);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        linePaint.setColor(SELECTED);
    }

    public void setViewPagerSwitchSpeed(ViewPager viewPager, int duration) {
        // The pager keeps its own scroll speed in the stand-in.
    }

    public void setTabData(ViewPager viewPager, List<String> titles, final TabClickListener listener) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            float width = getWidth() / (float) getChildCount();
            float left = (current + offset) * width;
            float bottom = getHeight();
            canvas.drawRect(left + width / 4, bottom - 3 * getResources().getDisplayMetrics().density,
                    left + width * 3 / 4, bottom, linePaint);
        }
    }
}
