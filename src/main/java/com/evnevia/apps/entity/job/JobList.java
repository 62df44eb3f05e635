/*
 * Plain data holder for a job as the list screens read it. Lombok's @Data generates accessors,
 * equals, hashCode and toString over these fields.
 */
package com.evnevia.apps.entity.job;

import com.avos.avoscloud.AVFile;

import java.util.List;

import lombok.Data;

/**
 * A job row as the job lists load it: only the columns named in the list query's keys.
 */
@Data
public class JobList extends BaseEntity {
    String jobName;
    String jobSalaryFrom;
    String jobSalaryTo;
    String valuation;
    String employerName;
    String employerDes;
    AVFile employerIcon;
    String scale;
    String num;
    String locationName;
    List<String> jobLabels;
}
