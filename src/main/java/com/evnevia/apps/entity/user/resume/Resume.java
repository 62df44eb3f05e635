/*
 * Lombok's @Data supplies accessors, equals, hashCode and toString. Every value, age included, is
 * held as a String, except the icon file and the expectedJob list.
 */
package com.evnevia.apps.entity.user.resume;

import com.avos.avoscloud.AVFile;
import com.evnevia.apps.entity.job.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * A row of the "Resume" class. The field names are the column names ResumeManager writes through
 * the SDK, so the same row reads back through REST (ApiService.getResume).
 */
@Data
public class Resume extends BaseEntity {
    /**
     * An SDK file reference, not a URL string.
     */
    AVFile icon;
    String name;
    String age;
    String sex;
    String phone;
    String originLocation;
    String location;
    String education;
    List<String> expectedJob;
    String expectedLocation;
    String expectedSalary;
    String specialty;
    String workExperience;
    String cardId;
    String working;
}
