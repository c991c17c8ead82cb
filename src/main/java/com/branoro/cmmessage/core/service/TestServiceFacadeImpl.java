/*
 * Returns its argument inside a successful Result.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.TestServiceFacade;
import com.branoro.cmms.base.Result;

public class TestServiceFacadeImpl implements TestServiceFacade {

    public Result echo(String requestMsg) {
        return BaseServiceFacade.result(() -> requestMsg);
    }
}
