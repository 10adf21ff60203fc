package com.dralelix.ads.base;

public final class R {

  public static final class string {
    /**
     * app name
     */
    public static final int app_name = 2131427357;
  }
}
