package com.valrerel.tileshome.event;

/**
 * 刷新问题列表
 */
public class QuestionRefreshEvent {
}
