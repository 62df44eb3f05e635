/*
 * Shows one Ware read from the launching Intent's "TAG_WARE" extra. initViews fills the text,
 * seller, icon and image list, then asks the presenter to load comments and count a view. The
 * presenter answers through showComments, which builds the comment list and only then wires the
 * share button. Every action reads the shared currentWare. Buttons open a comment dialog, place a
 * phone call after a permission check, or open a report dialog that saves its record directly.
 * Sharing renders the info view to an image on a background thread and passes the file path to the
 * share panel.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.di.WareDetailsComponent;
import com.evnevia.apps.di.module.WareDetailsModule;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.ScreenshotUtils;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareComment;
import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.evnevia.apps.mvp.presenter.WareDetailsPresenter;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class WareDetailsActivity extends BaseActivity<WareDetailsPresenter> implements WareCommentContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ware_title)
    TextView wareTitle;
    @BindView(R.id.ware_seller)
    TextView wareSeller;
    @BindView(R.id.ware_detail)
    TextView wareDetail;
    @BindView(R.id.ware_img_list)
    RecyclerView wareImgList;
    @BindView(R.id.ware_message)
    TextView wareMessage;
    @BindView(R.id.ware_call)
    TextView wareCall;
    @BindView(R.id.ware_menu)
    LinearLayout wareMenu;
    @BindView(R.id.ware_introduce)
    TextView wareIntroduce;
    @BindView(R.id.comment_ware)
    RecyclerView commentWare;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ware_more)
    TextView wareMore;
    @BindView(R.id.liuyan)
    LinearLayout liuyan;
    @BindView(R.id.qr_code)
    LinearLayout qrCode;
    @BindView(R.id.ware_share)
    TextView wareShare;
    /**
     * commentAdapter stays null until showComments runs, which is why submitComment checks it.
     * currentWare is null when the intent lacks the extra, and then initViews fills nothing and
     * makes no presenter calls.
     */
    WareCommentAdapter commentAdapter;
    Ware currentWare;

    /**
     * Created non-cancelable in captureShareImage and dismissed in shareImage once the saved image
     * path comes back, so it blocks input for the whole capture.
     */
    private MaterialDialog loadingDialog;

    /**
     * These are looked up again from the report dialog each time it opens. reportReason holds the
     * text of the last tapped option and keeps that value after the dialog closes.
     */
    TextView reportOptionOne;
    TextView reportOptionTwo;
    TextView reportOptionThree;
    TextView reportOptionFour;
    TextView reportOptionFive;
    String reportReason;

    /**
     * Keeps only images whose URL is non-empty, in their original order. For example, URLs [a,
     * empty, b] give [a, b]; an empty list gives an empty result.
     */
    private ArrayList<String> getImageUrls(List<Img> imgs) {
        ArrayList<String> urls = new ArrayList<>();
        for (Img img : imgs) {
            if (!TextUtils.isEmpty(img.getUrl())) {
                urls.add(img.getUrl());
            }
        }
        return urls;
    }

    /**
     * Shows the QR block and hides the comment area so the capture includes the QR block and
     * leaves the comment area out. A loading dialog then blocks input, and 350 ms later the main
     * thread signals a one-off background thread to save the view.
     */
    private void captureShareImage() {
        qrCode.setVisibility(View.VISIBLE);
        liuyan.setVisibility(View.GONE);
        loadingDialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .customView(R.layout.custom_loading_view, false)
                .show();
        // The view is saved to a file off the main thread, which then ends; only the result is
        // posted back to the UI thread.
        final HandlerThread handlerThread = new HandlerThread("test-handler-thread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The file name is the ware's object id followed by "share_img". The returned path
                // goes to shareImage on the UI thread, which restores the swapped visibility.
                final String shareImagePath = ScreenshotUtils.saveViewImage(findViewById(R.id.ware_info), currentWare.getObjectId() +"share_img");
                runOnUiThread(() -> shareImage(shareImagePath));
                handlerThread.quitSafely(); // one capture per thread
            }
        };

        // new Handler() is bound to the calling thread, here the main thread, so only the delay
        // runs there; the message itself is handled on the background looper.
        new Handler().postDelayed(() -> handler.sendEmptyMessage(0), 350);

    }

    /**
     * Does nothing unless there is a session and the text is non-empty. Needs a cached user with
     * an icon.
     */
    private void submitComment(String comment) {
        if (UserManager.hasSession(WareDetailsActivity.this) && !TextUtils.isEmpty(comment)) {
            WareComment com = new WareComment();
            com.setContent(comment);
            com.setUserId(UserManager.getUserId());
            com.setUsername(UserManager.getCachedUser().getUsername());
            com.setWareId(currentWare.getObjectId());
            Img icon = UserManager.getCachedUser().getIcon();
            // The cached user's icon is copied into a new AVFile by key, object id and URL, so the
            // comment points at the existing file.
            AVFile avFile = new AVFile();
            avFile.setName(icon.getKey());
            avFile.setObjectId(icon.getObjectId());
            avFile.setUrl(icon.getUrl());
            com.setIcon(avFile);
            mPresenter.saveComment(com);
            // Inserted at the top right away, without waiting for the server to save it; before
            // showComments has run there is no list to insert into.
            if (commentAdapter != null) commentAdapter.addData(0, com);
            // The ware's comment count is raised with a separate presenter call that uses the same
            // object id.
            mPresenter.increaseLy(currentWare.getObjectId());
        }
    }

    /**
     * Each option tap resets all five backgrounds and then marks the tapped one, so only one
     * option looks selected and reportReason holds its text.
     */
    private void showReportDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("举报商品")
                .customView(R.layout.custom_view_jubao, false)
                .positiveText("提交")
                .positiveColor(getResources().getColor(R.color.red))
                .onPositive((dialog, which) -> {
                    // The toast shows before the save and whatever its result. The record gets the
                    // typed text, a fixed type, the ware id, the chosen reason if one was tapped,
                    // and the user id only when logged in. A save error is only printed.
                    Toast.makeText(this, "举报成功", Toast.LENGTH_SHORT).show();

                    EditText editText = dialog.getCustomView().findViewById(R.id.resume_specialty_edit);
                    AVObject jubao = new AVObject("JuBao");
                    if (editText.getText() != null)
                        jubao.put("content", editText.getText().toString());
                    jubao.put("type", "商品");
                    jubao.put("id", currentWare.getObjectId());
                    if (reportReason != null)
                        jubao.put("title", reportReason);
                    if (UserManager.isLoggedIn())
                        jubao.put("userId", UserManager.getUserId());
                    jubao.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e != null)
                                e.printStackTrace();
                        }
                    });
                })
                .show();
        // The option views are looked up from the dialog after show(), from its custom view.
        reportOptionOne = (TextView) materialDialog.findViewById(R.id.jubao_1);
        reportOptionTwo = (TextView) materialDialog.findViewById(R.id.jubao_2);
        reportOptionThree = (TextView) materialDialog.findViewById(R.id.jubao_3);
        reportOptionFour = (TextView) materialDialog.findViewById(R.id.jubao_4);
        reportOptionFive = (TextView) materialDialog.findViewById(R.id.jubao_5);
        reportOptionOne.setOnClickListener(v -> {
            resetReportOptions();
            reportOptionOne.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason = "不实信息";
        });
        reportOptionTwo.setOnClickListener(v -> {
            resetReportOptions();
            reportOptionTwo.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason = "信息过期";
        });
        reportOptionThree.setOnClickListener(v -> {
            resetReportOptions();
            reportOptionThree.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason = "政治色情";
        });
        reportOptionFour.setOnClickListener(v -> {
            resetReportOptions();
            reportOptionFour.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason = "欺诈欺骗";
        });
        reportOptionFive.setOnClickListener(v -> {
            resetReportOptions();
            reportOptionFive.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason = "其他";
        });
    }

    /**
     * Puts all five options back to the unselected background. It relies on showReportDialog
     * having assigned the fields first.
     */
    private void resetReportOptions() {
        reportOptionOne.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOptionTwo.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOptionThree.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOptionFour.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOptionFive.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ware_details;
    }

    /**
     * Builds the dependency component from the app component and a module given this view, then
     * injects into this activity.
     */
    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        WareDetailsComponent.builder()
                .initialize(appComponent)
                .wareDetailsModule(new WareDetailsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Replaces any earlier adapter and shows the empty layout when the list has no comments. The
     * share button is wired only here, so sharing does nothing until comments load. Each tap
     * requests storage write permission and captures only when it is granted.
     */
    @Override
    public void showComments(List<WareComment> comments) {
        commentWare.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new WareCommentAdapter(comments);
        commentAdapter.setEmptyView(R.layout.view_empty_comment, commentWare);
        commentWare.setAdapter(commentAdapter);
        commentWare.setNestedScrollingEnabled(false);
        wareShare.setOnClickListener(v ->
                // 获取敏感权限
                new RxPermissions(WareDetailsActivity.this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                captureShareImage();
                            } else {
                                Toast.makeText(this, "您已关闭读取文件权限，生成分享图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }));

    }

    /**
     * Messages from the presenter are logged rather than shown to the user.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
    }

    @Override
    public void hideLoading() {
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Everything below runs only when the intent carried a Ware. The image list is set up only
     * when the ware has at least one image.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        currentWare = (Ware) getIntent().getSerializableExtra("TAG_WARE");
        if (currentWare != null) {
            com.orhanobut.logger.Logger.d("获取成功");
            wareTitle.setText(currentWare.getTitle());
            wareDetail.setText(currentWare.getContent());
            wareSeller.setText(currentWare.getSeller());
            if (currentWare.getImgs() != null && currentWare.getImgs().size() > 0) {
                wareImgList.setLayoutManager(new LinearLayoutManager(this));
                WareDetailsImgAdapter adapter = new WareDetailsImgAdapter(currentWare.getImgs());
                // position is the adapter index, but the viewer gets only the non-empty URLs from
                // getImageUrls, so it opens at the count of those before the tapped image.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (view.getId() == R.id.ware_detail_view) {
                        List<Img> imgs = ((WareDetailsImgAdapter) adapter1).getData();
                        // For example, with images [a, empty, b] and a tap on b at position 2, the
                        // viewer gets [a, b] and opens at index 1.
                        PhotoPreview.builder().setPhotos(getImageUrls(imgs)).setCurrentItem(getImageUrls(imgs.subList(0, position)).size()).setShowDeleteButton(false).start(WareDetailsActivity.this);
                    }
                });
                wareImgList.setAdapter(adapter);
                wareImgList.setNestedScrollingEnabled(false);
            }
            if (currentWare.getIcon() != null) {
                GlideImageLoader.with(this).load(currentWare.getIcon().getUrl()).circleCrop().into(icon);
            }
            wareSeller.setText(currentWare.getSeller());
            wareIntroduce.setText(currentWare.getSellerDec());
            // The presenter reports the loaded comments back through showComments. increasePv
            // counts this view for the ware.
            mPresenter.loadComments(currentWare.getObjectId());
            mPresenter.increasePv(currentWare.getObjectId());
            // The report entry is wired only here, so it has no handler when no ware was passed.
            wareMore.setOnClickListener(v -> {
                showReportDialog();
            });
        }
    }

    /**
     * Handles the three views given click listeners in WareDetailsActivity_ViewBinding. The
     * message dialog passes its text to submitComment, which ignores empty text and users without
     * a session. The call branch starts a direct call to the ware's phone number only after
     * CALL_PHONE is granted, which is why the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    @OnClick({R.id.back, R.id.ware_message, R.id.ware_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.ware_message:
                new MaterialDialog.Builder(this)
                        .title("给商家留言")
                        .customView(R.layout.custom_view_resume_specialty, false)
                        .positiveText("确定")
                        .negativeText("取消")
                        .positiveColor(getResources().getColor(R.color.red))
                        .onPositive((dialog1, which) -> {
                            EditText editText = dialog1.getCustomView().findViewById(R.id.resume_specialty_edit);
                            String content = editText.getText().toString();
                            submitComment(content);
                        })
                        .show();
                break;
            case R.id.ware_call:
                new RxPermissions(this)
                        .requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentWare.getPhone())));
                            } else {
                                Toast.makeText(this, "您已关闭拨打电话权限，请到设置手动打开APP相关权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread after the capture. It undoes the visibility swap from
     * captureShareImage, closes the loading dialog, and opens the share panel with the saved image
     * path and a fixed title.
     */
    protected void shareImage(String path) {
        // 隐藏二维码的控件
        qrCode.setVisibility(View.GONE);
        liuyan.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("商品分享");
        oks.setImagePath(path);
// 启动分享GUI
        oks.show(this);
    }

    /**
     * Shows each comment's user name and text. The reply and seller name views are shown together
     * only when the comment has a non-empty reply, and both are hidden otherwise.
     */
    public static class WareCommentAdapter extends BaseQuickAdapter<WareComment, BaseViewHolder> {
        int nameViewId = R.id.name;
        int contentViewId = R.id.content;
        int sellerNameViewId = R.id.seller_name;
        int replyViewId = R.id.reply;

        public WareCommentAdapter(@Nullable List<WareComment> data) {
            super(R.layout.item_ware_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WareComment item) {
            bindComment(helper, item);
        }

        protected void bindComment(BaseViewHolder helper, WareComment item) {
            helper.setText(nameViewId, item.getUsername());
            helper.setText(contentViewId, item.getContent());
            if (!TextUtils.isEmpty(item.getReply())) {
                helper.setText(replyViewId, item.getReply());
                helper.setGone(replyViewId, true);
                helper.setGone(sellerNameViewId, true);
            } else {
                helper.setGone(replyViewId, false);
                helper.setGone(sellerNameViewId, false);
            }
        }
    }

    /**
     * Loads each image URL into its row and registers clickViewId as a child click target, which
     * triggers the listener set in initViews.
     */
    public static class WareDetailsImgAdapter extends BaseQuickAdapter<Img, BaseViewHolder> {
        int imageViewId = R.id.ware_detail_img;
        int clickViewId = R.id.ware_detail_view;

        public WareDetailsImgAdapter(List data) {
            super(R.layout.item_ware_details_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Img item) {
            bindImage(helper, item);
        }

        protected void bindImage(BaseViewHolder helper, Img img) {
            ImageView imageView = helper.getView(imageViewId);
            // Images without a URL are hidden and get no click listener.
            int visibility = View.GONE;
            if (!TextUtils.isEmpty(img.getUrl())) {
                visibility = View.VISIBLE;
                GlideImageLoader.with(mContext).load(img.getUrl()).into(imageView);
                helper.addOnClickListener(clickViewId);
            }
            // Visibility is set on every bind, so a recycled row that showed an image is hidden
            // again when it is reused for an item without a URL.
            imageView.setVisibility(visibility);
        }
    }
}
