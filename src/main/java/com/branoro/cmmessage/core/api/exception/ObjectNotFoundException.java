/*
 * Reports an object missing for a given primary key and type.
 */
package com.branoro.cmmessage.core.api.exception;

import java.io.Serializable;

/**
 * 指定对象未找到异常
 */
public class ObjectNotFoundException extends BaseException {

    public ObjectNotFoundException(Serializable primaryKey, Class<?> clazz) {
        // Both arguments must be non-null, since each is dereferenced while building the message.
        super(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, "找不到" + clazz.getSimpleName() + "对象[ID=" + primaryKey.toString() + "]");
    }

}
