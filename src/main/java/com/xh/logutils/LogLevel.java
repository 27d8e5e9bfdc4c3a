/*
 * Log.isLoggable compares ordinals, so constant order decides the filtering.
 */
package com.xh.logutils;

/**
 * 日志等级，从低到高；低于当前等级的日志不输出。
 */
public enum LogLevel {
    LOG_LEVEL_VERBOSE,
    LOG_LEVEL_DEBUG,
    LOG_LEVEL_INFO,
    LOG_LEVEL_WARN,
    LOG_LEVEL_ERROR
}
