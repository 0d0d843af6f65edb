package com.valrerel.tileshome.event;

/**
 * 课程排序改变，课程列表随之刷新
 */
public class CourseSortEvent extends RefreshCourseEvent {
}
