/*
 * Signals an unauthenticated user, using the not-logged-in error code and a fixed message.
 */
package com.branoro.cmmessage.core.api.exception;

/**
 * 用户认证错误（例如用户未登录）
 */
public class AuthenticationException extends BaseException {

    public AuthenticationException() {
        super(ErrorCode.NOT_LOGIN_EXCEPTION, "认证错误，请先登录账号");
    }

}
