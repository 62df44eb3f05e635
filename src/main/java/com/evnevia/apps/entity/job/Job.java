/*
 * Maps a stored AVObject into a flat job record. The AVObject constructor copies each named column
 * into the matching field by string key, reading files with getAVFile and labels with getList. It
 * then fills the inherited creation time, update time and object id through BaseEntity's setters.
 * Lombok @Data supplies the accessors, and the empty constructor leaves every field null.
 */
package com.evnevia.apps.entity.job;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

import java.util.List;

import lombok.Data;

@Data
public class Job extends BaseEntity{
    String key;
    String scale;
    String num;
    // 雇主信息,各个属性需要手动去添加
    AVFile employerIcon;
    String employerName;
    String employerDes;
    String employerPhone;
    String employerId;

    AVFile img;
    String chargeMemberId;
    String jobName;
    String content;
    String requirements;
    String salary;
    String welfare;

    String locationName;
    String valuation;
    String jobSalaryFrom;
    String jobSalaryTo;
    List<String> jobLabels;
    String address;
    String jobStatus;

    public Job(){}
    /**
     * Each key string must match the stored column name, so adding a field needs both the field
     * and a line here that reads its column.
     */
    public Job(AVObject object){

        this.employerIcon = object.getAVFile("employerIcon");
        this.employerName = object.getString("employerName");
        this.employerDes = object.getString("employerDes");
        this.employerPhone = object.getString("employerPhone");
        this.employerId = object.getString("employerId");
        this.img = object.getAVFile("img");
        this.chargeMemberId = object.getString("chargeMemberId");
        this.jobName = object.getString("jobName");
        this.content = object.getString("content");
        this.requirements = object.getString("requirements");
        this.salary = object.getString("salary");
        this.welfare = object.getString("welfare");
        this.locationName = object.getString("locationName");
        this.valuation = object.getString("valuation");
        this.jobSalaryFrom = object.getString("jobSalaryFrom");
        this.jobSalaryTo = object.getString("jobSalaryTo");
        this.jobLabels = object.getList("jobLabels");
        this.address = object.getString("address");
        this.jobStatus = object.getString("jobStatus");
        this.key = object.getString("key");
        this.scale = object.getString("scale");
        this.num = object.getString("num");
        // These three inherited values come from the object's own metadata getters rather than
        // from named columns.
        this.setCreatedAt(object.getCreatedAt());
        this.setUpdatedAt(object.getUpdatedAt());
        this.setObjectId(object.getObjectId());
    }
}
