// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): an ad request.
package com.google.android.gms.ads;

/** What a banner asks for; the stand-in has no ad server, so no request is ever filled. */
public final class AdRequest {

    /** The failure code every load gets: the (absent) server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        /** Test devices only matter to an ad server; there is none here. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
