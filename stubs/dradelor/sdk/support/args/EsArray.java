// Stand-in for the ES runtime's JS array argument (dradelor.sdk.support.args).
package dradelor.sdk.support.args;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EsArray {

    private final List<Object> list = new ArrayList<>();

    public void pushMap(EsMap map) {
        list.add(map);
    }

    public int getInt(int index) {
        Object value = list.get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    void add(Object value) {
        list.add(value);
    }

    public JSONArray toJSONArray() {
        JSONArray array = new JSONArray();
        for (Object value : list) {
            array.put(EsMap.toJson(value));
        }
        return array;
    }
}
