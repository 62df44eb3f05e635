/*
 * Loads the current user's SQBean from Hawk under a per-user key unless a refresh is forced.
 * Otherwise it fetches the "SQ" object by the cached user's sq id and caches the result.
 */
package com.evnevia.apps.application.manager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.evnevia.apps.entity.sq.SQBean;
import com.orhanobut.hawk.Hawk;

public class SqBeanLoader {
	public static SqBeanLoader create() {
		return new SqBeanLoader();
	}

	public void load(SqBeanCallback callback) {
		load(callback, false);
	}

	/**
	 * With forceGet true the cache is skipped. A failed fetch calls onFailure and leaves any
	 * cached bean as it was.
	 */
	public void load(final SqBeanCallback callback, Boolean forceGet) {
		String sqBeanCacheKey = "SQ_BEAN_TAG" + UserManager.getUserId();
		SQBean bean = Hawk.get(sqBeanCacheKey, null);

		if (bean != null && !forceGet) {
			callback.onSuccess(bean);
			return;
		}

		AVQuery<AVObject> query = new AVQuery<>("SQ");
		query.getInBackground(UserManager.getCachedUser().getSqId(), new GetCallback<AVObject>() {
			@Override
			public void done(AVObject avObject, AVException e) {
				if (e == null) {
					SQBean bean = new SQBean(avObject);
					// The callback fires before the bean is cached, so a caller reading Hawk
					// inside onSuccess may still see the older entry.
					callback.onSuccess(bean);
					cacheBean(bean);
				} else {
					e.printStackTrace();
					callback.onFailure();
				}
			}
		});
	}

	public void cacheBean(SQBean bean) {
		Hawk.put("SQ_BEAN_TAG" + UserManager.getUserId(), bean);
	}

	public interface SqBeanCallback {
		void onSuccess(SQBean bean);

		void onFailure();
	}
}
