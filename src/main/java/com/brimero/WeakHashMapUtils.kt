/*
 * Builds wrapped weak maps; for duplicate keys among the pairs, the last value wins.
 */
package com.brimero

fun <K : Any, V> weakHashMapOf() = WeakHashMap<K, V>()
fun <K : Any, V> weakHashMapOf(vararg pairs: Pair<K, V>) = WeakHashMap<K, V>().apply { putAll(pairs.toMap()) }
