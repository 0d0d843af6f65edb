package com.valrerel.tileshome.event;

/**
 * 对比页预留的事件
 */
public class RefreshAddTileEvent {
}
