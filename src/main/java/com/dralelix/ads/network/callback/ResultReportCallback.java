package com.dralelix.ads.network.callback;

import com.dralelix.database.dao.MediationEvent;

import java.util.List;

public interface ResultReportCallback {
    void onSuccess();

    /**
     * Gets back the events that were not sent.
     */
    void onFailure(List<MediationEvent> fails);
}
