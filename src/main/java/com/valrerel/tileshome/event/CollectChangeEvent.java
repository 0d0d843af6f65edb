package com.valrerel.tileshome.event;

/**
 * 收藏状态改变，收藏列表随之刷新
 */
public class CollectChangeEvent extends RefreshCollectEvent {
}
