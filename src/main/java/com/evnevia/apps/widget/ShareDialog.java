/*
 * Full-screen dialog that shows today's day, weekday and month/year, with a close button and a
 * report button. The content view is inflated once in the constructor, but it is attached in
 * show(), which also stretches the window to the screen size and plays the entry animations.
 * reportText is per-instance state: the first report tap toasts one message, and every later tap
 * on the same dialog toasts the replacement text.
 */
package com.evnevia.apps.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.evnevia.apps.R;
import com.evnevia.apps.application.util.DateUtils;
import com.synews.hammer.utils.DisplayUtils;

public class ShareDialog extends AlertDialog {

    View contentView;
    Activity activity;

    String reportText = "举报成功，信息已提交后台";
    public ShareDialog(Activity context)
    {
        super(context, R.style.FullDialog);
        setupViews(context);

    }

    private void setupViews(Activity context) {
        this.activity =context;
        contentView = View.inflate(context, R.layout.dialog_share, null);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        contentView.findViewById(R.id.close).setOnClickListener(view -> dismiss());

        TextView share_days = contentView.findViewById(R.id.share_days);
        TextView share_week = contentView.findViewById(R.id.share_week);
        TextView share_year = contentView.findViewById(R.id.share_year);

        share_days.setText(String.valueOf(DateUtils.getCurrentDay()));
        share_week.setText(DateUtils.getChineseWeekday());
        // Month and year are joined with a slash, with no zero padding added here.
        share_year.setText(DateUtils.getCurrentMonth() + "/" + DateUtils.getCurrentYear());

        contentView.findViewById(R.id.share_jubao).setOnClickListener(view -> {
            DisplayUtils.showToast(context, reportText);
            reportText = "已经举报，请勿重复提交";
        });
    }

    @Override
    public void show() {
        super.show();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON,WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Width and height come from the display metrics, so the window covers the whole screen,
        // for example 1080 × 1920 px.
        p.width = dm.widthPixels;
        p.height = dm.heightPixels;
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setAttributes(p);
        // The view is set after super.show() and the window changes, on every show call.
        setContentView(contentView);
        // The close icon turns 0° to 90° in 500 ms. The repeated 90 only holds the final angle.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(contentView.findViewById(R.id.close), "rotation", 0.f, 90.f, 90.f);
        rotation.setDuration(500);
        rotation.start();
        // The content starts 500 px below its place and overshoots slightly on the way up.
        // setFillAfter keeps it at the end position.
        TranslateAnimation slideUp = new TranslateAnimation(0f, 0f, 500.0f, 0f);
        slideUp.setFillAfter(true);
        slideUp.setInterpolator(new OvershootInterpolator());
        slideUp.setDuration(500);
        contentView.startAnimation(slideUp);
    }
}
