package com.valrerel.tileshome.event;

/**
 * 刷新“我的”页面用户信息
 */
public class RefreshUserInfoEvent {
}
