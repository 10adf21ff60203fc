/*
 * Builds a request that posts an id and a string map to the uploadAlphaData endpoint and reports
 * the outcome to an AlphaDataReportCallback. The static factory creates a listener that logs each
 * outcome and forwards it, packs the data into FormParams, and gives a configured Builder to the
 * constructor, which passes it to BaseRequest.
 */
package com.dralelix.ads.network.request;

import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.network.BaseRequest;
import com.dralelix.ads.network.FormParams;
import com.dralelix.ads.network.callback.AlphaDataReportCallback;
import com.dralelix.debug.Console;

import java.util.Map;

import org.json.JSONObject;

public class AlphaDataReportRequest extends BaseRequest {

    public AlphaDataReportRequest(BaseRequest.Builder builder) {
        super(builder);
    }

    @Override
    protected Response parseResponse(JSONObject jsonObject) throws Exception {
        return null;
    }

    public static AlphaDataReportRequest uploadAlphaData(String id, Map<String, String> data, final AlphaDataReportCallback callback) {
        BaseRequest.ResponseListener listener = new BaseRequest.ResponseListener() {
            @Override
            public void onResponseSuccess(BaseRequest.Response response, JSONObject jsonObject) {
                Console.logI(Console.TAG, "reported data successfully");
                // Success passes nothing from the reply to the callback.
                callback.onSuccess();
            }

            @Override
            public void onResponseFailure(Exception e) {
                Console.logE(Console.TAG, "failed to report data");
                // The callback receives only the exception's message, which Java allows to be
                // null.
                callback.onFailure(e.getMessage());
            }
        };
        FormParams params = new FormParams(id, data);
        Builder builder = new Builder()
                .requestUrl(ApiUrls.getUrl("/api/sdk.ad.uploadAlphaData"))
                .params(params)
                .method(2)
                .returnBody(false)
                .cacheMode(BaseRequest.CacheMode.NETWORK_PRIOR.setExpireTime(0).setIntervalTime(0))
                .listener(listener);
        return new AlphaDataReportRequest(builder);
    }
}
