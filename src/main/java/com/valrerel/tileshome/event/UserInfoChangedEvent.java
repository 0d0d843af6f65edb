package com.valrerel.tileshome.event;

/**
 * 用户信息改变（修改资料或退出登录）
 */
public class UserInfoChangedEvent extends RefreshUserInfoEvent {
}
