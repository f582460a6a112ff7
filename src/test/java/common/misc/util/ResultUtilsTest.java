/*
 * Checks, under Robolectric, that ResultUtils.extractField returns a key's value up to a delimiter
 * and that parseDate reads a date with ContentFormats.isoDateFormat, giving null for a missing key
 * or unreadable input.
 */
package common.misc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qr.scanner.reader.custom.utils.ContentFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultUtilsTest {

    @Test
    public void extractFieldReadsPresentAbsentAndLastKeys() {
        // P comes last with no trailing ";", so its value runs to the end of the string.
        String wifi = "WIFI:S:Home;T:WPA;P:pw";
        assertEquals("Home", ResultUtils.extractField(wifi, "S:", ";"));
        assertEquals("pw", ResultUtils.extractField(wifi, "P:", ";"));
        assertNull(ResultUtils.extractField(wifi, "H:", ";"));
        // "N:" also occurs inside "FN:", yet the expected value is "Lee;Ann", so a key must begin
        // a field and the "\r" before each "\n" is not part of the value.
        String card = "FN:Ann Lee\r\nN:Lee;Ann\r\nTEL:1";
        assertEquals("Lee;Ann", ResultUtils.extractField(card, "N:", "\n"));
        assertEquals("1", ResultUtils.extractField(card, "TEL:", "\n"));
    }

    @Test
    public void parseDateReadsTheFormatOrGivesNull() {
        assertEquals(1704477600000L, // 5 Jan 2024 18:00 UTC
                ResultUtils.parseDate("20240105T180000Z", ContentFormats.isoDateFormat).getTime());
        assertNull(ResultUtils.parseDate("tomorrow", ContentFormats.isoDateFormat));
        assertNull(ResultUtils.parseDate(null, ContentFormats.isoDateFormat));
    }
}
