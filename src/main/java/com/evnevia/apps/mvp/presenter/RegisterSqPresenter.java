/*
 * Builds and saves SQ records through the AVOSCloud SDK, uploads the icon and licence images as
 * AVFiles, and loads an existing SQ record back into the view. saveSq copies every SQBean field
 * into an AVObject. After a successful save it writes the server-assigned id and timestamps back
 * into the same bean, stores the id on the user and caches the bean. The two upload methods share
 * one flow and differ only in which view callback gets the result; both send progress to
 * showCount. Each result arrives on an SDK callback, so the view hears of it only after the
 * calling method has returned.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.ProgressCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.SqContract;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RegisterSqPresenter extends BasePresenter<SqContract.Model, SqContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public RegisterSqPresenter(SqContract.Model model, SqContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // After the base class's own teardown, the four fields are cleared so the destroyed
        // presenter no longer references them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * When the bean already has an objectId, the object takes that id, so the save targets that
     * existing SQ record instead of creating a new one. The context is used only later, inside the
     * callback, to reach UserManager.
     */
    public void saveSq(final SQBean sqBean, final Context context) {
        final AVObject avObject = new AVObject("SQ");
        if (sqBean.getObjectId() != null) {
            avObject.setObjectId(sqBean.getObjectId());
        }
        avObject.put("dec", sqBean.getDec());
        avObject.put("gmCode", sqBean.getGmCode());
        avObject.put("gmName", sqBean.getGmName());
        avObject.put("gmPhone", sqBean.getGmPhone());
        avObject.put("icon", sqBean.getIcon());
        avObject.put("licenseCode", sqBean.getLicenseCode());
        avObject.put("licenseImg", sqBean.getLicenseImg());
        avObject.put("licenseName", sqBean.getLicenseName());
        avObject.put("loc", sqBean.getLoc());
        avObject.put("num", sqBean.getNum());
        avObject.put("scale", sqBean.getScale());
        avObject.put("state", sqBean.getState());
        // The owner id comes from UserManager, not from the bean.
        avObject.put("userId", UserManager.getUserId());
        // Anyone may read the record; only the current user and the admin role may write it.
        AVACL avacl = new AVACL();
        avacl.setPublicReadAccess(true);
        avacl.setWriteAccess(AVUser.getCurrentUser(),true);
        avacl.setRoleWriteAccess("admin",true);
        avObject.setACL(avacl);
        // Either refresh or reset is called once the save finishes, so the view learns the outcome
        // in both cases.
        avObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    Logger.d("提交审核成功");
                    // Copying the id back means a later saveSq with this same bean updates this
                    // record rather than adding another.
                    sqBean.setObjectId(avObject.getObjectId());
                    sqBean.setCreatedAt(avObject.getCreatedAt());
                    sqBean.setUpdatedAt(avObject.getUpdatedAt());
                    // The user's SQ id and the cached bean are updated only when the server
                    // returned a non-empty id.
                    if (!TextUtils.isEmpty(avObject.getObjectId())) {
                        UserManager.create(context).updateSqId(avObject.getObjectId());
                        SqBeanLoader.create().cacheBean(sqBean);
                    }
                    mView.refresh();
                } else {
                    Logger.d("提交审核失败");
                    e.printStackTrace();
                    mView.reset();
                }
            }
        });
    }

    /**
     * The view gets the uploaded AVFile, or null when the upload failed or the local path cannot be
     * opened. Progress values go to showCount.
     */
    public void uploadSqIcon(final String icon) {
        try {
            // The stored name is SQICON, then the current time in milliseconds, then .jpg; for
            // example, SQICON123.jpg at time 123. A path that cannot be opened throws
            // FileNotFoundException here, before any upload starts.
            final AVFile file = AVFile.withAbsoluteLocalPath("SQICON" + System.currentTimeMillis() + ".jpg", icon);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    // The view is told first, and only then is the error printed.
                    mView.onIconUploaded(e == null ? file : null);
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            }, new ProgressCallback() {
                @Override
                public void done(Integer percentDone) {
                    mView.showCount(percentDone);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mView.onIconUploaded(null);
        }
    }

    /**
     * Same flow as uploadSqIcon, but the result is reported through onLicenseUploaded.
     */
    public void uploadSqImage(final String image) {
        try {
            // The name takes the same SQICON prefix as the icon upload; only the view callback
            // below differs.
            final AVFile file = AVFile.withAbsoluteLocalPath("SQICON" + System.currentTimeMillis() + ".jpg", image);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    mView.onLicenseUploaded(e == null ? file : null);
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            }, new ProgressCallback() {
                @Override
                public void done(Integer percentDone) {
                    mView.showCount(percentDone);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mView.onLicenseUploaded(null);
        }
    }

    /**
     * A loaded record is wrapped in an SQBean and shown; on an error the form stays as it is.
     */
    public void loadSq(final String sqId) {
        // Reads from the same SQ class that saveSq writes to, looking the record up by its
        // objectId.
        AVQuery<AVObject> query = new AVQuery<>("SQ");
        query.getInBackground(sqId, new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) mView.showSq(new SQBean(avObject));
            }
        });
    }
}
