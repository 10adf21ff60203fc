package com.dralelix.ads.network;

import android.text.TextUtils;

import com.dralelix.util.HttpUtil;

import org.json.JSONObject;

import java.io.IOException;

/**
 * A request to the SDK's server. sendRequest runs on the caller's thread and tells the listener
 * how it went.
 */
public abstract class BaseRequest {
    private final Builder mBuilder;

    public BaseRequest(Builder builder) {
        mBuilder = builder;
    }

    protected abstract Response parseResponse(JSONObject jsonObject) throws Exception;

    public void sendRequest() {
        Response response = null;
        JSONObject body = null;
        Exception failure = null;
        try {
            if (!mBuilder.returnBody) {
                if (!HttpUtil.report(mBuilder.requestUrl, mBuilder.params)) {
                    throw new IOException("request failed: " + mBuilder.requestUrl);
                }
            } else {
                String text = HttpUtil.request(mBuilder.requestUrl, mBuilder.params);
                if (TextUtils.isEmpty(text)) {
                    throw new IOException("empty response: " + mBuilder.requestUrl);
                }
                body = new JSONObject(text);
                response = parseResponse(body);
            }
        } catch (Exception e) {
            failure = e;
        }
        if (mBuilder.listener == null) {
            return;
        }
        if (failure != null) {
            mBuilder.listener.onResponseFailure(failure);
        } else {
            mBuilder.listener.onResponseSuccess(response, body);
        }
    }

    public static class Builder {
        private String requestUrl;
        private JSONObject params = new JSONObject();
        private boolean returnBody = true;
        private ResponseListener listener;

        public Builder requestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        /**
         * 2 is POST, the only method the server takes and the one HttpUtil sends.
         */
        public Builder method(int method) {
            return this;
        }

        /**
         * False when only the status of the answer matters.
         */
        public Builder returnBody(boolean returnBody) {
            this.returnBody = returnBody;
            return this;
        }

        /**
         * Only NETWORK_PRIOR exists: every request asks the server and nothing is cached.
         */
        public Builder cacheMode(CacheMode cacheMode) {
            return this;
        }

        public Builder listener(ResponseListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * NETWORK_PRIOR always asks the server and keeps no cache, so its times have no effect.
     */
    public enum CacheMode {
        NETWORK_PRIOR;

        public CacheMode setExpireTime(long expireTime) {
            return this;
        }

        public CacheMode setIntervalTime(long intervalTime) {
            return this;
        }
    }

    public interface ResponseListener {
        void onResponseSuccess(Response response, JSONObject jsonObject);

        void onResponseFailure(Exception e);
    }

    /**
     * What a request makes of the server's answer.
     */
    public static class Response {
    }
}
