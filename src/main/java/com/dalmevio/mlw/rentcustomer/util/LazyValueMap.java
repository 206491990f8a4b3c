/*
 * Keeps a HashMap plus a separate set of registered keys, so a key can exist before its value:
 * putKey registers one without a value, and get builds the missing value through the factory on
 * first access and caches it. containsKey and keySet report the registered keys, which can
 * outnumber stored entries, while entrySet and getOrDefault throw UnsupportedOperationException.
 */
package com.dalmevio.mlw.rentcustomer.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LazyValueMap<K, V> extends HashMap<K, V> {
    private final Set<K> keys = new HashSet<>();

    public interface Factory<I, O> {
        O create(I arg);
    }

    private final Factory<K, V> factory;

    public LazyValueMap(Factory<K, V> factory) {
        this.factory = factory;
    }

    public boolean containsKey(Object k) {
        return keys.contains(k);
    }

    public V remove(Object k) {
        keys.remove(k);
        return super.remove(k);
    }

    public void clear() {
        keys.clear();
        super.clear();
    }

    public Set<Entry<K, V>> entrySet() {
        throw new UnsupportedOperationException();
    }

    public V get(Object k) {
        // Keys never registered return null without consulting the factory; a null factory result
        // is not cached, so the factory runs again on the next get.
        if (containsKey(k)) {
            V result = super.get(k);
            if (result == null && factory != null) {
                result = factory.create((K) k);
                if (result != null) {
                    super.put((K) k, result);
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Set<K> keySet() {
        return keys;
    }

    public V put(K k, V v) {
        keys.add(k);
        return super.put(k, v);
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        keys.addAll(map.keySet());
        super.putAll(map);
    }

    public V putIfAbsent(K key, V value) {
        keys.add(key);
        return super.putIfAbsent(key, value);
    }

    public void putKey(K key) {
        keys.add(key);
    }

    public V getNotCreate(Object k) {
        return super.get(k);
    }
}
