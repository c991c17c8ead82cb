package com.branoro.cmmessage.core.api.exception;

public final class ErrorCode {
    static public int NOT_LOGIN_EXCEPTION = 1001;
    static public int TEAM_ID_AUTHENTICATION_EXCEPTION = 1002;
    static public int OBJECT_NOT_FOUND_EXCEPTION = 1003;
    static public int FIELD_OPERATION_EXCEPTION = 1004;
    static public int DATA_OPERATION_EXCEPTION = 1005;
    static public int UNKNOWN_EXCEPTION = 1006;
}
