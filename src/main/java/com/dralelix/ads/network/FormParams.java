/*
 * Builds a JSON request body from an id and a string map; a null map becomes an empty object, and
 * JSON errors become IllegalArgumentException.
 */
package com.dralelix.ads.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Request body {"id": id, "data": {...}}.
 */
public class FormParams extends JSONObject {

    public FormParams(String id, Map<String, String> data) {
        try {
            put("id", id);
            put("data", data == null ? new JSONObject() : new JSONObject(data));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
