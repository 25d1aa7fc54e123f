package io.wellazo.dcs.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's distributed cache client: keeps the entries in this process's memory.
 */
public class DcsClient {

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public <T> T get(String key, Class<T> type) {
        return type.cast(cache.get(key));
    }

    public void delete(String key) {
        cache.remove(key);
    }
}
