package com.valrerel.tileshome.event;

/**
 * 刷新浏览历史
 */
public class RefreshHistoryEvent {
}
