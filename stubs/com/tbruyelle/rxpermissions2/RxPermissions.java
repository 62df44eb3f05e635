// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): requestEach emits one
// Permission per name, at once for those already granted (always before Android 6), and after the
// system dialog for the others, which are asked through a headless fragment of the activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String name : permissions) {
                if (Build.VERSION.SDK_INT < 23
                        || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(name, true)));
                } else {
                    toAsk.add(name);
                }
            }
            if (!toAsk.isEmpty()) {
                // Every call asks its own batch, whereas RxPermissions reuses the pending answer
                // for a name that is already being asked.
                results.add(fragment().request(toAsk.toArray(new String[0])));
            }
            // Granted names come first and the asked ones after, so the order can differ from the
            // arguments; RxPermissions emits in the order the names were given.
            return Observable.concat(results);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Asks the system and emits the answers of the dialog. */
    public static class RequestFragment extends Fragment {
        private int nextRequestCode = 1;
        private final android.util.SparseArray<PublishSubject<Permission>> pending = new android.util.SparseArray<>();

        Observable<Permission> request(String[] permissions) {
            PublishSubject<Permission> subject = PublishSubject.create();
            int requestCode = nextRequestCode++;
            pending.put(requestCode, subject);
            return subject.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Permission> subject = pending.get(requestCode);
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i],
                        i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            subject.onComplete();
        }
    }
}
