/*
 * Extends the deliver record with the job's labels. fill runs the parent copy first and then adds
 * jobLabels, and getOrder gives the sort key for listing collections.
 */
package com.evnevia.apps.entity.job;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the "Collect" class: a job the current user collected, with its labels as well.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class JobCollect extends JobDeliver {
    List<String> jobLabels;

    /**
     * In the REST order parameter a leading minus means descending, so the newest rows come first.
     */
    public static String getOrder() {
        return "-createdAt";
    }

    @Override
    void fill(Job job) {
        // The parent copy runs first, so userId, jobId and the other shared fields are set before
        // jobLabels is added.
        super.fill(job);
        jobLabels = job.getJobLabels();
    }
}
