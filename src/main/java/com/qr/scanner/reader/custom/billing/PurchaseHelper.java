/*
 * Static helpers for premium status and paywall screens. Purchase checks read SKUs or the flags
 * saved in app settings, and the open methods start an offer, promo or trial promo activity.
 * Opening the offer or trial screen also records in settings that it was shown and saves at once.
 */
package com.qr.scanner.reader.custom.billing;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.ui.OfferActivity;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;
import com.qr.scanner.reader.custom.ui.trial_screens.TrialPromoBlackActivity;
import com.qr.scanner.reader.custom.ui.trial_screens.TrialPromoLightActivity;

import java.util.List;
import java.util.Random;

public class PurchaseHelper {

    /**
     * Matches SKUs ignoring case and stops at the first hit; an empty list gives false and a null
     * list throws NullPointerException.
     */
    public static boolean isPurchased(String productId, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (productId.equalsIgnoreCase(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPremium() {
        // Before settings exist, the user counts as not premium.
        if (App.getSettings() == null) {
            return false;
        }
        // Any one of the nine purchase flags is enough.
        return App.getSettings().isForeverBuy() || App.getSettings().isOfferPurchaseBuy() || App.getSettings().isBasicBuy()
                || App.getSettings().isStartBuy() || App.getSettings().isSuperBuy() || App.getSettings().isMonthlyTrialBuy()
                || App.getSettings().isNoFreeTrialBuy() || App.getSettings().isSuperTrialBuy() || App.getSettings().isOfferSuccessBuy();
    }

    public static void openOffer(AppCompatActivity activity) {
        Intent intent = new Intent(activity, OfferActivity.class);
        activity.startActivity(intent);
        App.getSettings().setOfferShow(true);
        App.getSettings().saveSettings();
    }

    public static void openPromo(Context context) {
        new Random().nextInt(2);
        Intent intent = new Intent(context, PromoActivityDark.class);
        // The new-task flag lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openTrialPromo(Context context) {
        // nextInt(2) returns 0 or 1, giving the light or black screen with equal odds; the default
        // case cannot be reached.
        int promoVersion = new Random().nextInt(2);
        Intent intent;
        switch (promoVersion) {
            case 0:
                intent = new Intent(context, TrialPromoLightActivity.class);
                break;
            case 1:
                intent = new Intent(context, TrialPromoBlackActivity.class);
                break;
            default:
                intent = new Intent(context, TrialPromoBlackActivity.class);
                break;
        }
        context.startActivity(intent);
        App.getSettings().setTrialShow(true);
        App.getSettings().saveSettings();
    }
}
