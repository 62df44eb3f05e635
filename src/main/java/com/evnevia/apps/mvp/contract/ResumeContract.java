/*
 * Pairs a view that shows a resume and whether it was saved with a model that loads a resume by id
 * as an Observable.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.user.resume.Resume;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

public interface ResumeContract {

    interface View extends IView {
        void showStateSaved(boolean saved);

        void showResume(Resume resume);
    }

    interface Model extends IModel {

        Observable<Resume> loadResume(String id);
    }
}
