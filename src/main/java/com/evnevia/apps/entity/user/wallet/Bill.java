package com.evnevia.apps.entity.user.wallet;

import com.evnevia.apps.entity.common.Pointer;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

/**
 * <p>
 * 账单实体
 * </p>
 */
@Data
public class Bill extends BaseEntity {

    /**
     * 金额
     */
    int amount;

    /**
     * 类型
     */
    String type;

    /**
     * 标题
     */
    String title;

    /**
     * 状态
     */
    String status;

    /**
     * 用户
     */
    Pointer user;
}
