/*
 * Shows the about text on a screen with a back button. The text is first read from the Hawk store
 * under TAG_ABOUT, or from the bundled about string resource if nothing is stored, and is rendered
 * as HTML. One APPInfo record is then fetched in the background. If the fetch succeeds, its
 * content field overwrites the stored value and is shown, so a later visit starts from the fetched
 * text.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.di.AboutActivityComponentImpl;
import com.evnevia.apps.di.module.AboutModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.AboutPresenter;
import com.orhanobut.hawk.Hawk;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;

public class AboutActivity extends BaseActivity<AboutPresenter> implements BaseContract.View {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.about_text)
    TextView aboutText;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component from the app component and an AboutModule holding this
        // view, then injects this activity's fields, including the presenter.
        AboutActivityComponentImpl.builder()
                .initialize(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Ends the activity; the back button's listener calls it.
     */
    public void close() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        back.setOnClickListener(v -> close());
        // The stored or bundled text is shown before the fetch starts, so the screen has content
        // even when the fetch fails.
        aboutText.setText(Html.fromHtml(Hawk.get("TAG_ABOUT", getResources().getString(R.string.about))));
        AVQuery<AVObject> query = new AVQuery<>("APPInfo");
        query.getInBackground("5b88ad2b570c3500384aa44f", new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                // On any error the callback does nothing, and the text already on screen stays.
                if (e == null) {
                    // cache the latest text, then show it
                    Hawk.put("TAG_ABOUT", avObject.getString("content"));
                    aboutText.setText(Html.fromHtml(Hawk.get("TAG_ABOUT", getResources().getString(R.string.about))));
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this activity after the base class has run its own
        // onCreate.
        ButterKnife.bind(this);
    }
}
