/*
 * RxCache provider for a single Job. loadJobs wraps the network Observable, keeps its result per
 * DynamicKey for one minute, lets the EvictProvider force a refresh, and returns the data inside a
 * Reply.
 */
package com.evnevia.apps.application.cache;

import com.evnevia.apps.entity.job.Job;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.concurrent.TimeUnit;

public interface JobCacheProviders {

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Job>> loadJobs(Observable<Job> job , DynamicKey dynamicKey, EvictProvider evictProvider);
}
