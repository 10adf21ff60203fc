package com.dralelix.analytics;

/**
 * One entry of the settings' "analytics" list.
 */
public class AnalyticsConfig {
    public String name;
    public String id;
    public String appSecret;
    public boolean enabled;
}
