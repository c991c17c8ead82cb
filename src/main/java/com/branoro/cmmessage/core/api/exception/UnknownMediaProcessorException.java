/*
 * Reports an unrecognised media processor, reusing the generic unknown error code with the
 * caller's message.
 */
package com.branoro.cmmessage.core.api.exception;

public class UnknownMediaProcessorException extends BaseException {

    public UnknownMediaProcessorException(String message) {
        super(ErrorCode.UNKNOWN_EXCEPTION, message);
    }

}
