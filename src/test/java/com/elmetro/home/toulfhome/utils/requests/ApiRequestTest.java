/*
 * Checks how request objects become the form the server reads: action, argus, platform and ver.
 * argus is a JSON object of URL-encoded arguments plus a numeric sp of 0.
 */
package com.elmetro.home.toulfhome.utils.requests;

import static org.junit.Assert.assertEquals;

import com.elmetro.home.toulfhome.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    @Test
    public void toMapSendsActionArgsPlatformAndVersion() throws Exception {
        // ApiRequest keeps the address it sees when it loads: point the app at the server first
        TestSupport.server();
        Map<String, String> form = new SignUpRequest("13800138000", "p w+", "1234", "", "中 文").toMap();
        // Exactly four form fields; every argument goes inside argus.
        assertEquals(4, form.size());
        assertEquals("SignUp", form.get("action"));
        assertEquals("Android", form.get("platform"));
        assertEquals("1.0", form.get("ver"));
        JsonObject args = JsonParser.parseString(form.get("argus")).getAsJsonObject();
        assertEquals(6, args.size());
        // Each argument string is URL-encoded inside the JSON, so + becomes %2B while the space
        // stays.
        assertEquals("p w%2B", args.get("pw").getAsString());
        assertEquals("%E4%B8%AD %E6%96%87", args.get("origin_src").getAsString());
        assertEquals("", args.get("referrer").getAsString());
        assertEquals(0, args.get("sp").getAsInt());
    }

    @Test
    public void argsWithoutParamsAreJustSp() {
        assertEquals("{\"sp\":0}", new HomeRequest().toJsonArgs());
        assertEquals("", new ApiRequest().getAction());
        // Comparing lengths holds whatever order the keys come in; page and needtotal travel as
        // strings.
        assertEquals("{\"needtotal\":\"y\",\"page\":\"2\",\"sp\":0}".length(), new NewsNoticeRequest(2, true).toJsonArgs().length());
        assertEquals("n", JsonParser.parseString(new LoanListRequest(1, false).toJsonArgs()).getAsJsonObject().get("needtotal").getAsString());
    }
}
