/*
 * Declares a single echo call that takes a request message string.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmms.base.Result;

public interface TestServiceFacade {

    public Result echo(String requestMsg);

}
