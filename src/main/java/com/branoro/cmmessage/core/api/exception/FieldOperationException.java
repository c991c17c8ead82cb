/*
 * Reports an illegal operation on one field, keeping the field name beside the field-operation
 * error code so handlers can read it back.
 */
package com.branoro.cmmessage.core.api.exception;

/**
 * 字段非法操作异常
 */
public class FieldOperationException extends BaseException {

    private String fieldName;

    public FieldOperationException(String fieldName, String message) {
        super(ErrorCode.FIELD_OPERATION_EXCEPTION, message);
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
