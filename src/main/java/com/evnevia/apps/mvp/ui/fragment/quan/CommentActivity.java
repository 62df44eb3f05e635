/*
 * Shows one community Record, passed in the launching Intent as a Serializable extra, together
 * with its comments and controls to reply, like and report it. initViews fills the header and
 * picks the body by record type, then asks the presenter to load comments. The presenter answers
 * through the CommentContract.View callbacks, and showComments installs the comment adapter.
 * replyTo is shared state: tapping a comment sets it, and sendComment consumes and clears it.
 * Likes and comments go through the presenter, while a report is saved directly from the report
 * dialog as an AVObject of class "JuBao".
 */
package com.evnevia.apps.mvp.ui.fragment.quan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.R;
import com.evnevia.apps.di.CommentComponent;
import com.evnevia.apps.di.module.CommentModule;
import com.evnevia.apps.application.manager.RecordLikeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.contract.CommentContract;
import com.evnevia.apps.mvp.presenter.CommentPresenter;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.com_icon)
    CircleImageView comIcon;
    @BindView(R.id.com_name)
    TextView comName;
    @BindView(R.id.com_is_top)
    ImageView comIsTop;
    @BindView(R.id.com_time)
    TextView comTime;
    @BindView(R.id.com_content)
    TextView comContent;
    @BindView(R.id.com_img_list)
    RecyclerView comImgList;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.comment_view)
    LinearLayout commentView;


    @BindView(R.id.comment_push_content)
    EditText commentPushContent;

    @BindView(R.id.comment_like)
    ImageView commentLike;

    @BindView(R.id.com_jubao)
    TextView comJubao;

    @BindView(R.id.video)
    JZVideoPlayerStandard comvideo;

    /**
     * The record being shown, read from the "TAG_COMMENT" extra in initViews. It is null when the
     * extra is missing, and then only the back button gets a listener.
     */
    Record record;

    /**
     * Null until showComments runs, so sendComment checks it before appending a comment locally.
     */
    CommunityAdapter.CommentAdapter commentAdapter;

    @BindView(R.id.com_content_web)
    WebView comContentWeb;

    /**
     * Only assigned for TYPE_BASE records that have at least one image.
     */
    CommunityAdapter.CommentImgAdapter commentImgAdapter;

    /**
     * 取出图片组中所有非空的图片地址
     */
    private ArrayList<String> getImageUrls(List<Img> imgList) {
        ArrayList<String> imgUrls = new ArrayList<>();
        for (Img img : imgList) {
            String url = img.getUrl();
            // Images with a null or empty URL are skipped, so the result can be shorter than
            // imgList.
            if (!TextUtils.isEmpty(url)) {
                imgUrls.add(url);
            }
        }
        return imgUrls;
    }

    /**
     * Column count for the image grid: 2 for exactly one image, and 3 otherwise, including a null
     * list. For example, 1 image gives 2 columns and 4 images give 3.
     */
    private int getImgSpanCount(List<Img> imgList) {
        int spanCount = 3;
        if (imgList != null) {
            if (imgList.size() == 1) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
        }

        return spanCount;
    }

    /**
     * Reason chosen in the report dialog, written by the option click listeners and read on
     * submit. Because it is a field, it keeps its value from an earlier dialog.
     */
    String reportTitle;
    /**
     * The five reason views of the report dialog, looked up again and reassigned each time the
     * dialog is opened.
     */
    TextView jubaoOption1, jubaoOption2, jubaoOption3, jubaoOption4, jubaoOption5;

    /**
     * Builds and shows the report dialog, whose custom view holds a free-text field and five
     * reason options. On submit it saves the typed text, the type "社区", the record's object id,
     * the chosen reason as title and, when logged in, the user id.
     */
    private void showReportDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("举报")
                .customView(R.layout.custom_view_jubao, false)
                .positiveText("提交")
                .positiveColor(getResources().getColor(R.color.red))
                .autoDismiss(false)
                .onPositive((MaterialDialog reportDialog, DialogAction which) -> {
                    View customView = reportDialog.getCustomView();
                    EditText editText = customView.findViewById(R.id.resume_specialty_edit);
                    AVObject jubao = new AVObject("JuBao");
                    if (editText.getText() != null) {
                        jubao.put("content", editText.getText().toString());
                    }
                    jubao.put("type", "社区");

                    // record is non-null here, because the report button only gets its listener in
                    // the branch of initViews where record is set.
                    jubao.put("id", record.getObjectId());
                    // If no option has been tapped yet, the title key is left off the saved
                    // object.
                    if (reportTitle != null) {
                        jubao.put("title", reportTitle);
                    }
                    // Reports without a login are still saved, just without a userId.
                    if (UserManager.isLoggedIn()) {
                        jubao.put("userId", UserManager.getUserId());
                    }
                    // The dialog stays open until the save succeeds, so a failed report can be sent again.
                    jubao.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e != null) {
                                e.printStackTrace();
                                Toast.makeText(CommentActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
                            } else {
                                reportDialog.dismiss();
                                Toast.makeText(CommentActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                })
                .show();
        // The options can only be looked up after show(), once the dialog has inflated its custom
        // view.
        jubaoOption1 = (TextView) dialog.findViewById(R.id.jubao_1);
        jubaoOption2 = (TextView) dialog.findViewById(R.id.jubao_2);
        jubaoOption3 = (TextView) dialog.findViewById(R.id.jubao_3);
        jubaoOption4 = (TextView) dialog.findViewById(R.id.jubao_4);
        jubaoOption5 = (TextView) dialog.findViewById(R.id.jubao_5);

        // Each option first resets all five to the plain border and then marks itself. So at most
        // one reason looks selected, and the last tap decides reportTitle.
        jubaoOption1.setOnClickListener((View view) -> {
            resetReportOptions();
            jubaoOption1.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportTitle = "不实信息";
        });

        jubaoOption2.setOnClickListener((View view) -> {
            resetReportOptions();
            jubaoOption2.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportTitle = "信息过期";
        });

        jubaoOption3.setOnClickListener((View view) -> {
            resetReportOptions();
            jubaoOption3.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportTitle = "政治色情";
        });

        jubaoOption4.setOnClickListener((View view) -> {
            resetReportOptions();
            jubaoOption4.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportTitle = "欺诈欺骗";
        });

        jubaoOption5.setOnClickListener((View view) -> {
            resetReportOptions();
            jubaoOption5.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportTitle = "其他";
        });
    }

    /**
     * Puts the unselected background back on all five options; it runs before the tapped option is
     * marked.
     */
    private void resetReportOptions() {
        jubaoOption1.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        jubaoOption2.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        jubaoOption3.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        jubaoOption4.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        jubaoOption5.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    /**
     * The comment being replied to, set when a comment row is tapped; null means a top-level
     * comment. It goes into Comment.createComment and is cleared after each send.
     */
    Comment replyTo;

    /**
     * Sends the typed text as a comment on record, but only with a session and non-empty text.
     * Otherwise nothing changes and replyTo is kept.
     */
    private void sendComment() {
        if (!UserManager.hasSession(this)) {
            return;
        }
        String content = commentPushContent.getText().toString();
        if (!TextUtils.isEmpty(content) && record != null) {
            Comment comment = Comment.createComment(replyTo, content, record.getObjectId());
            mPresenter.submitComment(this, comment, record);

            //重置带着回复的评论
            replyTo = null;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentPushContent.getWindowToken(), 0); //隐藏键盘

            // The comment is appended right after the submit request, without waiting for the
            // presenter's result. If comments haven't loaded yet (adapter null), it is only
            // submitted.
            if (commentAdapter != null) {
                commentAdapter.addData(comment);
            }
            // With the field cleared, another send action does nothing until new text is typed.
            commentPushContent.setText("");
        }
    }

    /**
     * Makes the field focusable first, because requestFocus has no effect on a view that isn't
     * focusable, and then asks the input method to show the keyboard for it.
     */
    public void focusInput(EditText input) {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view given to CommentModule, and injects
        // this activity's fields.
        CommentComponent.builder()
                .initialize(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // A new adapter over the loaded comments replaces any earlier one, so later sends append
        // to this list.
        commentAdapter = new CommunityAdapter.CommentAdapter(comments);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row makes the next send a reply to that comment. replyTo is set, the
                // hint shows "回复" plus the user name, the field is cleared and the keyboard opens.
                Comment comment = (Comment) adapter.getData().get(position);
                replyTo = comment;

                commentPushContent.setHint("回复" + comment.getUsername() + "：");
                commentPushContent.setText("");
                focusInput(commentPushContent);


            }
        });
    }

    @Override
    public void showEmpty() {
        // showEmpty and showError show the comment success and failure toasts.
        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are only logged, never shown to the user.
        Logger.log(message);
    }

    @Override
    public void showError() {
        Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The back button is wired before the record check, so it works even when the record is
        // missing.
        back.setOnClickListener(view -> closeActivity());

        Intent intent = getIntent();
        record = (Record) intent.getSerializableExtra("TAG_COMMENT");

        if (record != null) {
            comContent.setText(record.getContent());
            comName.setText(record.getUserName());
            comTime.setText(DateUtils.toRelativeTime(record.getUpdatedAt()));
            GlideImageLoader.with(this)
                    .load(record.getUserIcon())
                    .placeholder(R.drawable.ic_user)
                    .into(comIcon);
            // The record type picks the body: TYPE_BASE an image grid, TYPE_AD no extra body,
            // TYPE_ADMIN an official post, TYPE_VIDEO a video. CommunityAdapter uses the same four
            // types as item types.
            switch (record.getType()) {
                // Ad records show just the common header: name, time, icon and content.
                case Record.TYPE_AD:
                    break;

                case Record.TYPE_BASE:
                    //初始化图片数据
                    comvideo.setVisibility(View.GONE);
                    comImgList.setVisibility(View.VISIBLE);

                    List<Img> imgList = record.getImgs();
                    // A null or empty image list hides the grid instead of leaving an empty area.
                    if (imgList != null && imgList.size() > 0) {
                        GridLayoutManager layoutManager = new GridLayoutManager(this, getImgSpanCount(record.getImgs()));
                        comImgList.setLayoutManager(layoutManager);
                        //创建并设置Adapter
                        commentImgAdapter = new CommunityAdapter.CommentImgAdapter(record.getImgs(), record.getImgs().size());
                        commentImgAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                            switch (view.getId()) {
                                case R.id.comment_img_view:
                                    List<Img> previewImgs = adapter.getData();
                                    // The preview opens at the tapped position, with deleting
                                    // turned off.
                                    PhotoPreview.builder()
                                            .setPhotos(getImageUrls(previewImgs))
                                            .setCurrentItem(position)
                                            .setShowDeleteButton(false)
                                            .start(CommentActivity.this);
                                    break;
                            }
                        });
                        comImgList.setAdapter(commentImgAdapter);
                        comImgList.setVisibility(View.VISIBLE);
                    } else {
                        comImgList.setVisibility(View.GONE);
                    }
                    break;

                case Record.TYPE_VIDEO:
                    comImgList.setVisibility(View.GONE);
                    // With no video URL, the player keeps its visibility from the layout, and only
                    // the image grid is hidden.
                    if (!TextUtils.isEmpty(record.getVideoUrl())) {
                        comvideo.setVisibility(View.VISIBLE);

                        comvideo.setUp(record.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                        MediaUtils.loadVideoFrame(this, record.getVideoUrl(), comvideo.thumbImageView, 0L);
                    }
                    break;

                case Record.TYPE_ADMIN:
                    // Official posts hide commentView and replace the name and icon with the fixed
                    // official name and a bundled drawable.
                    commentView.setVisibility(View.GONE);
                    comName.setText("社区官方号");
                    GlideImageLoader.with(this)
                            .load(R.drawable.liangcaitt)
                            .into(comIcon);
                    // matches() must cover the whole string; (?s) lets it span line breaks. So the
                    // WebView is used when the content starts with '<' and ends with '>'; any other
                    // content stays in the TextView.
                    if (record.getContent().matches("(?s)<.*?>")) {
                        comContentWeb.setVisibility(View.VISIBLE);
                        comContent.setVisibility(View.GONE);
                        // Every img tag gets a fixed 250px height and full width so pictures fit
                        // the page width. The HTML is handed over as it is, not as a data URL, so
                        // '#' and '%' in it stay text.
                        comContentWeb.loadDataWithBaseURL(null, record.getContent().replace("<img", "<img height=\"250px\"; width=\"100%\""), "text/html", "UTF-8", null);
                    }
                    break;
            }
            //加载接口
            mPresenter.loadComments(record.getObjectId());

            // Only IME_ACTION_SEND sends. The listener returns true for every action, so the
            // editor treats all of them as handled.
            commentPushContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }
                return true;
            });

            commentLike.setOnClickListener((View view) -> {
                if (!UserManager.hasSession(this)) {
                    return;
                }
                // Likes are checked locally through RecordLikeManager before the presenter is
                // called, so a repeated tap only shows a toast. On a new like, the GoodView
                // animation plays over the tapped view.
                if (!RecordLikeManager.create(this).isLiked(record.getObjectId())) {
                    mPresenter.likeRecord(this, record);
                    GoodView mGoodView = new GoodView(this);
                    mGoodView.setImage(R.drawable.ic_like);
                    mGoodView.show(view);
                } else {
                    Toast.makeText(this, "您已经点过赞了", Toast.LENGTH_SHORT).show();
                }
            });

            comJubao.setOnClickListener((View view) -> showReportDialog());
        } else {
            // Without a record the screen stays open but empty, and only the back button responds.
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {

    }

    public void closeActivity() {
        this.finish();
    }


    @Override
    public void onBackPressed() {
        //播放器已处理返回键时不再关闭页面
        if (JZVideoPlayer.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops video playback whenever the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
