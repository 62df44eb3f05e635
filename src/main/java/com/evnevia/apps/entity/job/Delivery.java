/*
 * Lombok data holder for one delivery record, with every field kept as a string.
 */
package com.evnevia.apps.entity.job;

import lombok.Data;

@Data
public class Delivery {
    String id;
    String jobId;
    String jobName;
    String deliveryTime;
    String userId;
    String status ;
}
