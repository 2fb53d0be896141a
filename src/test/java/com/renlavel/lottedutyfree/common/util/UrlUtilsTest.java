/*
 * Pins down UrlUtils: parseQuery keeps every value of a repeated key in order, decodes '+' and
 * percent escapes in values, and keeps the raw value when an escape is malformed; isHostContaining
 * ignores case.
 */
package com.renlavel.lottedutyfree.common.util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void parseQueryKeepsRepeatsAndDecodesValuesOnly() {
        // The literal quotes around the URL must not reach any value, and e ends as a=b because
        // only the first '=' splits.
        Map<String, List<String>> q = UrlUtils.parseQuery("\"https://m.shop.example/x?kw=a+b%21&kw=2&flag&e=a=b\"");
        assertEquals(List.of("a b!", "2"), q.get("kw"));
        assertEquals(List.of(""), q.get("flag"));
        assertEquals(List.of("a=b"), q.get("e"));
        assertEquals("a b!", UrlUtils.getFirstParam("kw", q));
    }

    @Test
    public void malformedEscapeKeepsTheRawValue() {
        assertEquals(List.of("50%"), UrlUtils.parseQuery("rate=50%").get("rate"));
    }

    @Test
    public void hostTestIgnoresCaseAndRejectsBadUrls() {
        assertEquals(true, UrlUtils.isHostContaining("https://M.Shop.Example/a", "shop.example"));
        assertEquals(false, UrlUtils.isHostContaining("not a url", "shop"));
    }
}
