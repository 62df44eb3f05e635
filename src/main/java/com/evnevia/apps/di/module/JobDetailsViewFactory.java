/*
 * Exposes the JobDetailContract view stored in JobDetailsModule as a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the JobDetailsModule.
 */
public final class JobDetailsViewFactory {
    /**
     * Every get() reads module.getView(); if it is null, checkNotNull throws with the shown
     * message.
     */
    public static Factory<JobDetailContract.View> create(JobDetailsModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
