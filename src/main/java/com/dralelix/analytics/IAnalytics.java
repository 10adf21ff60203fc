/*
 * init takes a settings entry's id and secret; the other calls carry base info such as version and
 * channel, free-form events, and the ad steps to-show, shown and clicked, each by platform, event
 * and type.
 */
package com.dralelix.analytics;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * One analytics service that AnalyticsManager hands the SDK's events to.
 */
public interface IAnalytics {
    void init(Application app, Context context, String id, String appSecret);

    void setAppVersion(String appVer);

    void setChannel(String channel);

    void sendCustomEvent(String event, Map<String, String> map);

    void sendCustomEvent(String event, String k, String v);

    void toShow(String platform, String event, String type);

    void adShow(String platform, String event, String type);

    void adClick(String platform, String event, String type);
}
