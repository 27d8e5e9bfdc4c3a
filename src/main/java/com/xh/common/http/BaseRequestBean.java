package com.xh.common.http;

/**
 * Base of the request beans. Gson sends a bean's own fields; this base adds none, so a bare instance is sent as {}
 * and the server knows the user from the session headers.
 */
public class BaseRequestBean {
}
