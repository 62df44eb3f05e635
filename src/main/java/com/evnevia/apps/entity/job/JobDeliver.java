/*
 * Records a user's application to a job. fill takes a snapshot of the job's list fields plus the
 * current user's id. The two static creators build a JobDeliver or a JobCollect, fill it and hand
 * it to the matching manager. Because JobCollect overrides fill, the same path serves both types.
 */
package com.evnevia.apps.entity.job;

import android.content.Context;

import com.evnevia.apps.application.manager.JobCollectManager;
import com.evnevia.apps.application.manager.JobDeliverManager;
import com.evnevia.apps.application.manager.UserManager;

import lombok.Data;

/**
 * A row of the "Deliver" class: a job the current user applied for, with the job's list fields.
 */
@Data
public class JobDeliver extends BaseEntity {
    String userId;
    String jobId;
    String jobName;
    String jobSalaryFrom;
    String jobSalaryTo;
    String valuation;
    String locationName;

    /** The where JSON for the current user's rows, e.g. {"userId":"abc"}. */
    public static class Query {
        public static String createQueryString() {
            return com.evnevia.apps.entity.common.Query.createQueryString();
        }
    }

    /** Copies the job's fields and the current user's id. */
    void fill(Job job) {
        // The id is read at call time, so the row belongs to whoever UserManager reports as
        // current when fill runs.
        userId = UserManager.getUserId();
        // objectId links back to the Job. The other fields are values taken now, so later changes
        // to the Job do not show in this row.
        jobId = job.getObjectId();
        jobName = job.getJobName();
        jobSalaryFrom = job.getJobSalaryFrom();
        jobSalaryTo = job.getJobSalaryTo();
        valuation = job.getValuation();
        locationName = job.getLocationName();
    }

    /** Adds the job to the current user's collections (server and cache). */
    public static void createJobCollectForJob(Job job, Context context) {
        JobCollect collect = new JobCollect();
        // fill is an overridable package method, so this call reaches JobCollect's version and
        // also fills jobLabels.
        collect.fill(job);
        JobCollectManager.create(context).addCollect(collect);
    }

    /** Adds the job to the current user's deliveries (server and cache). */
    public static void createJobDeliverForJob(Job job, Context context) {
        JobDeliver deliver = new JobDeliver();
        deliver.fill(job);
        JobDeliverManager.create(context).addDeliver(deliver);
    }
}
