/*
 * Tests the weakHashMapOf maps for building, storing, removing and viewing entries. They also
 * check that a key with no strong reference is dropped after garbage collection.
 */
package com.brimero

import kotlin.test.*

class WeakHashMapTest {
    @Test fun make() {
        assertTrue(weakHashMapOf<Int, Int>().isEmpty())
        // When a key repeats, the later pair wins, so key 1 maps to 3.
        assertEquals(3, weakHashMapOf(1 to 2, 1 to 3)[1])
    }

    @Test fun store() {
        val map = weakHashMapOf<Int, Int>()
        map[1] = 2
        map.putAll(mapOf(3 to 4))
        assertEquals(2, map[1])
        assertTrue(map.containsKey(3) && map.containsValue(4) && map.size == 2)
    }

    @Test fun remove() {
        val map = weakHashMapOf(1 to 2, 3 to 4)
        assertEquals(2, map.remove(1))
        assertFalse(map.containsKey(1))
        map.clear()
        assertTrue(map.isEmpty())
    }

    @Test fun contents() {
        val map = weakHashMapOf(1 to 2)
        assertEquals(setOf(1), map.keys)
        assertEquals(listOf(2), map.values.toList())
        val entries = map.entries
        val entry = entries.first()
        assertEquals(2, entry.setValue(5))
        assertEquals(5, entry.value)
        // The test expects clearing the entries set to leave the map's size and values unchanged.
        entries.clear()
        assertEquals(5, map[1])
        assertEquals(1, map.size)
    }

    @Test fun drop() {
        val map = weakHashMapOf<Any, Int>()
        map[Any()] = 1
        // Garbage collection timing varies, so this calls gc and sleeps 20 ms up to 50 times,
        // about one second in all, until the unreferenced key is gone.
        repeat(50) { if (!map.isEmpty()) { System.gc(); Thread.sleep(20) } }
        assertTrue(map.isEmpty())
    }
}
