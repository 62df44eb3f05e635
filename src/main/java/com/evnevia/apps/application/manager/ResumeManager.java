/*
 * Keeps one resume in memory, writes it to Hawk after every field change, and uploads it to the
 * "Resume" table. The constructor picks a cache key and reads any stored resume back, or starts an
 * empty one. Chained setters edit the held resume, and loadResume fills it from the cache or from
 * the API. createResume uploads a new record once the required fields are set and then writes the
 * new id to the user through UserManager. updateResume overwrites the record named by the resume's
 * object id, and both upload paths report through ResumeCallback.onComplete.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.user.resume.Resume;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Edits the resume of the current user.
 * <p>
 * Every change is cached in Hawk under a key built from "RESUME_TAG"
 * and the user's id, and can be uploaded to the "Resume" table.
 */
public class ResumeManager {
	private Resume resume;
	private String cacheKey;
	private Context context;

	private ResumeManager(Context context) {
		this.context = context;

		// hasSession builds a UserManager with this context, which starts LoginActivity when no
		// session token is cached. Without a session the key ends in the current time, so it
		// matches no earlier entry and such an instance starts from an empty Resume.
		if (UserManager.hasSession(context)) {
			cacheKey = "RESUME_TAG" + UserManager.getCachedUser().getObjectId();
		} else {
			cacheKey = "RESUME_TAG" + System.currentTimeMillis();
		}

		resume = Hawk.get(cacheKey, new Resume());
	}

	public static ResumeManager create(Context context) {
		return new ResumeManager(context);
	}

	/**
	 * Age, location, name, sex, origin location, education, expected location and expected salary
	 * must be non-empty, but expectedJob need only be non-null, so an empty list passes. Icon,
	 * phone, specialty, work experience, card id and working are not checked. A resume missing
	 * only expectedSalary returns false, and createResume then shows the exit dialog.
	 */
	private boolean isResumeComplete() {
		return resume != null &&
				!TextUtils.isEmpty(resume.getAge())
				&& !TextUtils.isEmpty(resume.getLocation())
				&& !TextUtils.isEmpty(resume.getName())
				&& !TextUtils.isEmpty(resume.getSex())
				&& !TextUtils.isEmpty(resume.getOriginLocation())
				&& !TextUtils.isEmpty(resume.getEducation())
				// 添加期望职位,预期薪资,地址就行
				&& resume.getExpectedJob() != null
				&& !TextUtils.isEmpty(resume.getExpectedLocation())
				&& !TextUtils.isEmpty(resume.getExpectedSalary());
	}

	/**
	 * Every setter changes one field, rewrites the whole resume to Hawk at once so a later
	 * instance with the same key reads the edit, and returns this for chaining.
	 */
	public ResumeManager setIcon(AVFile icon) {
		resume.setIcon(icon);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setName(String name) {
		resume.setName(name);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setExpectedJob(List<String> expectedJob) {
		resume.setExpectedJob(expectedJob);
		Hawk.put(cacheKey, resume);
		return this;
	}
/*
  Load resume method
 */

	/**
	 * load resume
	 * <p>
	 * first load from the local disk,if not cached
	 * then from the network
	 */
	public Observable<Resume> loadResume() {
		// The remote fetch happens only when the Hawk.contains check on cacheKey fails and the cached
		// user has a resume id; otherwise the held resume is emitted as is.
		if (!Hawk.contains(cacheKey)) {
			if (!TextUtils.isEmpty(UserManager.getCachedUser().getResumeId())) {
				Logger.d("网络获取");
				// The API call runs on the io scheduler and the map step on the main thread. Only
				// a non-null result replaces the held resume and the cache, after which
				// Hawk.contains succeeds on the next load.
				return com.synews.hammer.utils.DisplayUtils.getAppComponent(context).dataManager2().obtainApiService(ApiService.class)
						.getResume(UserManager.getCachedUser().getResumeId())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.map(resume -> {
							if (resume != null) {
								Hawk.put(cacheKey, resume);
								this.resume = resume;
							}
							return resume;
						});
			} else {
				// With no cache entry and no resume id, this emits the empty Resume made by the
				// constructor.
				return Observable.just(resume);
			}
		} else {
			Logger.d("本地获取");
			return Observable.just(resume);
		}
	}

	/**
	 * create a new resume
	 * <p>
	 * when the resume is complete it is uploaded as a new Resume object,
	 * otherwise the user is asked whether to leave without saving
	 */
	public void createResume(ResumeCallback callback) {
		if (isResumeComplete()) {
			// Passing null leaves the resume id on the server unchanged; updateResumeId then only
			// stores the cached user again.
			UserManager.create(context).updateResumeId(null);

			final AVObject object = new AVObject("Resume");
			object.put("icon", resume.getIcon());
			object.put("name", resume.getName());
			object.put("age", resume.getAge());
			object.put("sex", resume.getSex());
			object.put("phone", resume.getPhone());
			object.put("originLocation", resume.getOriginLocation());
			object.put("location", resume.getLocation());
			object.put("education", resume.getEducation());
			object.put("expectedJob", resume.getExpectedJob());
			object.put("expectedLocation", resume.getExpectedLocation());
			object.put("expectedSalary", resume.getExpectedSalary());
			object.put("specialty", resume.getSpecialty());
			object.put("workExperience", resume.getWorkExperience());
			object.put("cardId", resume.getCardId());
			object.put("working", resume.getWorking());

			object.saveInBackground(new SaveCallback() {
				@Override
				public void done(AVException e) {
					if (e == null) {
						Logger.d("简历创建成功");
						// The new object id and update time come from the saved object. The phone
						// is set from the cached user only after this upload, so it reaches the
						// table on a later updateResume.
						resume.setObjectId(object.getObjectId());
						resume.setUpdatedAt(object.getUpdatedAt());
						resume.setPhone(UserManager.getCachedUser().getMobilePhoneNumber());

						Hawk.put(cacheKey, resume);
						UserManager.create(context).updateResumeId(resume.getObjectId());
					} else {
						Logger.d("简历创建失败");
						e.printStackTrace();
					}

					// Runs after both success and failure, so callers learn only that the attempt
					// ended.
					callback.onComplete();
				}
			});
		} else {
			// The positive button just closes the dialog so editing continues. Only the negative
			// button calls onComplete, and the edits already written to Hawk stay there.
			new MaterialDialog.Builder(context)
					.content("简历基本信息不完整,现在退出将不会保存已编辑的信息，是否退出编辑？")
					.positiveText("继续编辑")
					.negativeColor(context.getResources().getColor(R.color.red))
					.negativeText("退出")
					.onNegative((dialog, which) -> callback.onComplete()).show();
		}
	}


/*
  Update Resume method.
 */

	/**
	 * update the resume
	 *
	 * @param callback callback
	 */
	public void updateResume(ResumeCallback callback) {
		// Addresses the existing record by the resume's object id, which createResume or an API
		// load sets. Every field is sent again, not only the changed ones.
		AVObject object = AVObject.createWithoutData("Resume", resume.getObjectId());
		object.put("icon", resume.getIcon());
		object.put("name", resume.getName());
		object.put("age", resume.getAge());
		object.put("sex", resume.getSex());
		object.put("phone", resume.getPhone());
		object.put("originLocation", resume.getOriginLocation());
		object.put("location", resume.getLocation());
		object.put("education", resume.getEducation());
		object.put("expectedJob", resume.getExpectedJob());
		object.put("expectedLocation", resume.getExpectedLocation());
		object.put("expectedSalary", resume.getExpectedSalary());
		object.put("specialty", resume.getSpecialty());
		object.put("workExperience", resume.getWorkExperience());
		object.put("cardId", resume.getCardId());
		object.put("working", resume.getWorking());

		object.saveInBackground(new SaveCallback() {
			@Override
			public void done(AVException e) {
				if (e == null) {
					Logger.d("简历更新成功");
					// The id is written back to the user only when it is non-empty, and onComplete
					// follows on both outcomes as in createResume.
					if (!TextUtils.isEmpty(resume.getObjectId())) {
						UserManager.create(context).updateResumeId(resume.getObjectId());
					}
				} else {
					Logger.d("简历更新失败");
					e.printStackTrace();
				}

				callback.onComplete();
			}
		});
	}

	public ResumeManager setAge(String age) {
		resume.setAge(age);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setSex(String sex) {
		resume.setSex(sex);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setOriginLocation(String originLocation) {
		resume.setOriginLocation(originLocation);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setLocation(String location) {
		resume.setLocation(location);
		Hawk.put(cacheKey, resume);
		return this;
	}


	public ResumeManager setCardId(String cardId) {
		resume.setCardId(cardId);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setEducation(String education) {
		resume.setEducation(education);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setWorking(String working) {
		resume.setWorking(working);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setExpectedLocation(String expectedLocation) {
		resume.setExpectedLocation(expectedLocation);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setExpectedSalary(String expectedSalary) {
		resume.setExpectedSalary(expectedSalary);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setSpecialty(String specialty) {
		resume.setSpecialty(specialty);
		Hawk.put(cacheKey, resume);
		return this;
	}

	public ResumeManager setWorkExperience(String workExperience) {
		resume.setWorkExperience(workExperience);
		Hawk.put(cacheKey, resume);
		return this;
	}


	/**
	 * Signals that a create or update attempt has finished, or that the user chose to leave the
	 * editor; it carries no result.
	 */
	public interface ResumeCallback {
		void onComplete();
	}
}
