/*
 * Checks the generated R class: each AdsAttrs index must select its matching attr, and every id in
 * six nested types must have top byte 0x7f, one second byte per type that differs between types,
 * and no repeats.
 */
package com.AlnoTor.HiddenLettersMystery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void adsAttrsIndexesSelectTheirAttrs() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void idsLieInThePackageInTheirOwnTypeAndOnce() throws Exception {
        Class<?>[] types = {R.attr.class, R.drawable.class, R.integer.class, R.mipmap.class, R.string.class, R.style.class};
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : types) {
            Field[] fields = type.getFields();
            // The first field sets the type's expected byte, so each class needs at least one
            // field; for example 0x7f040001 gives 0x04.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type.getName(), typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                // The unsigned shift keeps the sign bit from filling the top byte.
                assertEquals(field.toString(), 0x7f, id >>> 24);
                assertEquals(field.toString(), typeByte, id >> 16 & 0xff);
                // One set shared by all types catches duplicate ids across types too.
                assertTrue(field.toString(), ids.add(id));
            }
        }
    }
}
