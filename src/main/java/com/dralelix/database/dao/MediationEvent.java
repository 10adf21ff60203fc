/*
 * Holds one ad mediation event as seven string fields with getters and setters, and serializes
 * them into an org.json JSONObject whose keys match the field names.
 */
package com.dralelix.database.dao;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationEvent {
    private String ad_scene;

    public String getAdScene() {
        return ad_scene;
    }

    public void setAdScene(String ad_scene) {
        this.ad_scene = ad_scene;
    }

    private String hippo_ad_id;

    public String getHippoAdId() {
        return hippo_ad_id;
    }

    public void setHippoAdId(String hippo_ad_id) {
        this.hippo_ad_id = hippo_ad_id;
    }

    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return this.platform;
    }

    private String ad_type;

    public void setAdtype(String adtype) {
        this.ad_type = adtype;
    }

    public String getAdtype() {
        return this.ad_type;
    }

    private String ad_id;

    public void setAdid(String adid) {
        this.ad_id = adid;
    }

    public String getAdid() {
        return this.ad_id;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Builds a new object on each call. Keys follow the field names, not the accessor names, so
     * setAdtype and setAdid fill "ad_type" and "ad_id". With org.json, putting a null value
     * removes the key, so an unset field is left out of the result instead of being written as
     * null.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("platform", platform);
        object.put("ad_type", ad_type);
        object.put("ad_id", ad_id);
        object.put("hippo_ad_id", hippo_ad_id);
        object.put("type", type);
        object.put("time", time);
        object.put("ad_scene", ad_scene);
        return object;
    }
}
