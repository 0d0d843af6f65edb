package com.valrerel.tileshome.event;

/**
 * 刷新课程列表
 */
public class RefreshCourseEvent {
}
