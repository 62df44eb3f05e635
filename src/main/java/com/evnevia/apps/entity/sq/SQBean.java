/*
 * Holds one community's registration record: licence image, number and name, address, manager
 * name, ID and phone, a description, review state, owning user id, scale and num. The AVObject
 * constructor copies each field by its string key and also copies the object id and timestamps
 * into BaseEntity. Lombok @Data generates the accessors.
 */
package com.evnevia.apps.entity.sq;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

@Data
public class SQBean extends BaseEntity {
    AVFile icon;//社区头像
    AVFile licenseImg;//营业执照图片
    String licenseCode;//营业执照号码
    String licenseName;//营业执照名称
    String loc;//营业地址
    String gmName;//总经理姓名
    String gmCode;//总经理身份证号码信息
    String gmPhone;//联系方式
    String dec;//描述
    String state;//审核状态
    String userId;     //用户id
    String scale;
    String num;

    public SQBean() {
    }

    /**
     * The keys are literal strings, so renaming a Java field does not change which stored key is
     * read.
     */
    public SQBean(AVObject object){
        this.icon = object.getAVFile("icon");
        this.licenseImg  = object.getAVFile("licenseImg");
        this.licenseCode = object.getString("licenseCode");
        this.licenseName = object.getString("licenseName");
        this.loc = object.getString("loc");
        this.gmName = object.getString("gmName");
        this.gmCode = object.getString("gmCode");
        this.gmPhone = object.getString("gmPhone");
        this.dec = object.getString("dec");
        this.state =object.getString("state");
        this.userId = object.getString("userId");
        this.scale = object.getString("scale");
        this.num = object.getString("num");
        this.setObjectId(object.getObjectId());
        this.setUpdatedAt(object.getUpdatedAt());
        this.setCreatedAt(object.getCreatedAt());
    }

}
