// Stand-in for androidx.work.Data: an immutable key/value map.
package androidx.work;

import java.util.*;

public class Data {
    static final int MAX_DATA_BYTES = 10 * 1024;

    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public static byte[] toByteArrayInternal(Data data) {
        // Measures the map's toString bytes, not the library's serialized form, so the 10 KB limit
        // falls at other sizes.
        byte[] bytes = data.values.toString().getBytes();
        if (bytes.length > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes");
        }
        return bytes;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    // As the library's: a value of another type gives the default.
    public float getFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }
}
