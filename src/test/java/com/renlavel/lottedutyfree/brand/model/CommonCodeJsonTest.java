/*
 * Round-trips CommonCode through Gson: a default Gson reads the server's comCd and comCdTrns names
 * and writes them back, and a Gson built with excludeFieldsWithoutExposeAnnotation reads comCd.
 */
package com.renlavel.lottedutyfree.brand.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;

/** The renamed annotations on the app's DTOs are Gson's own: the server's field names are read and written. */
public class CommonCodeJsonTest {

    @Test
    public void serverFieldNamesAreReadAndWritten() {
        CommonCode code = new Gson().fromJson("{\"comCd\":\"A\",\"comCdTrns\":\"Alpha\"}", CommonCode.class);
        assertEquals("A", code.comCd);
        assertEquals("Alpha", code.comCdTrns);
        // Exact equality means comCd is written first, and any other CommonCode field must be
        // null, since default Gson omits nulls.
        assertEquals("{\"comCd\":\"A\",\"comCdTrns\":\"Alpha\"}", new Gson().toJson(code));
    }

    @Test
    public void exposeLimitsWhatAnExposeOnlyGsonReads() {
        Gson exposedOnly = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        CommonCode code = exposedOnly.fromJson("{\"comCd\":\"B\"}", CommonCode.class);
        assertEquals("B", code.comCd);
        assertNull(code.comCdTrns);
    }
}
