package com.xh.xhcore.common.upload;

/**
 * Handle of an executed IRequest; no caller reads anything from it.
 */
public class XHTask {
}
