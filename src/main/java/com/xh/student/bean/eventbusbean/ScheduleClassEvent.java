/*
 * Event type with no fields; its class alone acts as the signal.
 */
package com.xh.student.bean.eventbusbean;

public class ScheduleClassEvent {
}
