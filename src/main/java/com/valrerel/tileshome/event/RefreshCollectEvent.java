package com.valrerel.tileshome.event;

/**
 * 刷新收藏列表
 */
public class RefreshCollectEvent {
}
