/*
 * Thrown when a user's team ID differs from the team ID of the data being operated on.
 */
package com.branoro.cmmessage.core.api.exception;

/**
 * TeamID认证保护，TeamID相同才能执行操作
 */
public class TeamIdAuthException extends BaseException {

    public TeamIdAuthException() {
        super(ErrorCode.TEAM_ID_AUTHENTICATION_EXCEPTION, "用户的TeamID与操作数据的TeamID不一致");
    }

}
