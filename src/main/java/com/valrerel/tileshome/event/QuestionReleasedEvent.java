package com.valrerel.tileshome.event;

/**
 * 发布了问题，问题列表随之刷新
 */
public class QuestionReleasedEvent extends QuestionRefreshEvent {
}
