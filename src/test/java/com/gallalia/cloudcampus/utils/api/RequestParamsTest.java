/*
 * Checks the three parameter maps RequestParams builds from the token stored in SpUtils. These are
 * the default map, the paged map built from a caller's map, and the multipart map of RequestBody
 * parts. Each map must carry the token as t and the same sign.
 */
package com.gallalia.cloudcampus.utils.api;

import com.gallalia.cloudcampus.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    @Before
    public void setUp() {
        // Runs before each test so every builder has a known token to put in t.
        SpUtils.getInstance().put("token", "tok-42");
    }

    @Test
    public void defaultParamsCarryStoredTokenAndSign() {
        Map<String, String> params = RequestParams.buildDefaultParams();
        assertEquals("tok-42", params.get("t"));
        // The sign must be exactly 32 lowercase hex digits.
        assertTrue(params.get("sign").matches("[0-9a-f]{32}"));
        // The default map has no row count; only buildParams adds r.
        assertFalse(params.containsKey("r"));
    }

    @Test
    public void pagedRequestGetsFifteenRowsAndKeepsItsValues() {
        Map<String, String> map = new HashMap<>();
        map.put("p", "2");
        map.put("id", "7");
        Map<String, String> params = RequestParams.buildParams(map);
        assertEquals("15", params.get("r"));
        assertEquals("2", params.get("p"));
        assertEquals("7", params.get("id"));
        assertEquals("tok-42", params.get("t"));
        // The sign equals the default map's sign, so it does not depend on the caller's values p
        // and id.
        assertEquals(RequestParams.buildDefaultParams().get("sign"), params.get("sign"));
    }

    @Test
    public void multipartParamsCarryTokenAndSign() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("content", "hello");
        Map<String, RequestBody> parts = RequestParams.buildMultipartParams(map);
        assertEquals("tok-42", read(parts.get("t")));
        assertEquals(RequestParams.buildDefaultParams().get("sign"), read(parts.get("sign")));
        assertEquals("hello", read(parts.get("content")));
    }

    /**
     * Writes the part into an okio Buffer to read its content back as UTF-8 text.
     */
    private static String read(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
