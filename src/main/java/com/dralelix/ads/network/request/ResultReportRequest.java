/*
 * Uploads a batch of MediationEvent records to the uploadResult endpoint and reports the outcome
 * both as an analytics event and to a ResultReportCallback. The factory builds a listener that
 * sends an hp_sdk_ad_report event tagged with a status, wraps the events in MediationParams, and
 * gives a configured Builder to the constructor. On failure the same event list goes back to the
 * callback, so the caller still holds the records that were sent.
 */
package com.dralelix.ads.network.request;

import android.support.annotation.NonNull;

import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.network.BaseRequest;
import com.dralelix.ads.network.MediationParams;
import com.dralelix.ads.network.callback.ResultReportCallback;
import com.dralelix.analytics.AnalyticsManager;
import com.dralelix.database.dao.MediationEvent;
import com.dralelix.debug.Console;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResultReportRequest extends BaseRequest {

    public static ResultReportRequest uploadResult(final List<MediationEvent> eventData, final ResultReportCallback callback) {
        BaseRequest.ResponseListener listener = new BaseRequest.ResponseListener() {
            @Override
            public void onResponseSuccess(BaseRequest.Response response, JSONObject jsonObject) {
                Console.logI(Console.TAG,"reported data successfully");
                Map<String, String> params = new HashMap<>();
                params.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_report",
                        params);
                callback.onSuccess();
            }

            @Override
            public void onResponseFailure(Exception e) {
                Console.logE(Console.TAG,"failed to report data");
                Map<String, String> params = new HashMap<>();
                params.put("status", "failed");
                // The error field holds the exception message, which may be null.
                params.put("error", e.getMessage());
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_report",
                        params);
                // The caller gets back the exact list it passed in, so the records are not lost
                // with the failed request.
                callback.onFailure(eventData);
            }
        };
        // The same list object feeds the request body and the failure callback, so changes the
        // caller makes to it later show up in what onFailure receives.
        MediationParams mediationParams = new MediationParams(eventData);
        Builder builder = new Builder()
                .requestUrl(ApiUrls.getUrl("/api/sdk.ad.uploadResult"))
                .params(mediationParams)
                .method(2)
                .returnBody(false)
                .cacheMode(BaseRequest.CacheMode.NETWORK_PRIOR.setExpireTime(0).setIntervalTime(0))
                .listener(listener);
        return new ResultReportRequest(builder);
    }

    public ResultReportRequest(@NonNull Builder builder) {
        super(builder);
    }

    @Override
    protected BaseRequest.Response parseResponse(@NonNull JSONObject jsonObject) throws Exception {
        return null;
    }
}
