package com.valrerel.tileshome.event;

/**
 * 刷新口碑列表
 */
public class RefreshKoubeiEvent {
}
