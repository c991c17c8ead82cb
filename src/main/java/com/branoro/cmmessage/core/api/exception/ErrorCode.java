/*
 * Numeric error codes put into failed results; the tests check results against these names.
 */
package com.branoro.cmmessage.core.api.exception;

public interface ErrorCode {
    int NOT_LOGIN_EXCEPTION = 1001;
    int TEAM_ID_AUTHENTICATION_EXCEPTION = 1002;
    int OBJECT_NOT_FOUND_EXCEPTION = 1003;
    int FIELD_OPERATION_EXCEPTION = 1004;
    int DATA_OPERATION_EXCEPTION = 1005;
    int UNKNOWN_EXCEPTION = 1006;
}
