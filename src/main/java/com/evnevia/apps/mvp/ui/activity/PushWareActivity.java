/*
 * Lets the user create a ware listing or edit an existing one: title, contact, phone, description
 * and a grid of pictures, saved as an AVObject of class Ware. initViews picks the mode from the
 * "data" intent extra, either filling the form from that object or prefilling contact and phone
 * from the seller loader. The input dialogs write into the shared Ware model, and the pictures
 * live in pushImgs, mirrored by the adapter with an add button after them. Submitting shows a
 * progress dialog and passes pushImgs to the presenter; showImages then stores the uploaded Img
 * list and saveWare fills in and saves the object.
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
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.SaveCallback;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.di.PushWareComponent;
import com.evnevia.apps.di.module.PushWareModule;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.PushImg;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.mvp.contract.PushWareContract;
import com.evnevia.apps.mvp.presenter.PushWarePresenter;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PushWareActivity extends BaseActivity<PushWarePresenter> implements PushWareContract.View {
    @BindView(R.id.push_ware_back)
    ImageView pushWareBack;
    @BindView(R.id.push_ware_title)
    TextView pushWareTitle;
    @BindView(R.id.push_ware_delete)
    LinearLayout pushWareDelete;
    @BindView(R.id.push_ware_name)
    TextView pushWareName;
    @BindView(R.id.push_ware_name_view)
    RelativeLayout pushWareNameView;
    @BindView(R.id.push_ware_gm)
    TextView pushWareGm;
    @BindView(R.id.push_ware_gm_view)
    RelativeLayout pushWareGmView;
    @BindView(R.id.push_ware_phone)
    TextView pushWarePhone;
    @BindView(R.id.push_ware_phone_view)
    RelativeLayout pushWarePhoneView;
    @BindView(R.id.push_ware_content_view)
    EditText pushWareContentView;
    @BindView(R.id.push_ware_imgs)
    RecyclerView pushWareImgs;
    @BindView(R.id.push_ware_push)
    TextView pushWarePush;

    /**
     * Pictures in display order, without the add button. Indexes match the adapter's, because
     * every list given to the adapter ends with the add button.
     */
    List<PushImg> pushImgs = new ArrayList<>();
    PushImgAdapter imgAdapter;
    /**
     * Upload progress dialog, set by submitWare and read by showProgress, showFileError and
     * showImages.
     */
    MaterialDialog dialog;
    /**
     * Form model that the dialogs write into; showWare replaces it with one built from the edited
     * object. For a new ware, seller and phone stay null unless the user edits them, so saveWare
     * falls back to the seller record.
     */
    Ware ware = new Ware();
    /**
     * Object being edited, or null for a new ware until saveWare creates it.
     */
    AVObject wareObject;
@BindView(R.id.ware_tips_text)
TextView wareTipsText;
@BindView(R.id.ware_tips_clear)
ImageView wareTipsClear;
@BindView(R.id.ware_tips)
RelativeLayout wareTips;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_push_ware;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initImgList();
        // An edited ware shows its own contact and phone; only a new ware gets the seller defaults.
        wareObject = getIntent().getParcelableExtra("data");
        if (wareObject != null) {
            showWare(wareObject);

        } else {
            loadSeller();
        }
    }





    /**
     * Switches the page to edit mode and copies the object's fields into the form. Existing
     * pictures go into pushImgs with their Img attached. The adapter gets a copy of that list plus
     * a trailing add button, which keeps the two lists index-aligned.
     */
    private void showWare(AVObject wareObject) {
        ware=new Ware(wareObject);
        pushWareTitle.setText("编辑商品");
        pushWarePush.setText("更新商品");
        pushWareName.setText(ware.getTitle());
        pushWareGm.setText(ware.getSeller());
        pushWarePhone.setText(ware.getPhone());
        pushWareContentView.setText(ware.getContent());
        pushWareDelete.setVisibility(View.VISIBLE);
        if (ware.getImgs() != null) {
            for (Img img : ware.getImgs()) {
                pushImgs.add(PushImg.createPushImg(img.getUrl(), img));
            }
            List<PushImg> imgs = new ArrayList<>(pushImgs);
            imgs.add(PushImg.createPushImg(null));
            imgAdapter.setNewData(imgs);

        }

    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        PushWareComponent.builder().initialize(appComponent).pushWareModule(new PushWareModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the URL list for the preview and skips the add button by its item type. Because the
     * add button is last, a preview position equals the adapter position.
     */
    private ArrayList<String> collectImgUrls(List<PushImg> data) {
        ArrayList<String> urls = new ArrayList<>();

        for (PushImg pushImg : data) {
            if (pushImg.getItemType() == PushImgAdapter.IMG_ITEM) urls.add(pushImg.getUrl());
        }
        return urls;
    }


    @OnClick({R.id.push_ware_back, R.id.push_ware_name_view, R.id.push_ware_gm_view, R.id.push_ware_phone_view, R.id.push_ware_push, R.id.push_ware_delete, R.id.push_ware_content_view})
    public void onClick(View view) {
        MaterialDialog.Builder builder;
        switch (view.getId()) {

            case R.id.push_ware_back:
                finishPage();
                break;


            case R.id.push_ware_name_view:
                builder = new MaterialDialog.Builder(this)
                        .title("商品标题")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .cancelable(false)
                        .positiveColor(getResources().getColor(R.color.red));
                // Empty input still clears the shown title but keeps the model's earlier title,
                // and the model's title is what saveWare writes.
                builder.input("请输入商品标题", pushWareName.getText(), (dialog1, sequence) -> {
                    pushWareName.setText(sequence);
                    if (!TextUtils.isEmpty(sequence)) ware.setTitle(sequence.toString());

                }).show();


                break;
            case R.id.push_ware_gm_view:
                builder = new MaterialDialog.Builder(this)
                        .title("联系人")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .cancelable(false)
                        .positiveColor(getResources().getColor(R.color.red));
                builder.input("请输入联系人", pushWareGm.getText(), (dialog1, sequence) -> {
                    pushWareGm.setText(sequence);
                    if (!TextUtils.isEmpty(sequence)) ware.setSeller(sequence.toString());

                }).show();

                break;
            case R.id.push_ware_phone_view:
                builder = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("联系电话")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveColor(getResources().getColor(R.color.red));
                builder.input("请输入您的联系电话", pushWarePhone.getText(), (dialog1, s) -> {
                    // Accepts only 8 or 11 characters. "12345678" is stored; "1234567" keeps the
                    // old phone and shows a toast.
                    if (!TextUtils.isEmpty(s) && (s.length() == 11 || s.length() == 8)) {
                        pushWarePhone.setText(s);
                        ware.setPhone(s.toString());
                    } else {
                        Toast.makeText(PushWareActivity.this, "电话号码格式错误，请重新输入", Toast.LENGTH_SHORT).show();
                    }

                }).show();
                break;

            case R.id.push_ware_push:
                submitWare();
                break;

            case R.id.push_ware_delete:
                // Asks for confirmation before deleting, since the delete cannot be undone.
                new MaterialDialog.Builder(this)
                        .title("是否删除该商品？删除后无法恢复")
                        .positiveText("确定删除")
                        .positiveColor(getResources().getColor(R.color.red))
                        .negativeText("取消")
                        .onPositive((dialog1, which) -> {
                            deleteWare();
                        })
                        .show();
                break;

        }
    }

    /**
     * Removes wareObject in the background. On success it closes the page; on failure it shows the
     * message mapped from the error code. It needs wareObject to be set, as in edit mode.
     */
    private void deleteWare() {
        wareObject.deleteInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    showMessage("删除商品成功");
                    finishPage();
                } else {
                    showMessage(ErrorMessages.getMessage(e.getCode(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        });

    }

    private void submitWare() {
        // Stops on an empty description, before any picture is uploaded.
        if (TextUtils.isEmpty(pushWareContentView.getText())) {
            Toast.makeText(this, "客官写点商品描述吧~", Toast.LENGTH_SHORT).show();
            return;
        }

        MaterialDialog.Builder builder;
        // With pictures, shows a bar from 0 to 100 whose title counts the pictures, e.g. (1／3) for
        // three. Without pictures, it shows an indeterminate spinner.
        if (pushImgs.size() > 0) builder = new MaterialDialog.Builder(this).title("上传图片（1／" + pushImgs.size() + ")").progress(false, 100, true).cancelable(false);
        else builder = new MaterialDialog.Builder(this).title("发布中").cancelable(false).progress(true, 0);


        // dialog has to be assigned before pushImages runs, because showProgress and showFileError
        // use it without a null check.
        dialog = builder.show();
        mPresenter.pushImages(pushImgs);

    }

    /**
     * Shows the picture number and its percent. For example, index 2 of 3 pictures at 40 shows
     * (2／3) and a bar at 40.
     */
    @Override
    public void showProgress(int index, Integer percent) {

        dialog.setTitle("上传图片（" + index + "／" + pushImgs.size() + ")");
        dialog.setProgress(percent);
    }

    /**
     * Closes the progress dialog and reports the failure. The form and pushImgs are kept, so the
     * user can submit again.
     */
    @Override
    public void showFileError(FileNotFoundException e) {
        dialog.dismiss();
        new MaterialDialog.Builder(this)
                .title("上传图片失败，请重试")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.red))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // photos chosen in the picker
            case PhotoPicker.REQUEST_CODE:
                // Appends each picked path to pushImgs, then rebuilds the adapter list from it
                // with the add button last.
                if (resultCode == RESULT_OK && data != null) {
                    List<String> files = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    for (String file : files) {
                        pushImgs.add(PushImg.createPushImg(file));
                    }
                    List<PushImg> imgs = new ArrayList<>();
                    imgs.addAll(pushImgs);
                    imgs.add(PushImg.createPushImg(null));
                    imgAdapter.setNewData(imgs);
                }
        }
    }

    /**
     * Last step of the upload: closes the progress dialog, replaces the model's pictures with the
     * uploaded Img list and saves the ware.
     */
    @Override
    public void showImages(List<Img> imgs) {
        if (dialog != null) dialog.dismiss();
        ware.setImgs(imgs);
        saveWare();

    }

    /**
     * Writes the form into wareObject and saves it. For a new ware the first call only creates the
     * object and calls itself again, so the fill-and-save branch runs once.
     */
    public void saveWare() {

        if (wareObject != null) {
            wareObject.put("content", pushWareContentView.getText().toString());
            wareObject.put("title", ware.getTitle());
            wareObject.put("imgs", ware.getImgs());

            // Anyone may read the ware, but only the current user may write it.
            AVACL acl = new AVACL();
            acl.setPublicReadAccess(true);
            acl.setWriteAccess(AVUser.getCurrentUser(), true);
            wareObject.setACL(acl);
            // The seller record is fetched at save time to link sellerId, icon and seller
            // description to the ware.
            SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
                @Override
                public void onSuccess(SQBean result) {
                    wareObject.put("sellerId", result.getObjectId());
                    // Values the user typed win; otherwise the seller record's name and phone are
                    // used.
                    wareObject.put("seller", ware.getSeller() != null ? ware.getSeller() : result.getGmName());
                    wareObject.put("phone", ware.getPhone() != null ? ware.getPhone() : result.getGmPhone());
                    wareObject.put("icon", result.getIcon());
                    wareObject.put("sellerDec", result.getDec());
                    wareObject.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e == null) {
                                showMessage("提交成功");
                                finishPage();
                            } else {
                                showMessage(ErrorMessages.getMessage(e.getCode(), e.getMessage()));
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onFailure() {
                    // The object stays unsaved and the page stays open.
                    showMessage("提交失败");
                }
            });


        } else {
            // new ware: create the object first, then fill and save it
            wareObject = new AVObject("Ware");
            saveWare();

        }
    }




    public void finishPage() {
        finish();
    }

    /**
     * Allows at most 9 photos per picking session; the result comes back in onActivityResult under
     * PhotoPicker.REQUEST_CODE.
     */
    private void openPicker() {
        PhotoPicker.builder()
                .setPhotoCount(9)
                .start(this);
    }

    @SuppressLint("CheckResult")
    private void initImgList() {
        // Four columns, to match the quarter-width cells that the adapter sizes.
        pushWareImgs.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new PushImgAdapter(new ArrayList<>());
        pushWareImgs.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img:
                    List<PushImg> data = adapter.getData();
                    // The add button needs write-storage permission before the picker opens. Any
                    // other item opens the preview at the tapped position.
                    if (data.get(position).getItemType() == PushImgAdapter.ADD_BTN) {
                        RxPermissions rxPermissions = new RxPermissions(this);
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        openPicker();
                                    } else {
                                        Toast.makeText(this, "您已关闭APP文件读写权限，请到设置手动打开APP相关权限", Toast.LENGTH_SHORT).show();
                                    }
                                });


                    } else {
                        PhotoPreview.builder()
                                .setPhotos(collectImgUrls(data))
                                .setCurrentItem(position)
                                .setShowDeleteButton(false)
                                .start(this);
                    }
                    break;
                // Removes the same index from the adapter and from pushImgs. This works because
                // only picture items register the close click, and they all come before the add
                // button.
                case R.id.close:
                    imgAdapter.remove(position);
                    pushImgs.remove(position);
                    break;
            }
        });
    }

    /**
     * Shows the two item types. The constructor seeds an add button, so an empty form still offers
     * one.
     */
    public static class PushImgAdapter extends BaseMultiItemQuickAdapter {
        private int imgItemId = R.id.img;
        private int imgViewId = R.id.img_view;


        private static final int ADD_BTN = 1;
        private static final int IMG_ITEM = 0;

        public PushImgAdapter(List data) {
            super(data);
            addItemType(IMG_ITEM, R.layout.item_push_img);
            addItemType(ADD_BTN, R.layout.item_push_img_add);
            this.addData(PushImg.createPushImg(null));
        }


        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindImgItem(helper, (PushImg) item);
        }

        protected void bindImgItem(BaseViewHolder helper, PushImg item) {
            RelativeLayout imgView = helper.getView(imgViewId);
            ImageView img = helper.getView(imgItemId);

            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Reads the screen width in pixels through an Activity cast, so the adapter needs an
            // Activity as its context.
            int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();


            helper.addOnClickListener(imgItemId);
            switch (helper.getItemViewType()) {

                case IMG_ITEM:
                    // Each picture cell is a square a quarter of the screen wide, e.g. 270 by 270
                    // on a screen 1080 wide. The size goes on the container.
                    imgParams.width = width / 4;
                    imgParams.height = width / 4;
                    helper.addOnClickListener(R.id.close);
                    imgView.setLayoutParams(imgParams);

                    if (item != null) {
                        GlideImageLoader.with(mContext)
                                .load(item.getUrl())
                                .into(img);
                    }

                    break;
                case ADD_BTN:
                    // The add button is 10dp smaller than a picture cell in each direction, and
                    // the size goes on the image rather than the container.
                    imgParams.width = width / 4 - DisplayUtils.dip2px(mContext, 10);
                    imgParams.height = width / 4 - DisplayUtils.dip2px(mContext, 10);
                    img.setLayoutParams(imgParams);
                     break;
            }

        }

    }


    /**
     * Prefills only the contact and phone text views, not the Ware model. On failure the fields
     * are left empty.
     */
    private void loadSeller() {
        SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
            @Override
            public void onSuccess(SQBean result) {
                pushWareGm.setText(result.getGmName());
                pushWarePhone.setText(result.getGmPhone());
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
