/*
 * Generic wrapper whose results field carries a response payload of any type.
 */
package com.evnevia.apps.entity;

import lombok.Data;

@Data
public class BaseResponse<T> {
    private T results;
}
