/*
 * Contract for requests run through execute, which optionally reports through an HttpCallBack and
 * returns an XHTask.
 */
package com.xh.xhcore.common.upload;

import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * A request that can be executed, with or without a result callback.
 */
public interface IRequest {
    XHTask execute();

    XHTask execute(XHRequestCallBack.HttpCallBack callback);
}
