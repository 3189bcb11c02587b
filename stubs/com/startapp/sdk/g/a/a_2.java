// Stand-in for a StartApp SDK internal (not served): the base class of com.startapp.sdk.g.a.b_2.
package com.startapp.sdk.g.a;

import org.json.JSONArray;
import org.json.JSONException;

abstract class a_2 {
    public abstract JSONArray a(JSONArray jSONArray) throws JSONException;
}
