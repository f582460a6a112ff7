/*
 * Prefix and field strings for several text payload formats (Wi-Fi, e-mail, SMS, calendar event,
 * geo, phone, social and vCard). Also holds separators, two shared date formatters and four colour
 * palettes. Everything is a public static field; nothing here parses or builds text itself.
 */
package com.qr.scanner.reader.custom.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ContentFormats{
    /**
     * SimpleDateFormat keeps internal state, so these shared instances must be used from one
     * thread at a time. Both use the default locale; displayDateFormat uses the default time zone
     * and isoDateFormat UTC.
     */
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMM yyyy HH:mm");
    /**
     * 'T' and 'Z' are quoted literals. Output is 8 digits, T, 6 digits, Z, which is 16 characters.
     * The time is in UTC, as the 'Z' says.
     */
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
    static {
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Separators used when joining the prefixed fields below.
     */
    public static String newline = "\n";
    public static String semicolon = ";";
    public static String colon = ":";

    public static class Wifi {
        /**
         * Field keys of the widely used WIFI: text scheme. Each key is followed by its value and a
         * semicolon.
         */
        public static String WIFI_PREFIX = "WIFI:";
        public static String WIFI_SSID = "S:";
        public static String WIFI_PASSWORD = "P:";
        public static String WIFI_TYPE = "T:";
        public static String WIFI_HIDDEN = "H:";
    }

    public static class Email {
        /**
         * The four lowercase names are mailto query parameter names, written as key=value after
         * the address.
         */
        public static String MAILTO_PREFIX = "mailto:";
        public static String EMAIL_CC = "cc";
        public static String EMAIL_BCC = "bcc";
        public static String EMAIL_SUBJECT_KEY = "subject";
        public static String EMAIL_BODY_KEY = "body";

        /**
         * MATMSG is a second e-mail form whose TO, SUB and BODY fields are also separated by
         * semicolons.
         */
        public static String MATMSG_PREFIX = "MATMSG:";
        public static String MATMSG_TO = "TO:";
        public static String MATMSG_SUBJECT = "SUB:";
        public static String MATMSG_BODY = "BODY:";
    }

    public static class Sms {
        /**
         * smsto: is followed by the number and, after a colon, the message text.
         */
        public static String SMS_PREFIX = "smsto:";
    }

    public static class VEvent {
        /**
         * iCalendar event lines. DTSTART and DTEND values match the yyyyMMdd'T'HHmmss'Z' UTC form
         * of isoDateFormat.
         */
        public static String VEVENT_BEGIN = "BEGIN:VEVENT";
        public static String VEVENT_SUMMARY = "SUMMARY:";
        public static String VEVENT_START = "DTSTART:";
        public static String VEVENT_END_TIME = "DTEND:";
        public static String VEVENT_LOCATION = "LOCATION:";
        public static String VEVENT_DESCRIPTION = "DESCRIPTION:";
        public static String VEVENT_END = "END:VEVENT";
    }

    public static class Geo {
        /**
         * geo: URI prefix, followed by latitude and longitude separated by a comma.
         */
        public static String GEO_PREFIX = "geo:";
    }

    public static class Tel {
        /**
         * tel: URI prefix, followed by the phone number.
         */
        public static String TEL_PREFIX = "tel:";
    }

    public static class Instagram {
        /**
         * These three are plain text prefixes, not registered URI schemes.
         */
        public static String INSTAGRAM_PREFIX = "instagram:";
    }

    public static class Twitter {
        public static String TWITTER_PREFIX = "twitter:";
    }

    public static class Facebook {
        public static String FACEBOOK_PREFIX = "facebook:";
    }

    public static class VCard {
        /**
         * vCard 3.0 framing; each record must start with BEGIN and VERSION and close with END.
         */
        public static String VCARD_BEGIN = "BEGIN:VCARD";
        public static String VCARD_VERSION = "VERSION:3.0";
        public static String VCARD_NAME = "N:";
        public static String VCARD_TEL = "TEL:";
        public static String VCARD_EMAIL = "EMAIL:";
        public static String VCARD_ADDRESS = "ADR:";
        public static String VCARD_END = "END:VCARD";
    }

    /**
     * Each palette maps keys 1 to 5 to a list of one or two colour strings in #rrggbb form, which
     * Color.parseColor accepts. A two-entry list makes ViewUtils.applyGradient draw a
     * top-to-bottom gradient from the first colour to the second; a one-entry list gives a flat
     * colour.
     */
    public static class ColorPalettes {
        /**
         * The wrapper blocks put and remove on the map, but the lists it returns can still be
         * changed, and such a change is seen by every user of the palette. Passing a HashMap of
         * ArrayList values compiles because unmodifiableMap accepts a map whose value type extends
         * List.
         */
        public static final Map<Integer, List<String>> PALETTE_YELLOW = Collections.unmodifiableMap(
            new HashMap<Integer, ArrayList<String>>() {
                {
                    put(1, new ArrayList<String>() {{ add("#ffffff"); }});
                    put(2, new ArrayList<String>() {{ add("#fec961"); }});
                    put(3, new ArrayList<String>() {{ add("#b000a9"); add("#2b38af"); }});
                    put(4, new ArrayList<String>() {{ add("#0098da"); add("#5c00d1"); }});
                    put(5, new ArrayList<String>() {{ add("#7c7c7c"); }});
                }
            });

        public static final Map<Integer, List<String>> PALETTE_WHITE = Collections.unmodifiableMap(
            new HashMap<Integer, ArrayList<String>>() {
                {
                    put(1, new ArrayList<String>() {{ add("#ffffff"); }});
                    put(2, new ArrayList<String>() {{ add("#000000"); }});
                    put(3, new ArrayList<String>() {{ add("#ddeb3e"); }});
                    put(4, new ArrayList<String>() {{ add("#ffb647"); }});
                    put(5, new ArrayList<String>() {{ add("#3fd0c7"); }});
                }
            });

        public static final Map<Integer, List<String>> PALETTE_GREEN = Collections.unmodifiableMap(
            new HashMap<Integer, ArrayList<String>>() {
                {
                    put(1, new ArrayList<String>() {{ add("#099d07"); }});
                    put(2, new ArrayList<String>() {{ add("#dddddd"); }});
                    put(3, new ArrayList<String>() {{ add("#b000a9"); add("#2b38af");}});
                    put(4, new ArrayList<String>() {{ add("#0098da"); add("#5c00d1");}});
                    put(5, new ArrayList<String>() {{ add("#565656"); }});
                }
            });

        public static final Map<Integer, List<String>> PALETTE_DARK = Collections.unmodifiableMap(
            new HashMap<Integer, ArrayList<String>>() {
                {
                    put(1, new ArrayList<String>() {{ add("#000000"); }});
                    put(2, new ArrayList<String>() {{ add("#b2b2b2"); }});
                    put(3, new ArrayList<String>() {{ add("#181d43"); }});
                    put(4, new ArrayList<String>() {{ add("#f4a10d"); }});
                    put(5, new ArrayList<String>() {{ add("#2bc42b"); }});
                }
            });
    }
}
