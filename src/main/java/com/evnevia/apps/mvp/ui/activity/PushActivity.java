/*
 * Composes and publishes a community post made of text plus either picked images or one video,
 * with a chosen column and optional anonymity. Pick results come back through onActivityResult,
 * which sets mediaType and fills selectedImgs or videoPath. The publish button then routes on
 * mediaType to publishImages or publishVideo, which open progressDialog and start an upload on the
 * presenter. The presenter reports progress through showProgress and showCount, failures through
 * showFileError, and finished uploads through showImages or showMessage; those two build a Record
 * and call publish, and onPublishSuccess closes the screen and posts the column on the event bus.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZVideoPlayer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.di.PushComponent;
import com.evnevia.apps.di.module.PushModule;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.PushImg;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.contract.PushContract;
import com.evnevia.apps.mvp.presenter.PushPresenter;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PushActivity extends BaseActivity<PushPresenter> implements PushContract.View {

    /**
     * Created by the publish methods and updated or dismissed by the presenter callbacks. The
     * progress callbacks read it without a null check, so they need a publish call first.
     */
    MaterialDialog progressDialog;
    /**
     * Held so each pick action and the close button can dismiss the bottom menu.
     */
    MaterialDialog bottomDialog;
    /**
     * Path of the picked video. It stays null until a non-empty video selection returns, and
     * publishVideo passes it to uploadFile as is.
     */
    String videoPath;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.imgs)
    RecyclerView imgs;
    @BindView(R.id.push_class)
    TextView pushClass;
    @BindView(R.id.push_class_view)
    RelativeLayout pushClassView;
    @BindView(R.id.anonymous)
    SwitchCompat anonymous;
    @BindView(R.id.anonymous_view)
    RelativeLayout anonymousView;
    @BindView(R.id.treaty)
    TextView treaty;
    @BindView(R.id.push_content)
    EditText pushContent;
    @BindView(R.id.video)
    JZVideoPlayerStandard video;

    // column of the record: CLASS_ZX or CLASS_SHFX, chosen in the column dialog
    int clazz = Record.CLASS_SHFX;

    /**
     * Mirrors the anonymous switch through its listener and is read when the Record is built.
     */
    boolean isAnonymous = false;
    /**
     * Every image picked so far, in display order. Each picker result appends to it, and its
     * indices match the adapter positions because the adapter shows these entries followed by one
     * trailing entry made from a null url.
     */
    List<PushImg> selectedImgs = new ArrayList<>();
    // the type of record being composed: TYPE_BASE for images, TYPE_VIDEO for a video
    int mediaType = Record.TYPE_BASE;

    /**
     * Keeps only type-0 entries, the real images, so the trailing null-url entry never reaches the
     * preview. Since images come before that entry, an adapter position indexes this list
     * directly.
     */
    private ArrayList<String> collectImgUrls(List<PushImg> data) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (PushImg pushImg : data) {
            if (pushImg.getItemType() == 0)
                arrayList.add(pushImg.getUrl());
        }
        return arrayList;
    }

    /**
     * Grid adapter with two item types: 0 for a picked image with a close button, 1 for the tile
     * that leads to the pick menu. The constructor appends one entry made from a null url, so the
     * grid shows that entry before the first pick.
     */
    public static class PushImgAdapter extends BaseMultiItemQuickAdapter {

        private int imgId = R.id.img;
        private int imgViewId = R.id.img_view;

        public PushImgAdapter(List data) {
            super(data);
            addItemType(0, R.layout.item_push_img);
            addItemType(1, R.layout.item_push_img_add);

            addData(PushImg.createPushImg(null));
        }

        /**
         * Sizes each cell from the screen width split over the four grid columns. On a 1080px wide
         * screen an image cell's container is 270 by 270px. The type-1 image view is 270px minus
         * 10dp in each dimension, e.g. 240 by 240px at a density of 3. Both types register clicks
         * on the image view, and only type 0 also registers the close button.
         */
        protected void bindImg(BaseViewHolder helper, PushImg pushImg) {
            RelativeLayout imgView = helper.getView(imgViewId);
            ImageView img = helper.getView(imgId);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();


            helper.addOnClickListener(imgId);
            switch (helper.getItemViewType()) {
                case 0:
                    params.width = params.height = width / 4;
                    helper.addOnClickListener(R.id.close);
                    imgView.setLayoutParams(params);

                    if (pushImg != null)
                        GlideImageLoader.with(mContext).load(pushImg.getUrl()).into(img);
                    break;
                case 1:
                    width = width / 4;
                    params.width = width - DisplayUtils.dip2px(mContext, 10.0F);
                    params.height = width - DisplayUtils.dip2px(mContext, 10.0F);
                    img.setLayoutParams(params);
                    break;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindImg(helper, (PushImg) item);
        }

    }

    /**
     * Sets up a four-column grid over a fresh adapter and routes child clicks. Tapping the type-1
     * tile asks for storage permission before the pick menu, tapping an image previews all images
     * starting at it, and close removes that image.
     */
    @SuppressLint("CheckResult")
    private void initImgList() {
        imgs.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new PushImgAdapter(new ArrayList());
        imgs.setAdapter(imgAdapter);

        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img:
                    List<PushImg> data = adapter.getData();
                    if (data.get(position).getItemType() == 1) {
                        // requestEach emits a result for the one permission requested; the menu
                        // opens only if it is granted, otherwise a toast points the user to system
                        // settings.
                        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                            if (permission.granted)
                                showPickMenu();
                            else
                                Toast.makeText(this, "您已关闭APP文件读写权限，请到设置手动打开APP相关权限", Toast.LENGTH_SHORT).show();
                        });
                    } else {
                        // The preview opens at the tapped position without a delete button, so
                        // images are removed only through close in the grid.
                        PhotoPreview.builder().setPhotos(collectImgUrls(data)).setCurrentItem(position).setShowDeleteButton(false).start(this);
                    }
                    break;

                case R.id.close:
                    // Removes the same index from the adapter and from selectedImgs. This works
                    // because the adapter holds its own list of selectedImgs plus the trailing
                    // entry; removing from only one would throw off later removals and the
                    // uploaded set.
                    imgAdapter.remove(position);
                    selectedImgs.remove(position);
                    break;
            }

        });
        anonymous.setOnCheckedChangeListener((buttonView, isChecked) -> isAnonymous = isChecked);

    }

    /**
     * Shows a non-cancelable dialog, so it closes only through one of its three actions.
     */
    private void showPickMenu() {
        bottomDialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .customView(R.layout.push_chose, false)
                .show();
        // Gravity and size are applied to the shown dialog's window, pinning it to the bottom at
        // full width instead of the default centered layout.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        TextView pickVideo = bottomDialog.getCustomView().findViewById(R.id.up_video);
        TextView pickImg = bottomDialog.getCustomView().findViewById(R.id.up_img);
        TextView close = bottomDialog.getCustomView().findViewById(R.id.up_close);
        pickVideo.setOnClickListener(v -> pickVideo());
        pickImg.setOnClickListener(v -> pickImages());
        close.setOnClickListener(v -> bottomDialog.dismiss());


    }

    private void pickImages() {
        bottomDialog.dismiss();
        // Allows up to 9 images per pick.
        PhotoPicker.builder().setPhotoCount(9).start(this);
    }

    /**
     * Limits the pick to exactly one video between 3 and 60 seconds long, in a 4-column gallery
     * that also offers the camera.
     */
    private void pickVideo() {
        bottomDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .minimumCompressSize(100)
                .videoMaxSecond(60)
                .videoMinSecond(3)
                .forResult(188);// request code handled in onActivityResult
    }

    /**
     * Created in initImgList, so initViews must run before any click or picker result uses it.
     */
    PushImgAdapter imgAdapter;

    /**
     * Back and treaty build dialogs, the column row builds a two-item chooser, and push starts the
     * upload path for the current media type. Branches that need a dialog leave it in builder, and
     * it is shown once after the switch.
     */
    @OnClick({R.id.back, R.id.push_class_view, R.id.anonymous_view, R.id.push, R.id.treaty})
    public void onClick(View view) {
        MaterialDialog.Builder builder = null;
        switch (view.getId()) {
            case R.id.back:
                builder = new MaterialDialog.Builder(this).title("是否退出编辑")
                        .positiveText("退出").positiveColor(getResources().getColor(R.color.red))
                        .negativeText("取消").onPositive((dialog, which) -> finishActivity());
                break;

            case R.id.push_class_view:
                builder = new MaterialDialog.Builder(this)
                        .title("发布栏目").items(new CharSequence[]{"行业资讯", "生活分享"})
                        .itemsCallback((dialog, itemView, which, text) -> {
                            pushClass.setText(text);
                            int clazz = Record.CLASS_ZX;
                            switch (which) {
                                case 1:
                                    clazz = Record.CLASS_SHFX;
                                    break;
                            }
                            PushActivity.this.clazz = clazz;
                        });
                break;

            case R.id.anonymous_view:

                break;

            case R.id.push:
                // mediaType is set in onActivityResult. Its default of TYPE_BASE sends a text-only
                // post through the image path with an empty list.
                switch (mediaType) {
                    case Record.TYPE_BASE:
                        publishImages();
                        break;
                    case Record.TYPE_VIDEO:
                        publishVideo();
                        break;
                }

                break;

            case R.id.treaty:
                builder = new MaterialDialog.Builder(this).title("知行社区管理规范").content(R.string.user_agreement);
                break;
        }

        if (builder != null)
            builder.show();
    }

    /**
     * Refuses empty text. With a video path the dialog is a determinate 0 to 100 bar; without one
     * it is an indeterminate spinner, and uploadFile is still called with the null path.
     */
    private void publishVideo() {
        if (TextUtils.isEmpty(pushContent.getText())) {
            Toast.makeText(this, "先说点什么再发布吧～", Toast.LENGTH_SHORT).show();
            return;
        }

        MaterialDialog.Builder builder;
        if (!TextUtils.isEmpty(videoPath))
            builder = new MaterialDialog.Builder(this).title("上传视频，请稍等").progress(false, 100, true);
        else
            builder = new MaterialDialog.Builder(this).title("发布中").progress(true, 0);

        progressDialog = builder.show();
        mPresenter.uploadFile(videoPath);
    }

    /**
     * Refuses empty text. With images, the dialog starts titled with 1 over the total, e.g. 3
     * images give 1／3, plus a 0 to 100 bar that showProgress advances. With none, it shows an
     * indeterminate spinner while pushImages receives the empty list.
     */
    private void publishImages() {
        if (TextUtils.isEmpty(pushContent.getText())) {
            Toast.makeText(this, "先说点什么再发布吧～", Toast.LENGTH_SHORT).show();
            return;
        }

        MaterialDialog.Builder builder;
        if (selectedImgs.size() > 0)
            builder = new MaterialDialog.Builder(this).title("上传图片（1／" + selectedImgs.size() + ")").progress(false, 100, true);
        else
            builder = new MaterialDialog.Builder(this).title("发布中").progress(true, 0);

        progressDialog = builder.show();
        mPresenter.pushImages(selectedImgs);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_push;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the push component from the app-wide component and a module holding this view,
        // then injects this activity to set mPresenter.
        PushComponent.builder().initialize(appComponent).pushModule(new PushModule(this)).build().inject(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPublishSuccess() {
        // finish only schedules the close, so the event still posts. It carries the published
        // column under the TAG_Refresh tag, so subscribers to that tag can reload that column.
        finishActivity();
        EventBus.getDefault().post(clazz, "TAG_Refresh");
    }

    /**
     * Assumes progressDialog was created by a publish call. The title shows the current image over
     * the total, e.g. index 2 of 3 gives "（2／3)".
     */
    @Override
    public void showProgress(int index, Integer percent) {
        progressDialog.setTitle("上传图片（" + index + "／" + selectedImgs.size() + ")");
        progressDialog.setProgress(percent);
    }

    @Override
    public void showFileError(FileNotFoundException e) {
        // Closes the progress dialog and shows a one-button failure notice whose wording depends
        // on mediaType. No draft state is changed, so publishing can be retried.
        progressDialog.dismiss();
        new MaterialDialog.Builder(this).title(mediaType == Record.TYPE_VIDEO ? "上传视频失败，请重试" : "上传图片失败，请重试").positiveText("确定")
                .positiveColor(getResources().getColor(R.color.red)).show();
    }

    @Override
    public void showCount(Integer percent) {
        // Moves only the bar and leaves the title as the publish call set it.
        progressDialog.setProgress(percent);
    }

    /**
     * Receives the uploaded video's URL and builds the video record. It then publishes with the
     * current column, text and anonymity.
     */
    @Override
    public void showMessage(String videoUrl) {
        if (progressDialog != null)
            progressDialog.dismiss();

        Record record = Record.createVideoRecord(videoUrl);
        record.setClazz(clazz);
        record.setContent(pushContent.getText().toString());
        // Anonymity only changes this record: it replaces the user name with a fixed label and
        // clears the icon.
        if (isAnonymous) {
            record.setUserName("匿名用户");
            record.setUserIcon(null);
        }

        mPresenter.publish(record);
    }

    @Override
    public void showImages(List<Img> images) {
        if (progressDialog != null)
            progressDialog.dismiss();

        // Same steps as showMessage, but the uploaded Img list becomes an image record before
        // publishing.
        Record record = Record.createImgRecord(images);
        record.setClazz(clazz);
        record.setContent(pushContent.getText().toString());
        if (isAnonymous) {
            record.setUserName("匿名用户");
            record.setUserIcon(null);
        }
        mPresenter.publish(record);
    }

    public void showToast(@NonNull String message) {
        Logger.log(message);
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initImgList();
    }

    /**
     * Ignores results that are not RESULT_OK. A photo pick switches to image mode, appends the new
     * paths to selectedImgs and gives the adapter a fresh list of all images plus a trailing
     * null-url entry. A video pick switches to video mode and prepares the player.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        mediaType = Record.TYPE_BASE;
                        video.setVisibility(View.GONE);
                        imgs.setVisibility(View.VISIBLE);

                        ArrayList<String> imgUrls = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        for (String url : imgUrls) {
                            selectedImgs.add(PushImg.createPushImg(url));
                        }
                        // A separate list is handed over so adapter removals do not change
                        // selectedImgs directly; the close handler removes from both.
                        List<PushImg> urls = new ArrayList<>();
                        urls.addAll(selectedImgs);
                        urls.add(PushImg.createPushImg(null));
                        imgAdapter.setNewData(urls);
                    }
                    break;
                case 188:
                    if (data != null) {
                        // Switches to video mode even if the selection is empty, in which case
                        // videoPath keeps any earlier value. selectedImgs stays populated but is
                        // unused while mediaType is TYPE_VIDEO.
                        mediaType = Record.TYPE_VIDEO;
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        video.setVisibility(View.VISIBLE);
                        imgs.setVisibility(View.GONE);

                        if (selectList.size() > 0) {
                            LocalMedia media = selectList.get(0);
                            // Loads the local file into the player and uses a frame taken from
                            // that file as its thumbnail.
                            video.setUp(media.getPath(), 0, "");
                            GlideImageLoader.with(this).load(MediaUtils.getVideoFrame(media.getPath(), 1000000L)).into(video.thumbImageView);
                            videoPath = media.getPath();
                        }
                        break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player react to the key first, then always asks before leaving. super is not
        // called, so the screen closes only through the dialog's exit action.
        JZVideoPlayer.backPress();
        new MaterialDialog.Builder(this).title("是否退出编辑")
                .positiveText("退出").positiveColor(getResources().getColor(R.color.red))
                .negativeText("取消").onPositive((dialog, which) -> finishActivity())
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
