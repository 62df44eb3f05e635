/*
 * Serializable base fields shared by job entities; Lombok @Data generates their accessors.
 */
package com.evnevia.apps.entity.job;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class BaseEntity implements Serializable {
    Date createdAt;
    Date updatedAt;
    String objectId;
}
