/*
 * Abstract base for per-platform ad loaders: subclasses do the platform work in onLoad and
 * onAttachToScreen, then call the final event methods here to update the load state, notify
 * listeners keyed by placement id, and send analytics and server reports. preLoad records the
 * requesting placement in a pending list and arms a timeout on a shared main-thread handler. A
 * success or error that arrives before the timeout cancels it, notifies only the pending
 * placements and clears the list. A timely success also arms an expiry task, which used() or the
 * next preLoad cancels. Show, video, click and close callbacks go to the listener of the placement
 * set by attachToScreen; when this instance has none, they use the last id set by any instance.
 */
package com.dralelix.ads.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralelix.ads.extra.AdsExtraConfig;
import com.dralelix.ads.network.ReportManager;
import com.dralelix.analytics.AnalyticsManager;
import com.dralelix.database.dao.MediationEvent;
import com.dralelix.debug.Console;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各个平台广告的基类，负责加载状态更新和事件分发
 */
public abstract class AbsBaseAdRealize {

  /**
   * 广告加载未实现状态
   */
  public static final int AD_LOADSTATE_NONE = 1;
  /**
   * 广告加载中
   */
  public static final int AD_LOADSTATE_LOADING = 2;
  /**
   * 广告加载出错
   */
  public static final int AD_LOADSTATE_ERROR = 3;
  /**
   * 广告加载完成
   */
  public static final int AD_LOADSTATE_LOADED = 4;
  /**
   * 广告待销毁
   */
  public static final int AD_LOADSTATE_READYCLOSE = 5;
  /**
   * 广告展示中
   */
  public static final int AD_LOADSTATE_SHOW = 6;
  /**
   * 广告已经销毁
   */
  public static final int AD_LOADSTATE_CLOSED = 7;
  /**
   * Set by init; the base class only stores it and passes a separate Context to onAttachToScreen.
   */
  protected Context mContext;
  protected String mPlatformType;//平台名称
  protected String mAdType;//广告类型
  protected String mCurrentAdID = "";//广告ID
  /**
   * Set by used() and reset to false by each preLoad that starts a new load.
   */
  public boolean hasUsed;
  private int loadMode;
  public static final String AD_EVENT_TOSHOW = "toShow";//客户端主动触发show事件

  public static final int LOAD_MODE_NATIVE_INFO = 1;//加载native信息而不是view
  public static final int LOAD_MODE_DEFAULT = 0;//常规加载模式

  private static final String AD_EVENT_LOAD = "loaded";
  private static final String AD_EVENT_SHOW = "show";
  private static final String AD_EVENT_CLOSE = "closed";
  private static final String AD_EVENT_CLICK = "click";
  private static final String AD_EVENT_FAIL = "load_fail";
  private static final String AD_EVENT_CLICK_TWO = "click2";

  /**
   * Keyed by placement id, created lazily on the first setAdEventListener, so every use checks for
   * null first.
   */
  protected Map<String, InsideAdEventListener> mEventListeners;//广告事件监听器

  /**
   * Milliseconds; zero or less means preLoad arms no timeout.
   */
  private long loadTimeOut;//超时时间
  /**
   * Once true, late success or error callbacks skip listener notification, because the timeout
   * already reported an error.
   */
  private boolean timeOut;
  /**
   * Set on show and cleared on the first click after it, so the "click" report goes out once per
   * show.
   */
  private boolean isShowed = false;
  private boolean expried;
  private long expriedTime;
  private String currentClickedHippoAdId;
  private static String staticCurrentShowHippoPlacementId;
  private String currentShowHippoPlacementId;
  /**
   * Placements waiting for the current load; created by the first preLoad and cleared when the
   * load resolves or times out.
   */
  private List<String> currentLoadHippoPlacementIds;

  /**
   * Cancelling the expiry keeps a consumed ad from being reported as expired later.
   */
  public void used() {
    hasUsed = true;
    mainHandler.removeCallbacks(expriedRun);
  }

  public int getAdLoadstate() {
    return mLoadingState;
  }

  /**
   * Static, so every instance posts to the same main-looper handler; postDelayed and
   * removeCallbacks match by Runnable instance, so one instance's tasks never cancel another's.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());//处理超时和过期事件
  private Runnable timeOutRun = new Runnable() {
    @Override public void run() {
      Console.console(1002,
          "|" + getAdShowType() + "|加载超时|" + getAdID());
      timeOut = true;
      // Error code 2 goes out only if the load is still pending; the state becomes ERROR
      // afterwards in either case.
      if (mLoadingState == AD_LOADSTATE_LOADING) {//如果还没有返回，发送超时
        //只通知对应的SDK
        if (mEventListeners != null) {
          for (Map.Entry<String, InsideAdEventListener> listenerMap : mEventListeners
              .entrySet()) {
            String placementId = listenerMap.getKey();
            if (currentLoadHippoPlacementIds.contains(placementId)) {
              InsideAdEventListener adEventListener = listenerMap.getValue();
              adEventListener.onError(2, "Ad Timeout", getAdShowType(), getAdID());
            }
          }
        }
      }
      // Empties the pending list so the next preLoad starts a fresh set of placements.
      currentLoadHippoPlacementIds.clear();
      mLoadingState = AD_LOADSTATE_ERROR;
    }
  };

  //广告过期，不再提供展示
  private Runnable expriedRun = new Runnable() {
    // Unlike load results, expiry goes to every registered listener, since a loaded ad can serve
    // any placement; the ERROR state then stops attachToScreen from showing it.
    @Override public void run() {
      Console.console(1002, "|" + getAdShowType() + "|广告过期|" + getAdID());
      expried = true;
      if (mEventListeners != null) {
        Collection<InsideAdEventListener> listeners = mEventListeners.values();
        Iterator<InsideAdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
          InsideAdEventListener listener = iterator.next();
          listener.onExpried(getAdShowType(), getAdID(), "Ad has expried!");
        }
      }
      mLoadingState = AD_LOADSTATE_ERROR;
    }
  };

  protected int mLoadingState = AD_LOADSTATE_NONE;

  public AbsBaseAdRealize(String adType, String platformType) {
    this.mAdType = adType;
    this.mPlatformType = platformType;
    // Config timeout is in seconds and expiry in minutes; e.g. timeout 30 gives 30000 ms and
    // expired 60 gives 3600000 ms.
    this.loadTimeOut = AdsExtraConfig.getInstance().timeout * 1000L;
    this.expriedTime = AdsExtraConfig.getInstance().expired * 60L * 1000L;
  }

  /**
   * 设置广告事件监听器
   */
  public void setAdEventListener(String hippoAdId, InsideAdEventListener adEventListener) {
    if (mEventListeners == null) {
      // ConcurrentHashMap lets the event loops iterate while another listener registers without
      // ConcurrentModificationException; it rejects null keys and values with a
      // NullPointerException.
      mEventListeners = new ConcurrentHashMap<>(5);
    }
    // Registering again with the same placement id replaces the earlier listener.
    mEventListeners.put(hippoAdId, adEventListener);
  }

  /**
   * 初始化
   */
  public void init(Context context, String adID) {
    // Resets the state without touching pending placements or timers.
    mLoadingState = AD_LOADSTATE_NONE;

    this.mContext = context;
    mCurrentAdID = adID;
  }

  /**
   * 开始加载广告 广告状态改成加载中，如果正在加载且未超时，则不重复加载。
   */
  public final void preLoad(String placementId, String adID, int mode) {
    if (currentLoadHippoPlacementIds == null) {
      currentLoadHippoPlacementIds = new ArrayList<>(5);
    }
    // The id is added before the loading check, so a caller that arrives during an in-flight load
    // still joins it: A calls preLoad, B calls while loading, the list is [A, B] and both hear the
    // single result.
    currentLoadHippoPlacementIds.add(placementId);
    // A load still pending and not timed out is shared rather than restarted; after a timeout a
    // new load starts.
    if (getAdLoadstate() == AD_LOADSTATE_LOADING && timeOut == false) {
      return;
    }

    onStateLoading();

    mCurrentAdID = adID;
    this.loadMode = mode;
    hasUsed = false;
    timeOut = false;
    if (loadTimeOut > 0) {
      mainHandler.postDelayed(timeOutRun, loadTimeOut);
    }
    onLoad(mCurrentAdID, mode);
    // Drops any expiry task left from an earlier successful load.
    mainHandler.removeCallbacks(expriedRun);
  }

  /**
   * Receives mCurrentAdID, the ad id passed to preLoad, and the mode given there.
   */
  public abstract void onLoad(String placementID, int mode);//加载广告(各个平台的代码)

  public final String getAdID() {
    return mCurrentAdID;
  }

  /**
   * 广告展示到屏幕 当广告已加载完成，则展示到屏幕
   */
  public void attachToScreen(String adId, Context context) {
    // The placement is recorded even when the ad is not loaded, so later show, click and close
    // events route to it; the platform attach happens only in the LOADED state.
    setCurrentShowHippoPlacementId(adId);
    if (mLoadingState == AD_LOADSTATE_LOADED) {
      onAttachToScreen(context);
    }
  }

  public abstract void onAttachToScreen(Context context);//广告展示到屏幕的具体实现(各个平台的代码)

  /**
   * 移除广告，状态设为待销毁
   */
  public void detachAd() {
    // Changes state only; no platform call is made here.
    onStateReadyClose();
  }

  public abstract void notifyToData(Object o);//广告加载成功的回调

  /**
   * 获取广告加载状态
   */
  public final int isLoad() {
    return mLoadingState;
  }

  /**
   * 返回广告类型
   */
  public String getAdShowType() {
    return mAdType;
  }

  private void onStateLoadComplete() {
    mLoadingState = AD_LOADSTATE_LOADED;
  }

  private void onStateLoading() {
    mLoadingState = AD_LOADSTATE_LOADING;
  }

  private void onStateError() {
    mLoadingState = AD_LOADSTATE_ERROR;
  }

  private void onStateReadyClose() {
    mLoadingState = AD_LOADSTATE_READYCLOSE;
  }

  private void onStateToShow() {
    mLoadingState = AD_LOADSTATE_SHOW;
  }

  private void onStateToClosed() {
    mLoadingState = AD_LOADSTATE_CLOSED;
  }

  /**
   * 广告加载成功事件
   */
  public final void onAdLoadFinishEvent(Object mBaseAdBean) {
    Map<String, String> params = new HashMap<>();
    params.put("adType", getAdShowType());
    params.put("platform", mPlatformType);
    params.put("status", "sucess");
    AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_platform_load",
        params);

    Console.logI(Console.TAG,
        "AbsBaseAdRealize onAdLoadFinishEvent Type:" + getAdShowType() + ", platform：" + mPlatformType
            + " load finished");
    onStateLoadComplete();
    // The bean reaches the subclass right after the state becomes LOADED, before listeners are
    // told.
    if (mLoadingState <= AD_LOADSTATE_LOADED) {
      notifyToData(mBaseAdBean);
    }

    // After a timeout the state still becomes LOADED, but listeners are not told, no load report
    // is sent and no expiry is armed.
    if (!timeOut) {
      mainHandler.removeCallbacks(timeOutRun);//取消超时任务
      //只通知对应SDK
      if (mEventListeners != null) {
        for (Map.Entry<String, InsideAdEventListener> listenerMap : mEventListeners
            .entrySet()) {
          String placementId = listenerMap.getKey();
          if (currentLoadHippoPlacementIds.contains(placementId)) {
            InsideAdEventListener adEventListener = listenerMap.getValue();
            adEventListener.onLoad(getAdShowType(), getAdID());
          }
        }
      }
      String loadHippoAdId = "";
      // The report carries only the last pending placement; with [A, B] both listeners hear onLoad
      // but only B is reported.
      if (currentLoadHippoPlacementIds != null && currentLoadHippoPlacementIds.size() > 0) {
        loadHippoAdId =
            currentLoadHippoPlacementIds.get(currentLoadHippoPlacementIds.size() - 1);
      }
      if (loadHippoAdId.equals("") == false) {
        Console.logI(Console.TAG, "AbsBaseAdRealize report loaded loadHippoAdId:"
            + loadHippoAdId);
        ReportManager.report(1, mPlatformType, getAdShowType(), getAdID(), loadHippoAdId,
            AD_EVENT_LOAD, "");
      }
      currentLoadHippoPlacementIds.clear();
      // Expiry is armed only by a success that beats the timeout, and only when the configured
      // time is positive.
      if (expriedTime > 0) {
        mainHandler.postDelayed(expriedRun, expriedTime);
      }
    }
  }

  /**
   * 视频开始播放
   */
  public final void onVideoPlayStart(String adId) {
    Console.console(1000,
        "Type:" + getAdShowType() + ",广告平台：" + mPlatformType + "开始播放");
    if (mEventListeners != null) {
      // Video events go only to the placement currently showing, not to the pending list.
      InsideAdEventListener adEventListener = mEventListeners.get(getCurrentShowHippoPlacementId());
      if (adEventListener != null) {
        adEventListener.onVideoPlayStart(adId);
      }
    }
  }

  public final void onVideoPlayEnd(String adId) {
    Console.console(1000,
        "Type:" + getAdShowType() + ",广告平台：" + mPlatformType + "发放奖励");
    if (mEventListeners != null) {
      InsideAdEventListener adEventListener = mEventListeners.get(getCurrentShowHippoPlacementId());
      if (adEventListener != null) {
        adEventListener.onVideoPlayEnd(adId);
      }
    }
  }

  /**
   * 广告加载失败事件 表示广告加载失败，则将状态设为 AD_LOADSTATE_ERROR
   */
  public final void onAdErrorEvent(int errorCode, String msg) {

    Map<String, String> params = new HashMap<>();
    params.put("adType", getAdShowType());
    params.put("platform", mPlatformType);
    params.put("status", "failed");
    params.put("error", "errorCode:" + errorCode + ",errorMessage:" + msg);
    String ads_platform_error = mPlatformType + ",errorcode:" + errorCode + ",errorMessage:" + msg;
    params.put("ads_platform_error", ads_platform_error);
    AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_platform_load",
        params);
    Console.console(1000,
        "onAdErrorEvent Type:"
            + getAdShowType()
            + ",platform："
            + mPlatformType
            + ",errorCode:"
            + errorCode
            + ", msg:"
            + msg);
    // The state becomes ERROR even after a timeout, but listeners are then not told a second time.
    onStateError();

    if (!timeOut) {
      mainHandler.removeCallbacks(timeOutRun);
      //只通知对应SDK
      if (mEventListeners != null) {
        for (Map.Entry<String, InsideAdEventListener> listenerMap : mEventListeners
            .entrySet()) {
          String placementId = listenerMap.getKey();
          // Only placements waiting on this load get the error; other registered placements keep
          // their state.
          if (currentLoadHippoPlacementIds.contains(placementId)) {
            InsideAdEventListener adEventListener = listenerMap.getValue();
            adEventListener.onError(errorCode, msg, getAdShowType(), getAdID());
          }
        }
      }
      currentLoadHippoPlacementIds.clear();
    }
  }

  /**
   * 广告显示 上报显示事件
   */
  public final void onAdShowedEvent(String adId) {
    Console.console(1000,
        "Type:" + getAdShowType() + ",广告平台：" + mPlatformType + "显示广告" + adId);
    onStateToShow();
    if (mEventListeners != null) {
      InsideAdEventListener adEventListener = mEventListeners.get(getCurrentShowHippoPlacementId());
      if (adEventListener != null) {
        adEventListener.onShow(getAdShowType(), mCurrentAdID);
      }
    }

    // Arms one "click" report; a show followed by two clicks reports click and click2, then click2
    // alone.
    if (isShowed == false) {
      isShowed = true;
    }

    // The id captured at show time is kept for this ad's later close and click reports, even if
    // another placement is set in between.
    currentClickedHippoAdId = getCurrentShowHippoPlacementId();//保持与show 相同的ID
    Console.logI(Console.TAG, "upload show hippoAdId" + this.getCurrentShowHippoPlacementId());
    ReportManager.report(1, mPlatformType, getAdShowType(), adId,
        this.getCurrentShowHippoPlacementId(), AD_EVENT_SHOW, ReportManager.HIPPO_ADSCENE);

    Map<String, String> params = new HashMap<>();
    params.put("adType", getAdShowType());
    params.put("platform", mPlatformType);
    AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_show",
        params);
  }

  /**
   * 广告关闭事件 状态设为已关闭，通知其他位置广告失效，并上报关闭
   */
  public final void onAdClosedEvent(String adId) {

    Map<String, String> params = new HashMap<>();
    params.put("adType", getAdShowType());
    params.put("platform", mPlatformType);
    AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_closed", params);

    Console.console(1000,
        "Type:" + getAdShowType() + ",广告平台：" + mPlatformType + "关闭广告" + adId);
    // Closed is a terminal state until the next preLoad sets LOADING.
    onStateToClosed();
    if (mEventListeners != null) {
      InsideAdEventListener adCallAfterClosedListener =
          mEventListeners.get(getCurrentShowHippoPlacementId());
      if (adCallAfterClosedListener != null) {
        adCallAfterClosedListener.onHide(getAdShowType(), mCurrentAdID);
      }

      // Every listener except the showing one learns the ad is gone; if no showing listener was
      // found, all of them get onExpried.
      Collection<InsideAdEventListener> listeners = mEventListeners.values();
      Iterator<InsideAdEventListener> iterator = listeners.iterator();
      while (iterator.hasNext()) {
        InsideAdEventListener listener = iterator.next();
        if (listener != adCallAfterClosedListener) {
          listener.onExpried(getAdShowType(), getAdID(), "Ad has showed in other place");
        }
      }
    }

    Console.logI(Console.TAG, "AbsBaseAdRealize upload closed hippoAdId"
        + currentClickedHippoAdId);
    ReportManager.report(1, mPlatformType, getAdShowType(), adId, currentClickedHippoAdId,
        AD_EVENT_CLOSE, "");
  }

  /**
   * 广告点击 广告点击会回调外部定义的点击方法，并上报点击事件
   */
  public void onAdClickedEvent(String adId) {
    Map<String, String> params = new HashMap<>();
    params.put("adType", getAdShowType());
    params.put("platform", mPlatformType);
    AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_clicked", params);

    Console.console(1000,
        "Type:" + getAdShowType() + ",广告平台：" + mPlatformType + "点击广告" + adId);

    if (mEventListeners != null) {
      InsideAdEventListener adEventListener = mEventListeners.get(getCurrentShowHippoPlacementId());
      if (adEventListener != null) {
        adEventListener.onClick(getAdShowType(), mCurrentAdID);
      }
    }

    // Only the first click after a show sends "click"; every click sends "click2".
    if (isShowed) {
      isShowed = false;

      Console.logI(Console.TAG, "AbsBaseAdRealize upload click hippoAdId"
          + currentClickedHippoAdId);
      ReportManager.report(1, mPlatformType, getAdShowType(), adId, currentClickedHippoAdId,
          AD_EVENT_CLICK, ReportManager.HIPPO_ADSCENE);
    }
    Console.logI(Console.TAG, "AbsBaseAdRealize upload click2 hippoAdId"
        + currentClickedHippoAdId);
    ReportManager.report(1, mPlatformType, getAdShowType(), adId, currentClickedHippoAdId,
        AD_EVENT_CLICK_TWO, ReportManager.HIPPO_ADSCENE);
  }

  /**
   * 生成中转事件
   */
  private MediationEvent createMediationEvent(String adID, String eventStr) {
    MediationEvent event = new MediationEvent();
    event.setPlatform(mPlatformType);
    event.setAdtype(mAdType);
    event.setAdid(adID);
    event.setType(eventStr);
    event.setTime(String.valueOf(System.currentTimeMillis()));
    return event;
  }

  /**
   * Writing the static copy too means an instance that never attached falls back to the placement
   * most recently attached by any instance.
   */
  private void setCurrentShowHippoPlacementId(String currentShowHippoPlacementId) {
    this.currentShowHippoPlacementId = currentShowHippoPlacementId;
    staticCurrentShowHippoPlacementId = currentShowHippoPlacementId;
  }

  private String getCurrentShowHippoPlacementId() {
    // An instance id that is null or empty defers to the shared static id, which may itself be
    // null, so lookups then find no listener.
    return currentShowHippoPlacementId == null || "".equals(currentShowHippoPlacementId) ?
        staticCurrentShowHippoPlacementId : currentShowHippoPlacementId;
  }
}
