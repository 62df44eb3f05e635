/*
 * Edits and submits a company profile held in one SQBean, which the input dialogs, option pickers
 * and image uploads write into. showSq replaces that bean wholesale when an existing record is
 * loaded. Text rows open a MaterialDialog whose callback updates both the label and the bean; the
 * two pickers do the same for size and monthly output. Images go through PhotoPicker, come back in
 * onActivityResult and are uploaded by the presenter; onIconUploaded and onLicenseUploaded store
 * the returned AVFile. Submitting checks the required fields, sets the state to "审核中" and hands
 * the bean to the presenter. refresh then handles success and reset handles failure.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.evnevia.apps.R;
import com.evnevia.apps.di.RegisterSqComponent;
import com.evnevia.apps.di.module.RegisterSqModule;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.SqContract;
import com.evnevia.apps.mvp.presenter.RegisterSqPresenter;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RegisterSqActivity extends BaseActivity<RegisterSqPresenter> implements SqContract.View {

    @BindView(R.id.register_sq_back)
    ImageView registerSqBack;
    @BindView(R.id.register_sq_icon_view)
    LinearLayout registerSqIconView;
    @BindView(R.id.register_sq_license_view)
    LinearLayout registerSqLicenseView;
    @BindView(R.id.register_sq_name)
    TextView registerSqName;
    @BindView(R.id.register_sq_name_view)
    RelativeLayout registerSqNameView;
    @BindView(R.id.register_sq_code)
    TextView registerSqCode;
    @BindView(R.id.register_sq_code_view)
    RelativeLayout registerSqCodeView;
    @BindView(R.id.register_sq_loc_view)
    RelativeLayout registerSqLocView;
    @BindView(R.id.register_sq_loc)
    TextView registerSqLoc;
    @BindView(R.id.register_sq_gm_name_view)
    RelativeLayout registerSqGmNameView;
    @BindView(R.id.register_sq_gm_name)
    TextView registerSqGmName;
    @BindView(R.id.register_sq_gm_code_view)
    RelativeLayout registerSqGmCodeView;
    @BindView(R.id.register_sq_gm_number)
    TextView registerSqGmCode;
    @BindView(R.id.register_sq_gm_phone_view)
    RelativeLayout registerSqGmPhoneView;
    @BindView(R.id.register_sq_gm_phone)
    TextView registerSqGmPhone;
    @BindView(R.id.register_sq_scale)
    TextView registerSqScale;
    @BindView(R.id.register_sq_dec_view)
    TextView registerSqDecView;
    @BindView(R.id.register_sq_push)
    TextView registerSqPush;
    @BindView(R.id.register_sq_num)
    TextView registerSqNum;
    @BindView(R.id.register_sq_license)
    ImageView registerSqLicense;
    @BindView(R.id.register_sq_icon)
    CircleImageView registerSqIcon;

    /**
     * Created in onActivityResult when an upload starts and dismissed by the upload callbacks; it
     * stays null until the first image is picked.
     */
    private MaterialDialog progressDialog;

    /**
     * The lambdas below read this field rather than a captured copy, so after showSq swaps in a
     * loaded bean every later edit goes to the new object.
     */
    SQBean sqBean = new SQBean();
    /** The bean's state before the last submit; reset() puts it back when the save fails. */
    private String stateBeforeSubmit;

    @OnClick({R.id.register_sq_back, R.id.register_sq_icon_view, R.id.register_sq_license_view,
            R.id.register_sq_name_view, R.id.register_sq_code_view, R.id.register_sq_loc_view,
            R.id.register_sq_gm_name_view, R.id.register_sq_gm_code_view, R.id.register_sq_gm_phone_view,
            R.id.register_sq_num_view, R.id.register_sq_scale_view, R.id.register_sq_dec_view, R.id.register_sq_push})
    public void onClick(View view) {
        // Text rows only fill builder, title, text and callback, and share the single input() call
        // at the end. The back, photo, picker, description and submit cases act directly and leave
        // builder null.
        MaterialDialog.Builder builder = null;
        String title = "";
        CharSequence text = "";
        MaterialDialog.InputCallback callback = null;
        OptionPicker picker = null;
        OptionPicker.OnOptionPickListener listener = null;
        switch (view.getId()) {
            case R.id.register_sq_back:
                finishActivity();
                break;
            case R.id.register_sq_icon_view:
                //上传头像
                PhotoPicker.builder().setPhotoCount(1).start(this, 1);
                break;
            case R.id.register_sq_license_view:
                //上传营业执照图片
                PhotoPicker.builder().setPhotoCount(1).start(this, 2);
                break;
            case R.id.register_sq_name_view:
                //输入营业执照名称
                builder = new MaterialDialog.Builder(this).cancelable(false).title("营业执照名称").inputType(InputType.TYPE_CLASS_TEXT).positiveColor(getResources().getColor(R.color.red));
                title = "公司名称请与营业执照名称保持一致";
                text = registerSqName.getText();
                // The label always takes the input, even when it is empty, but the bean keeps its
                // previous value on empty input. Clearing a field therefore does not clear what
                // checkFields sees. The next two text rows follow the same rule.
                callback = (dialog, input) -> {
                    registerSqName.setText(input);
                    if (!TextUtils.isEmpty(input)) {
                        sqBean.setLicenseName(input.toString());
                    }
                };
                break;
            case R.id.register_sq_code_view:
                //输入营业执照号码
                builder = new MaterialDialog.Builder(this).cancelable(false).title("营业执照号码").inputType(InputType.TYPE_CLASS_TEXT).positiveColor(getResources().getColor(R.color.red));
                title = "请输入营业执照号码";
                text = registerSqCode.getText();
                callback = (dialog, input) -> {
                    registerSqCode.setText(input);
                    if (!TextUtils.isEmpty(input)) {
                        sqBean.setLicenseCode(input.toString());
                    }
                };
                break;
            case R.id.register_sq_loc_view:
                //输入公司注册地址
                builder = new MaterialDialog.Builder(this).cancelable(false).title("公司地址").inputType(InputType.TYPE_CLASS_TEXT).positiveColor(getResources().getColor(R.color.red));
                title = "请输入公司的注册地址";
                text = registerSqLoc.getText();
                callback = (dialog, input) -> {
                    registerSqLoc.setText(input);
                    if (!TextUtils.isEmpty(input)) {
                        sqBean.setLoc(input.toString());
                    }
                };
                break;
            case R.id.register_sq_gm_name_view:
                //输入负责人姓名
                builder = new MaterialDialog.Builder(this).cancelable(false).title("负责人姓名").inputType(InputType.TYPE_CLASS_TEXT).positiveColor(getResources().getColor(R.color.red));
                title = "请输入负责人姓名";
                text = registerSqGmName.getText();
                callback = (dialog, input) -> {
                    registerSqGmName.setText(input);
                    if (!TextUtils.isEmpty(input)) {
                        sqBean.setGmName(input.toString());
                    }
                };
                break;
            case R.id.register_sq_gm_code_view:
                //输入负责人身份证号码
                builder = new MaterialDialog.Builder(this).cancelable(false).title("身份证号").inputType(InputType.TYPE_CLASS_NUMBER).positiveColor(getResources().getColor(R.color.red));
                title = "请输入负责人的18位身份证号码";
                text = registerSqGmCode.getText();
                callback = (dialog, input) -> {
                    // Only an entry of exactly 18 characters is stored. Anything else, for example
                    // 17 characters, leaves the label and the bean unchanged and shows a toast.
                    if (!TextUtils.isEmpty(input) && input.length() == 18) {
                        registerSqGmCode.setText(input);
                        sqBean.setGmCode(input.toString());
                    } else {
                        Toast.makeText(RegisterSqActivity.this, "身份证号格错误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                };
                break;
            case R.id.register_sq_gm_phone_view:
                //输入负责人手机号码
                builder = new MaterialDialog.Builder(this).cancelable(false).title("负责人电话").inputType(InputType.TYPE_CLASS_NUMBER).positiveColor(getResources().getColor(R.color.red));
                title = "请输入负责人的联系电话";
                text = registerSqGmPhone.getText();
                callback = (dialog, input) -> {
                    // Only an entry of exactly 11 characters is stored; any other length leaves
                    // the label and the bean unchanged and shows a toast.
                    if (!TextUtils.isEmpty(input) && input.length() == 11) {
                        registerSqGmPhone.setText(input);
                        sqBean.setGmPhone(input.toString());
                    } else {
                        Toast.makeText(RegisterSqActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    }
                };
                break;
            case R.id.register_sq_num_view:
                //选择公司规模
                picker = new OptionPicker(this, getResources().getStringArray(R.array.job_num));
                picker.setDividerRatio(0.0f);
                picker.setTitleText("企业规模");
                picker.setTitleTextColor(getResources().getColor(R.color.text_title));
                picker.setCancelTextColor(getResources().getColor(R.color.text_title));
                picker.setSubmitTextColor(getResources().getColor(R.color.text_title));
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                listener = new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        registerSqNum.setText(item);
                        sqBean.setNum(item);
                    }
                };
                picker.setOnOptionPickListener(listener);
                picker.show();
                break;
            case R.id.register_sq_scale_view:
                //选择公司月产量
                picker = new OptionPicker(this, getResources().getStringArray(R.array.job_scale));
                picker.setDividerRatio(0.0f);
                picker.setTitleText("每月产量");
                picker.setTitleTextColor(getResources().getColor(R.color.text_title));
                picker.setCancelTextColor(getResources().getColor(R.color.text_title));
                picker.setSubmitTextColor(getResources().getColor(R.color.text_title));
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                listener = new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        registerSqScale.setText(item);
                        sqBean.setScale(item);
                    }
                };
                picker.setOnOptionPickListener(listener);
                picker.show();
                break;
            case R.id.register_sq_dec_view:
                //企业简介
                EditText inputView = new MaterialDialog.Builder(this).cancelable(false)
                        .title("商企介绍").customView(R.layout.custom_view_resume_specialty, false)
                        .positiveText("确定").positiveColor(getResources().getColor(R.color.red))
                        .onPositive((dialog, which) -> {
                            View v = dialog.getCustomView();
                            if (null != v) {
                                EditText decEdit = v.findViewById(R.id.resume_specialty_edit);
                                if (!TextUtils.isEmpty(decEdit.getText())) {
                                    registerSqDecView.setText(decEdit.getText());
                                    if (!TextUtils.isEmpty(decEdit.getText())) {
                                        sqBean.setDec(decEdit.getText().toString());
                                    }
                                }
                            }
                        }).show().getCustomView().findViewById(R.id.resume_specialty_edit);
                inputView.setText(registerSqDecView.getText());
                break;
            case R.id.register_sq_push:
                //提交申请
                if ("正常".equals(sqBean.getState())) {
                    new MaterialDialog.Builder(this).cancelable(false)
                            .title("你已审核通过，修改信息会重新进入审核状态，确定提交吗？")
                            .positiveText("确定").positiveColor(getResources().getColor(R.color.red))
                            .negativeText("取消").onPositive((materialDialog, dialogAction) -> submit())
                            .show();
                } else {
                    submit();
                }
                break;
        }

        if (null != builder) {
            // input() uses title as the hint and text as the prefill, so each dialog reopens with
            // the label's current text.
            builder.input(title, text, callback).show();
        }
    }

    private void submit() {
        if (checkFields()) {
            // The state is changed on the bean before it goes to the presenter; reset() changes it
            // back.
            stateBeforeSubmit = sqBean.getState();
            sqBean.setState("审核中");
            // Passes this activity along with the bean; the failure path relies on
            // stateBeforeSubmit being set just above.
            mPresenter.saveSq(sqBean, this);
        }
    }

    private boolean checkFields() {
        String message = "信息填写不完整，请填写完整后再次提交";
        // The do-while(false) lets each missing field break out early with isOK still false, so
        // all nine checks must pass. Text fields are tested for emptiness; images are tested only
        // for null, since they hold AVFile objects set by the upload callbacks. Staff size and
        // monthly output are not among the checks.
        boolean isOK = false;
        do {
            if (TextUtils.isEmpty(sqBean.getLicenseName())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getLicenseCode())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getLoc())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getGmCode())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getGmName())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getGmPhone())) {
                break;
            }
            if (TextUtils.isEmpty(sqBean.getDec())) {
                break;
            }
            if (null == sqBean.getIcon()) {
                break;
            }
            if (null == sqBean.getLicenseImg()) {
                break;
            }
            isOK = true;
        } while (false);

        if (!isOK) {
            showMessage(message);
        }

        return isOK;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // The theme is set alongside returning the layout; setTheme only affects views inflated
        // after the call.
        setTheme(R.style.AppTheme_Sq);
        return R.layout.activity_register_sq;
    }

    @Override
    public void showCount(Integer progress) {
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        RegisterSqComponent.builder()
                .initialize(appComponent)
                .registerSqModule(new RegisterSqModule(this))
                .build()
                .inject(RegisterSqActivity.this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Logs the message, then shows it as a toast; checkFields and the failed-upload paths
        // report through here.
        Logger.log(message);
        DisplayUtils.showToast(RegisterSqActivity.this, message);
    }

    @Override
    public void hideLoading() {
        //ignore
    }

    @Override
    public void reset() {
        // Restores the state saved by submit. If submit never ran, stateBeforeSubmit is null and
        // so the bean's state becomes null.
        sqBean.setState(stateBeforeSubmit);
        DisplayUtils.showToast(this, "提交失败，换个姿势再试试吧");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Loads a record only when an id exists; otherwise the empty bean from the field
        // initializer stays in use.
        if (SqModeManager.hasSqId()) {
            mPresenter.loadSq(UserManager.getCachedUser().getSqId());
        }
    }

    @Override
    public void showSq(SQBean bean) {
        // Images are loaded only if present.
        sqBean = bean;
        // The loaded bean replaces the field, so its state also decides whether the approval
        // confirmation appears on the next submit.
        if (null != sqBean.getIcon()) {
            GlideImageLoader.with(this).load(sqBean.getIcon().getUrl()).into(registerSqIcon);
        }
        if (null != sqBean.getLicenseImg()) {
            GlideImageLoader.with(this).load(sqBean.getLicenseImg().getUrl()).into(registerSqLicense);
        }
        registerSqName.setText(sqBean.getLicenseName());
        registerSqCode.setText(sqBean.getLicenseCode());
        registerSqDecView.setText(sqBean.getDec());
        registerSqGmName.setText(sqBean.getGmName());
        registerSqGmCode.setText(sqBean.getGmCode());
        registerSqGmPhone.setText(sqBean.getGmPhone());
        registerSqLoc.setText(sqBean.getLoc());
        registerSqNum.setText(sqBean.getNum());
        registerSqScale.setText(sqBean.getScale());
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void refresh() {
        DisplayUtils.showToast(this, "提交成功，系统将在24小时内审核");
        // Shows the success toast, then calls exitApp on the data manager and starts
        // ChangeActivity. finish() does not end this method, so the mode is still set to 2
        // afterwards.
        DisplayUtils.getAppComponent(this).dataManager().exitApp(); startActivity(new Intent(this, ChangeActivity.class));
        finishActivity();
        SqModeManager.setMode(2);
    }

    @Override
    public void onLicenseUploaded(AVFile file) {
        // A null file means the upload failed and the bean keeps any earlier image. The progress
        // dialog is dismissed in both cases; onIconUploaded below follows the same pattern.
        if (null != file) {
            sqBean.setLicenseImg(file);
        } else {
            showMessage("图片上传失败，请重新选择图片");
        }
        progressDialog.dismiss();
    }

    @Override
    public void onIconUploaded(AVFile file) {
        if (null != file) {
            sqBean.setIcon(file);
        } else {
            showMessage("图片上传失败，请重新选择图片");
        }
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 or 2 is handled. The first selected path is shown
        // locally at once through Glide and then uploaded. A non-cancelable progress dialog then
        // stays up until the matching upload callback dismisses it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        if (null != photos && !TextUtils.isEmpty(photos.get(0))) {
                            GlideImageLoader.with(this).load(photos.get(0)).into(registerSqIcon);
                            mPresenter.uploadSqIcon(photos.get(0));
                            progressDialog = new MaterialDialog.Builder(this).cancelable(false).title("上传头像").progress(true, 100).show();
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        if (null != photos && !TextUtils.isEmpty(photos.get(0))) {
                            GlideImageLoader.with(this).load(photos.get(0)).dontAnimate().into(registerSqLicense);
                            mPresenter.uploadSqImage(photos.get(0));
                            progressDialog = new MaterialDialog.Builder(this).cancelable(false).title("上传营业执照").progress(true, 100).show();
                        }
                    }
                    break;
            }
        }
    }
}
