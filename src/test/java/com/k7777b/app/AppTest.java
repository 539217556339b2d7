/*
 * Unit tests that check the generated build constants agree with one another and that resource ids
 * in R's nested classes are unique, start with byte 0x7f, and give each nested class its own
 * single type byte.
 */
package com.k7777b.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void buildConfigIsConsistent() {
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // Packs major.minor.patch into one integer, so "1.2.3" gives 10203; a part above 99 would
        // spill into the next.
        int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreWellFormed() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(kind.getSimpleName(), 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte.
                kindTypes.add((id >> 16) & 0xff);
                assertTrue(field.getName(), ids.add(id));
            }
            assertEquals(kind.getSimpleName(), 1, kindTypes.size());
            // addAll is false when the type is already taken, so two classes sharing a type fail
            // here.
            assertTrue(kind.getSimpleName(), types.addAll(kindTypes));
        }
        assertFalse(ids.isEmpty());
    }
}
