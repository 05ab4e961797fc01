/*
 * A ListView whose height is measured against a near-unbounded AT_MOST limit, so it lays out all
 * its rows at full height rather than scrolling.
 */
package com.zallerex.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
	
	  public MyListView(Context context, AttributeSet attrs,int defStyle) {
	      super(context, attrs, defStyle);
	  }
	
	  public MyListView(Context context, AttributeSet attrs) {
	      super(context, attrs);
	  }
	
	  public MyListView(Context context) {
	      super(context);
	  }

	  /**
	   * Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
	   * MeasureSpec; the parent's height spec is ignored.
	   */
	  @Override
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		  // 高度按AT_MOST的最大值测量，使列表展开显示全部条目
        super.onMeasure(widthMeasureSpec,
			          MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
			                                      MeasureSpec.AT_MOST
			          )
          );
	   } 
}
