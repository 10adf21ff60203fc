/*
 * Builds the batched report body: each MediationEvent's own JSON object goes into the events array
 * in list order, an empty list gives an empty array, and a JSON error is rethrown as
 * IllegalArgumentException.
 */
package com.dralelix.ads.network;

import com.dralelix.database.dao.MediationEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Request body {"events": [...]}, one object per mediation event.
 */
public class MediationParams extends JSONObject {

    public MediationParams(List<MediationEvent> events) {
        JSONArray array = new JSONArray();
        try {
            for (MediationEvent event : events) {
                array.put(event.toJSONObject());
            }
            put("events", array);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
