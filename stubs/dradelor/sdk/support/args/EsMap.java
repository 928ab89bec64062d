// Stand-in for the ES runtime's JS object argument (dradelor.sdk.support.args): a key-value map that
// converts to and from org.json.
package dradelor.sdk.support.args;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class EsMap {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public void pushString(String key, String value) {
        map.put(key, value);
    }

    public void pushInt(String key, int value) {
        map.put(key, value);
    }

    public void pushLong(String key, long value) {
        map.put(key, value);
    }

    public void pushBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public void pushDouble(String key, double value) {
        map.put(key, value);
    }

    public void pushObject(String key, Object value) {
        map.put(key, value);
    }

    public void pushJSONObject(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.opt(key)));
        }
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public int getInt(String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public EsMap getMap(String key) {
        Object value = map.get(key);
        return value instanceof EsMap ? (EsMap) value : null;
    }

    public EsArray getArray(String key) {
        Object value = map.get(key);
        return value instanceof EsArray ? (EsArray) value : null;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            try {
                json.put(e.getKey(), toJson(e.getValue()));
            } catch (Exception ignored) {
                // a non-finite double cannot go into JSON; it is left out
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    static Object toJson(Object value) {
        if (value instanceof EsMap) {
            return ((EsMap) value).toJSONObject();
        }
        if (value instanceof EsArray) {
            return ((EsArray) value).toJSONArray();
        }
        return value == null ? JSONObject.NULL : value;
    }

    private static Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            EsMap map = new EsMap();
            map.pushJSONObject((JSONObject) value);
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            EsArray array = new EsArray();
            for (int i = 0; i < json.length(); i++) {
                array.add(fromJson(json.opt(i)));
            }
            return array;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
