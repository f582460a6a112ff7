// Stand-in for the maker's result helpers (not served by any registry): payload fields, dates, result dialog, Wi-Fi.
package common.misc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResultUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The value after key, up to the next terminator or the end of the text; null when the key is
     * absent or text is null. The key counts only at the start of the text or of a field (after the
     * terminator, a line break, ';' or ':'), so "N:" is not found inside "FN:". A "\r" before a
     * "\n" terminator is dropped.
     */
    public static String extractField(String text, String key, String terminator) {
        if (text == null || key == null) {
            return null;
        }
        int at = text.indexOf(key);
        while (at > 0 && !isFieldStart(text, at, terminator)) {
            at = text.indexOf(key, at + 1);
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length();
        if (";".equals(terminator)) {
            // WIFI: and MATMSG: fields end at a ';' without a backslash; a backslash keeps the next character
            StringBuilder field = new StringBuilder();
            for (int i = start; i < text.length() && text.charAt(i) != ';'; i++) {
                field.append(text.charAt(i) == '\\' && i + 1 < text.length() ? text.charAt(++i) : text.charAt(i));
            }
            return field.toString();
        }
        int end = isNullOrEmpty(terminator) ? -1 : text.indexOf(terminator, start);
        String value = end < 0 ? text.substring(start) : text.substring(start, end);
        if ("\n".equals(terminator) && value.endsWith("\r")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    private static boolean isFieldStart(String text, int at, String terminator) {
        char before = text.charAt(at - 1);
        return before == '\n' || before == ';' || before == ':'
                || (!isNullOrEmpty(terminator) && text.startsWith(terminator, at - terminator.length()));
    }

    /** The date the text gives in format, or null when the text is empty or not in that format. */
    public static Date parseDate(String text, SimpleDateFormat format) {
        if (isNullOrEmpty(text)) {
            return null;
        }
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date the text gives in format, written in the default locale's date-time style; else the text itself. */
    public static String formatDate(String text, SimpleDateFormat format) {
        Date date = parseDate(text, format);
        return date == null ? text : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /** Shows title, message and icon; "Open" views the raw text as a URI, "Close" dismisses. */
    public static void showResultDialog(final Activity activity, final String raw, String message, int icon, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(raw)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                })
                .setNegativeButton("Close", null)
                .show();
    }

    /**
     * Adds the network (WEP, WPA or open, from type such as "WEP", "WPA", "WPA/WPA2", "nopass",
     * "None") and connects to it. False when there is no SSID or the system refuses the network.
     */
    @SuppressWarnings("deprecation")
    public static boolean connectToWifi(Context context, String type, String ssid, String password, boolean hidden) {
        if (isNullOrEmpty(ssid)) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        String security = type == null ? "" : type.toUpperCase();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quote(ssid);
        config.hiddenSSID = hidden;
        if (security.contains("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            // A 10, 26 or 58 digit hex key is given as is, any other as ASCII in quotes.
            String key = password == null ? "" : password;
            boolean hex = key.matches("[0-9A-Fa-f]+") && (key.length() == 10 || key.length() == 26 || key.length() == 58);
            config.wepKeys[0] = hex ? key : quote(key);
            config.wepTxKeyIndex = 0;
        } else if (security.contains("WPA")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = quote(password == null ? "" : password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        try {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            int networkId = wifiManager.addNetwork(config);
            if (networkId == -1) {
                return false;
            }
            wifiManager.disconnect();
            boolean enabled = wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
            return enabled;
        } catch (SecurityException e) {
            return false;
        }
    }

    private static String quote(String text) {
        return "\"" + text + "\"";
    }
}
