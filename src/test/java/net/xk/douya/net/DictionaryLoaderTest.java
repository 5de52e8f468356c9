/*
 * Runs the startup dictionary load through TestSupport.loadDictionary. It checks that the load
 * fills AppCache's gift table, replaces AppGlobals.defaultTag, and keeps a flash screen that a
 * fresh AppCache.init reads back.
 */
package net.xk.douya.net;

import static org.junit.Assert.assertEquals;

import app.config.AppCache;
import app.config.AppGlobals;

import net.xk.douya.TestSupport;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.result.GiftTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's dictionary/all call fills AppCache from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryLoaderTest {

    @Test
    public void dictionaryFillsAppCache() {
        // Clearing the gift table and setting a different defaultTag first means every asserted
        // value can only have come from this load.
        TestSupport.reset();
        AppCache.INSTANCE.giftTable = null;
        AppGlobals.defaultTag = "水杯";
        TestSupport.loadDictionary();

        GiftTable gifts = AppCache.INSTANCE.getGiftTable();
        assertEquals(3, gifts.getGiftItems().size());
        assertEquals("棒棒糖", gifts.getGiftName(2));
        assertEquals(10, gifts.getGiftItems().get(1).getPrice());
        assertEquals("纸杯", AppGlobals.defaultTag);
        AppCache.INSTANCE.init(); // the next start reads the flash screen kept by this load
        // The expected URL is built from Backend.baseUrl(), so the check holds whatever address
        // the backend runs on.
        assertEquals(Backend.baseUrl() + "oss/seed/flash_360x640.png", AppCache.INSTANCE.getFlashScreen().getPicUrl());
    }
}
