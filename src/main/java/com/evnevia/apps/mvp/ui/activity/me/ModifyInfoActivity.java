/*
 * Shows the cached user's nickname, avatar, introduction and username, and lets the user edit the
 * first three. Nickname and introduction edits go through input dialogs and are written at once to
 * the label and to UserManager. A new avatar comes from PhotoPicker through onActivityResult,
 * which shows the picked file, opens a progress dialog and asks the presenter to upload it. The
 * presenter then reports through showCount for progress, showImage on success or showError on
 * failure, and all three use the uploadDialog field set in onActivityResult, so they rely on an
 * upload having been started first.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.di.ModifyInfoComponent;
import com.evnevia.apps.di.module.ModifyInfoModule;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.evnevia.apps.mvp.presenter.ModifyInfoPresenter;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ModifyInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyInfoContract.View {

    @BindView(R.id.me_back)
    ImageView meBack;
    @BindView(R.id.me_icon)
    CircleImageView meIcon;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_introduction)
    TextView meIntroduction;
    @BindView(R.id.me_phone)
    TextView mePhone;
    @BindView(R.id.me_icon_view)
    RelativeLayout meIconView;
    @BindView(R.id.me_name_view)
    RelativeLayout meNameView;
    @BindView(R.id.me_introduction_view)
    RelativeLayout meIntroductionView;

    /**
     * Progress dialog for the current avatar upload; null until the first pick reaches
     * onActivityResult, and replaced by a new dialog on each later pick.
     */
    MaterialDialog uploadDialog;
    /**
     * User snapshot taken in initViews; the edit dialogs prefill their text from it, and this
     * class never writes edits back into it.
     */
    User user;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstance) {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstance) {
        meBack.setOnClickListener(v -> close());
        // Read once here; every label on the screen is filled from this one object.
        user = UserManager.getCachedUser();
        meName.setText(user.getNickname());
        // load avatar
        GlideImageLoader.with(this)
                .load(user.getIcon().getUrl())
                .placeholder(R.drawable.ic_user)
                .into(meIcon);
        meIntroduction.setText(user.getIntroduction());
        // The phone row shows the account's username field.
        mePhone.setText(user.getUsername());
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        ModifyInfoComponent.builder()
                .initialize(appComponent)
                .modifyInfoModule(new ModifyInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showImage(Img img) {
        // Closes the progress dialog, then stores the uploaded Img through UserManager; the avatar
        // view already shows the picked file, so it is not reloaded here.
        uploadDialog.dismiss();
        UserManager.create(this).updateIcon(img);
    }

    @Override
    public void showError(Exception e) {
        // The avatar view keeps showing the locally picked photo after a failed upload; the alert
        // cannot be cancelled and offers only the positive button.
        uploadDialog.dismiss();
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .title("上传头像失败，请重试")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.red))
                .show();
    }

    @Override
    public void showCount(Integer total) {
        // The bar's maximum is 100 from the builder in onActivityResult, so total is read as a
        // value out of 100; for example, 40 puts the bar at 40 of 100.
        uploadDialog.setTitle("上传头像");
        uploadDialog.setProgress(total);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void close() {
        finish();
    }

    /**
     * Left empty because upload progress is shown and closed through uploadDialog instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with the photo picker's request code is handled; a cancelled pick or
        // any other code is ignored.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                // Only the first path is used, which matches the single-photo limit set when the
                // picker was started.
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos != null && !TextUtils.isEmpty(photos.get(0))) {
                    // Shows the picked file right away from its local path, before the upload
                    // finishes.
                    GlideImageLoader.with(this).load(photos.get(0)).into(meIcon);
                    // Determinate bar with a maximum of 100; it cannot be cancelled, so it stays
                    // up until showImage or showError dismisses it.
                    uploadDialog = new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .title("上传头像")
                            .progress(false, 100, true)
                            .show();
                    // Started after the dialog exists, since a file error calls showError at once.
                    mPresenter.uploadIcon(photos.get(0));
                }
            }
        }
    }

    /**
     * One handler serves all three rows and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.me_icon_view, R.id.me_name_view, R.id.me_introduction_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_icon_view:
                // Asks for exactly one photo; the result comes back in onActivityResult with
                // PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(this);
                break;
            case R.id.me_name_view:
                // Input dialog prefilled with the snapshot's nickname; the callback runs when the
                // user confirms.
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("昵称(最多八个字符)")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入您的昵称", user.getNickname(), (dialog, input) -> {
                            // Empty input is ignored; text of up to 8 chars updates both the label
                            // and UserManager, while 9 or more shows a toast and changes nothing.
                            // The length is counted in Java chars, so a character outside the BMP
                            // counts as two.
                            if (!TextUtils.isEmpty(input)) {
                                if (input.length() <= 8) {
                                    meName.setText(input);
                                    UserManager.create(this).updateNickname(input.toString());
                                } else {
                                    showMessage("昵称长度超过限制");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.me_introduction_view:
                // Same flow as the nickname dialog, prefilled from the snapshot's introduction,
                // with a limit of 20 chars.
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("个性签名(最多二十字)")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入您的个性签名", user.getIntroduction(), (dialog, input) -> {
                            // Non-empty text of at most twenty chars is shown and saved; empty
                            // input leaves the introduction unchanged.
                            if (!TextUtils.isEmpty(input)) {
                                if (input.length() <= 20) {
                                    meIntroduction.setText(input);
                                    UserManager.create(this).updateIntroduction(input.toString());
                                } else {
                                    // For example, 21 chars land here, and neither the label nor
                                    // the saved value changes.
                                    showMessage("个性签名长度超过限制");
                                }
                            }
                        })
                        .show();
                break;
        }
    }
}
