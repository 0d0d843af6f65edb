package com.valrerel.tileshome.event;

/**
 * 个人资料已修改
 */
public class UserInfoEvent extends RefreshUserInfoEvent {
}
