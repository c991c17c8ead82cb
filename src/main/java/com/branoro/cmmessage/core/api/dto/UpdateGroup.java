/*
 * Empty marker interface with no members, usable only as a type token.
 */
package com.branoro.cmmessage.core.api.dto;

public interface UpdateGroup {
}
