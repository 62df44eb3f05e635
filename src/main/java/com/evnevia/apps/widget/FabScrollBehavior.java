/*
 * Hides a FloatingActionButton by sliding it below the bottom edge while the list scrolls down,
 * and slides it back while the list scrolls up, using CoordinatorLayout's nested-scroll callbacks.
 * onStartNestedScroll accepts only vertical scrolls, so onNestedScroll is called only for those.
 * The (Context, AttributeSet) constructor allows the behavior to be named from layout XML.
 */
package com.evnevia.apps.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FabScrollBehavior extends FloatingActionButton.Behavior {
    public FabScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hide(FloatingActionButton fab) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        // The offset is the button height plus its bottom margin, so a 56 px button with a 16 px
        // margin moves down 72 px, just clearing the edge.
        fab.animate().translationY(fab.getHeight() + lp.bottomMargin).setInterpolator(new LinearInterpolator()).start();
    }

    private void show(FloatingActionButton fab) {
        fab.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout,FloatingActionButton fab,View target,
                                   int dxConsumed, int dyConsumed, int dxUnconsumed,int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive consumed dy means the content scrolled toward its end. A zero value leaves the
        // button where it is.
        if (dyConsumed > 0) {
            hide(fab);
        } else if (dyConsumed < 0) {
            show(fab);
        }
    }

    public boolean shouldStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,View directTargetChild, View target, int nestedScrollAxes) {
        // The axes value is a bit set, so a scroll reporting both vertical and horizontal fails
        // this equality test and is not tracked.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;  // 关键部分：列表垂直滚动时触发滚动事件
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed)
    {
        handleNestedScroll(coordinatorLayout,child,target,dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes)
    {
        return shouldStartNestedScroll(coordinatorLayout,child,directTargetChild,target,nestedScrollAxes);
    }
}
