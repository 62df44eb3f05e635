/*
 * Loads one Job with caching: the ApiService request is routed through JobCacheProviders, keyed by
 * job id, with an option to force a refresh.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.cache.JobCacheProviders;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.EvictDynamicKey;

public class JobDetailsModel extends BaseModel implements JobDetailContract.Model {

    Gson gson;
    Application application;

    public JobDetailsModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * Observable.just wraps the getJob Observable so flatMap can give it to loadJobs as the
     * loader. DynamicKey(jobId) gives each job its own cache slot, and EvictDynamicKey(update)
     * clears that slot first when update is true: loadJob("7", false) may reuse job 7's cached
     * copy, while loadJob("7", true) fetches it again. Reply::getData strips RxCache's wrapper
     * down to the Job.
     */
    @Override
    public Observable<Job> loadJob(final String jobId, boolean update) {
        return Observable.just(dataManager.obtainApiService(ApiService.class).getJob(jobId))
                .flatMap(new Function<Observable<Job>, ObservableSource<Job>>() {
                    @Override
                    public ObservableSource<Job> apply(Observable<Job> jobObservable) {
                        return dataManager.obtainCacheService(JobCacheProviders.class)
                                .loadJobs(jobObservable, new DynamicKey(jobId),
                                        new EvictDynamicKey(update))
                                .map(Reply::getData);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
