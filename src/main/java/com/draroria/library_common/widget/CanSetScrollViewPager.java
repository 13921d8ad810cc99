/*
 * Extends ViewPager with two switches: canScroll gates the pager's own swipe handling, and
 * needScroll gates every touch sent to the pager and its pages. Every page change jumps without
 * animation.
 */
package com.draroria.library_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 添加了设置ViewPager可不可以滑动的方法的继承与系统的ViewPager
 */
public class CanSetScrollViewPager extends ViewPager {
    private boolean canScroll = true;
    private boolean needScroll = true;

    public CanSetScrollViewPager(Context context) {
        super(context);
    }

    public CanSetScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean scroll) {
        needScroll = scroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置左右滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);

    }

    /**
     * 设置是否分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When needScroll is false, nothing below the pager, page content included, receives
        // touches. Both flags start as true.
        return needScroll && super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Even setCurrentItem(2, true) switches at once, since smoothScroll is always replaced
        // with false.
        super.setCurrentItem(item, false);
    }

}
