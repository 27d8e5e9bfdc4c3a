package com.xh.xhcore.common.upload;

/**
 * Client handed to ZalneRexRequest, which only stores it.
 */
public class XhHttpClient {
}
