/*
 * Map entry whose setValue also writes the new value into its backing map.
 */
package com.brimero

class MutableEntry<K : Any, V>(private val map: WeakHashMap<K, V>, override val key: K, value: V) : MutableMap.MutableEntry<K, V> {
    override var value = value
        private set
    /**
     * The also block runs after value is read, so the old value is returned.
     */
    override fun setValue(newValue: V) = value.also { map[key] = newValue; value = newValue }
}
