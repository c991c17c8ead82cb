/*
 * Reports a failed data operation under the data-operation error code, with the caller's message.
 */
package com.branoro.cmmessage.core.api.exception;

/**
 * 数据操作异常
 */
public class DataOperationException extends BaseException {

    public DataOperationException(String msg) {
        super(ErrorCode.DATA_OPERATION_EXCEPTION, msg);
    }

}
