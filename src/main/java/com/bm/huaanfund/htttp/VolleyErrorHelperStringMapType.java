/*
 * Captures Map<String, String> as a Gson TypeToken so that error bodies parse into a string map.
 */
package com.bm.huaanfund.htttp;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class VolleyErrorHelperStringMapType extends TypeToken<Map<String, String>> {

}
