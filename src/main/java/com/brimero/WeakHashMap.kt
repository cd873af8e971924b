/*
 * Forwards every operation to an internal java.util.WeakHashMap, whose entries may vanish once
 * their keys lose all other strong references.
 */
package com.brimero

class WeakHashMap<K : Any, V> {
    private val weakHashMap = java.util.WeakHashMap<K, V>()
    operator fun set(key: K, value: V) = weakHashMap.put(key, value)
    /**
     * Copied into a new set on each read, so changes to it leave the map untouched, unlike keys
     * and values.
     */
    val entries: MutableSet<MutableEntry<K, V>> get() = weakHashMap.entries.map { MutableEntry(this, it.key, it.value) }.toMutableSet()
    val keys: MutableSet<K> get() = weakHashMap.keys
    val size get() = weakHashMap.size
    val values: MutableCollection<V> get() = weakHashMap.values
    fun isEmpty() = weakHashMap.isEmpty()
    operator fun get(key: K) = weakHashMap[key]
    fun containsValue(value: V) = weakHashMap.containsValue(value)
    fun containsKey(key: K) = weakHashMap.containsKey(key)
    fun clear() = weakHashMap.clear()
    fun remove(key: K) = weakHashMap.remove(key)
    fun putAll(from: Map<out K, V>) = weakHashMap.putAll(from)
}
