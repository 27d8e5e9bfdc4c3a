/*
 * Implements IRequest with both execute overloads returning null and never using the callback.
 */
package com.xh.xhcore.common.upload;

import com.xh.xhcore.common.http.XHRequestCallBack;

public class OkHttpRequest implements IRequest{

    @Override
    public XHTask execute() {
        return null;
    }

    @Override
    public XHTask execute(XHRequestCallBack.HttpCallBack callback) {
        return null;
    }
}
