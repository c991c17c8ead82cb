/*
 * Marker annotation with no members. It is kept at runtime so code can find it by reflection on
 * parameters and fields.
 */
package com.branoro.cmmessage.core.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TeamID {
}
