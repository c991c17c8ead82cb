/*
 * Maps numeric result codes to message strings. The codes live in static int fields, and a static
 * map is filled from their values when the class loads.
 */
package com.branoro.cmmessage.core.api.dto;

import java.util.HashMap;
import java.util.Map;

public final class ResultCode {
    static public int OK = 0;
    static public int DATA_NOT_FOUND = 1;
    static public int INVALID_STATE = 2;
    static public int ILLEGAL_ARGUMENT = 3;

    static public int INTERNAL_ERROR = 50;
    static public int UNKNOWN_ERROR = 51;

    /**
     * Filled once in the static block; codes 4 to 49 and above 51 have no entry.
     */
    static Map<Integer, String> msgs = new HashMap<>();
    static {
        msgs.put(OK, "ok");
        msgs.put(DATA_NOT_FOUND, "数据不存在");
        msgs.put(INVALID_STATE, "无效的状态");
        msgs.put(ILLEGAL_ARGUMENT, "无效的参数");
        msgs.put(INTERNAL_ERROR, "内部错误");
        msgs.put(UNKNOWN_ERROR, "未知错误");
    }

    /**
     * Returns the mapped text, or a fixed prefix followed by the number when the code is unknown;
     * for example, 7 gives the prefix plus "7".
     */
    static public String getMessage(int code) {
        String msg = msgs.get(code);
        return msg == null ? "错误码=" + code : msg;
    }
}
