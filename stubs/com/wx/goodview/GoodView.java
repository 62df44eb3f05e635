// Stand-in for GoodView (com.wx.goodview.GoodView): the "liked" icon that rises from the top of a view
// and fades out, drawn on the window's overlay.
package com.wx.goodview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

/**
 * Unlike the library's GoodView, which extends PopupWindow, this class opens no window of its own,
 * so the popup methods are absent and only setImage and show are offered.
 */
public class GoodView {
    private static final int DURATION = 800;
    private final Context context;
    private int imageRes;

    public GoodView(Context context) {
        this.context = context;
    }

    public void setImage(int drawableRes) {
        imageRes = drawableRes;
    }

    /** Floats the image up 60dp from the anchor's top edge while it fades; nothing when anchor is null. */
    public void show(View anchor) {
        if (anchor == null || imageRes == 0) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(imageRes, context.getTheme()).mutate();
        View root = anchor.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        anchor.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float density = context.getResources().getDisplayMetrics().density;
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (24 * density);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (24 * density);
        int left = at[0] - rootAt[0] + (anchor.getWidth() - width) / 2;
        int top = at[1] - rootAt[1] - height;
        int distance = (int) (60 * density);

        drawable.setBounds(left, top, left + width, top + height);
        ViewOverlay overlay = root.getOverlay();
        overlay.add(drawable);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            int y = top - (int) (distance * fraction);
            drawable.setBounds(left, y, left + width, y + height);
            drawable.setAlpha((int) (255 * (1 - fraction)));
            root.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.remove(drawable);
            }
        });
        animator.start();
    }
}
