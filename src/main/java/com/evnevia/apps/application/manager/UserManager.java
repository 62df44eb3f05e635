/*
 * Keeps the logged-in user as a User in Hawk and mirrors profile edits to the server's current
 * AVUser. Static helpers read the cached user and the session token. An instance loads the cached
 * User once, and its update methods change that copy, save the matching field on
 * AVUser.getCurrentUser() in the background, and write the copy back under the same key. Building
 * an instance opens the login screen whenever the cached user has no session token.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * user manager
 */
public class UserManager {
	private User user;
	private Context context;

	private UserManager(Context context) {
		this.context = context;

		// With a null context, as currentSessionToken passes, openLogin does nothing and only the
		// token read remains.
		user = Hawk.get("TAG_USER_HANDLER", new User());
		if (TextUtils.isEmpty(user.getSessionToken())) {
			openLogin(context);
		}
	}


	/**
	 * Stores the converted User and the raw AVUser under two keys, which getCachedUser and
	 * getCurrentAvUser read back separately.
	 */
	public static User storeUser(AVUser avUser) {
		User user = new User(avUser);
		Hawk.put("TAG_USER_HANDLER", user);
		Hawk.put("TAG_USER_HANDLER_AV", avUser);
		return user;
	}

	public static boolean storeUser(User user) {
		return Hawk.put("TAG_USER_HANDLER", user);
	}

	/**
	 * Manager current user
	 */
	public static UserManager create(Context context) {
		return new UserManager(context);
	}

	// Session part

	/**
	 * the current session token,this will be null if user not login
	 */
	public static String currentSessionToken() {
		return UserManager.create(null).getUser().getSessionToken();
	}

	public static String sessionTokenOf(Context context) {
		return create(context).getUser().getSessionToken();
	}

	public static boolean hasSession(Context context) {
		return !TextUtils.isEmpty(sessionTokenOf(context));
	}


	private void openLogin(Context context) {
		if (context != null) {
			Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
			context.startActivity(intent);
		}
	}


	/**
	 * The save runs in the background and failures are only printed. Callers store the local copy
	 * regardless, so the cache may hold a value the server never saved.
	 */
	private void saveToServer(AVUser user) {
		if (user != null) {
			user.saveInBackground(new SaveCallback() {
				@Override
				public void done(AVException e) {
					if (e == null) {
						Logger.d("用户信息更新成功");
					} else {
						e.printStackTrace();
					}
				}
			});
		}
	}

	// user part

	/**
	 * Whether the current user has logged in
	 */
	public static boolean isLoggedIn() {
		// Needs both a cached user and a non-empty session token. currentSessionToken reads the
		// same key again through a new instance.
		return Hawk.get("TAG_USER_HANDLER", null) != null
				&& !TextUtils.isEmpty(currentSessionToken());
	}

	public static boolean clearCachedUser() {
		return Hawk.delete("TAG_USER_HANDLER");
	}

	public static User getCachedUser() {
		return Hawk.get("TAG_USER_HANDLER", new User());
	}

	public static String getUserId() {
		return getCachedUser().getObjectId();
	}

	public static AVUser getCurrentAvUser() {
		return Hawk.get("TAG_USER_HANDLER_AV");
	}

	/*
	   Update action
	 */
	public UserManager addIntegral(int integral) {
		// Only positive amounts change the total and reach the server; zero or a negative amount
		// just stores the cached user again. For example, adding 5 to 10 sends integral 15.
		if (integral > 0) {
			user.setIntegral(user.getIntegral() + integral);

			// This local AVUser shadows the field, hence this.user on the next line.
			AVUser user = AVUser.getCurrentUser();
			user.put("integral", this.user.getIntegral());
			saveToServer(user);
		}

		storeUser(user);
		return this;
	}

	public void updateIcon(Img icon) {
		if (icon != null) {
			AVUser user = AVUser.getCurrentUser();
			// The AVFile is built from the image's key as its name and its url, with an empty
			// metadata map.
			user.put("icon", new AVFile(icon.getKey(), icon.getUrl(), new HashMap<>()));

			saveToServer(user);
			this.user.setIcon(icon);
			storeUser(this.user);
		}
	}

	public void updateResumeId(String resumeId) {
		if (!TextUtils.isEmpty(resumeId)) {
			this.user.setResumeId(resumeId);

			AVUser user = AVUser.getCurrentUser();
			user.put("resumeId", resumeId);

			saveToServer(user);
		}

		// Here user is the User field, because the AVUser local exists only inside the if block.
		storeUser(user);
	}

	public void updateSqId(String sqId) {
		if (!TextUtils.isEmpty(sqId)) {
			this.user.setSqId(sqId);

			AVUser user = AVUser.getCurrentUser();
			user.put("sqId", sqId);

			saveToServer(user);
		}

		storeUser(this.user);
	}

	public void updateNickname(String nickname) {
		if (!TextUtils.isEmpty(nickname)) {
			AVUser user = AVUser.getCurrentUser();
			user.put("nickname", nickname);
			saveToServer(user);

			this.user.setNickname(nickname);
			storeUser(this.user);
		}
	}

	public void updateIntroduction(String introduction) {
		if (!TextUtils.isEmpty(introduction)) {
			AVUser user = AVUser.getCurrentUser();
			user.put("introduction", introduction);

			saveToServer(user);

			this.user.setIntroduction(introduction);
			storeUser(this.user);
		}
	}

	public void updateInstallationId(String installationId) {
		// An id equal to the cached one returns early, with neither a server save nor a local
		// store.
		if (installationId.equals(this.user.getInstallationId())) {
			Logger.d("不刷新" + installationId);
			return;
		}

		Logger.d("installationId :    " + installationId);

		AVUser user = AVUser.getCurrentUser();

		user.put("installationId", installationId);

		saveToServer(user);

		this.user.setInstallationId(installationId);
		storeUser(this.user);
	}

	public User getUser() {
		return user;
	}

	public void refreshInstallationId() {
		updateInstallationId(AVInstallation.getCurrentInstallation().getInstallationId());
	}
}
