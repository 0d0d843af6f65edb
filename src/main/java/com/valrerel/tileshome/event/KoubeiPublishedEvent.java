package com.valrerel.tileshome.event;

/**
 * 发布了口碑，口碑列表随之刷新
 */
public class KoubeiPublishedEvent extends RefreshKoubeiEvent {
}
