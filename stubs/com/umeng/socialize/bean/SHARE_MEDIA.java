/*
 * Stand-in for Umeng share's SHARE_MEDIA (not served by Maven Central): the platform a third-party
 * sign-in goes through; the app only signs in with WeChat.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
