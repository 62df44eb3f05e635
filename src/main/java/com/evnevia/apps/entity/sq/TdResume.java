/*
 * Holds an applicant record that links a user, a resume and a job, together with name, photo, age,
 * sex, phone, education and state. It is built from an AVObject key by key, and Lombok @Data
 * supplies the accessors.
 */
package com.evnevia.apps.entity.sq;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

@Data
public class TdResume extends BaseEntity {
    String name;
    AVFile icon;//头像
    String age;
    String sex;
    String phone;
    String education;
    String state;
    String jobId;
    String userId;
    String resumeId;

    public TdResume() {
    }

    /**
     * The id and both timestamps are copied into BaseEntity, so an instance built this way keeps
     * the stored object's identity.
     */
    public TdResume(AVObject o){
        this.name = o.getString("name");
        this.age = o.getString("age");
        this.sex = o.getString("sex");
        this.phone = o.getString("phone");
        this.education = o.getString("education");
        this.state =o.getString("state");
        this.jobId = o.getString("jobId");
        this.userId = o.getString("userId");
        this.icon = o.getAVFile("icon");
        this.resumeId = o.getString("resumeId");
        this.setCreatedAt(o.getCreatedAt());
        this.setUpdatedAt(o.getUpdatedAt());
        setObjectId(o.getObjectId());
    }

}
