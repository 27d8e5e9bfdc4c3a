/*
 * Implements IRequest around an XhHttpClient given at construction; both execute overloads return
 * null and use neither the client nor the callback.
 */
package com.xh.xhcore.common.upload;

import com.xh.xhcore.common.http.XHRequestCallBack;

public class ZalneRexRequest implements IRequest {

    XhHttpClient mClient;
    public ZalneRexRequest(XhHttpClient mClient){
        this.mClient = mClient;
    }

    @Override
    public XHTask execute() {
        return null;
    }

    @Override
    public XHTask execute(XHRequestCallBack.HttpCallBack callback) {
        return null;
    }
}
