package com.valrerel.tileshome.event;

/**
 * 登录成功
 */
public class LoginEvent extends RefreshUserInfoEvent {
}
