/*
 * Checks the theme picker: free swatches preview at once, but the choice is saved only when the
 * screen closes with back. Picks marked pro stop the close with a purchase dialog unless the user
 * is premium. A saved theme must also colour another screen. The tests share a static billing
 * store, which is emptied after each one.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesActivityTest {

    /**
     * Products and purchases added to AppBillingClient are static, so without this a purchase from
     * the premium test would make later tests premium.
     */
    @After
    public void emptyStore() {
        AppBillingClient.clearStore();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the colour at the centre pixel of the bitmap that fills the view's background; this
     * needs the native graphics mode declared on the class, so that bitmaps hold real pixels.
     */
    private static int swatch(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void freePickPreviewsAndIsSavedOnBack() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // These centre colours are what the screen draws before any pick, taken from the default
        // settings.
        assertEquals(Color.parseColor("#dddddd"), swatch(activity.ivBack12));
        assertEquals(Color.parseColor("#fec961"), swatch(activity.ivBack22));
        assertEquals(Color.parseColor("#ddeb3e"), swatch(activity.ivText13));
        assertEquals(Color.parseColor("#b2b2b2"), swatch(activity.ivText22));
        assertNotNull(activity.ivText11.getDrawable());
        assertEquals(View.VISIBLE, activity.tvProText13.getVisibility());

        // Picking text swatch 12 moves the check mark from 11 to 12 and recolours the title as a
        // preview. The stored value stays at 1 until back is pressed.
        click(activity.ivText12);
        assertNull(activity.ivText11.getDrawable());
        assertNotNull(activity.ivText12.getDrawable());
        assertEquals(Color.BLACK, activity.tvTitle.getCurrentTextColor());
        assertEquals(1, App.getSettings().getText1Theme());

        click(activity.findViewById(R.id.ibBack));
        assertTrue(activity.isFinishing());
        // Only the close writes the pick, and swatch 12 is stored as theme 2.
        assertEquals(2, App.getSettings().getText1Theme());
        // A fresh TipsActivity shows the saved colour, so the setting is read by other screens
        // too.
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals(Color.BLACK, tips.tvTitle.getCurrentTextColor());
    }

    @Test
    public void proPickWithoutPremiumOffersPurchaseAndSavesNothing() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // A pro swatch can still be selected for preview; the check comes on the close.
        click(activity.ivBack13);
        assertNotNull(activity.ivBack13.getDrawable());

        click(activity.findViewById(R.id.ibBack));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Buy opens the purchase screen but leaves the picker open, and the background theme keeps
        // its stored value of 1.
        click(dialog.findViewById(R.id.tvBuy));
        assertEquals(PromoActivityDark.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        assertEquals(1, App.getSettings().getBack1Theme());

        click(activity.findViewById(R.id.ibBack));
        // Cancelling the dialog lets the screen close but still drops the pro pick.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(activity.isFinishing());
        assertEquals(1, App.getSettings().getBack1Theme());
    }

    @Test
    public void premiumUserSavesAProPickAndSeesNoProLabels() throws Exception {
        AppBillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase("{\"productId\":\"forewer_pro\"}", ""));
        // The purchase restore at the scanner's start is what makes the user premium.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The restore finishes off the test thread, so this waits for it: at most 100 rounds of 20
        // ms, about 2 seconds, draining the main looper each time. If premium never arrives the
        // loop just ends, and the assertions below fail.
        for (int i = 0; i < 100 && !PurchaseHelper.isPremium(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(View.GONE, activity.tvProBack25.getVisibility());
        click(activity.ivBack25);
        click(activity.findViewById(R.id.ibBack));
        assertTrue(activity.isFinishing());
        assertEquals(5, App.getSettings().getBack2Theme());
    }

    @Test
    public void deferredBackgroundWaitsForALaidOutSize() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // These views are never attached or sized, so a background that needs their size can only
        // be set once they are laid out.
        View[] views = {new View(activity), new View(activity), new View(activity)};
        activity.applyThemeBackground(App.getSettings(), views[0]);
        activity.applyThemeSecondaryBackground(App.getSettings(), views[1]);
        activity.applyAppSecondaryBackground(views[2]);
        for (View view : views) {
            // The first layout has zero height and the second is 100 by 50. The check after the
            // second shows that the zero-height pass did not stop the bitmap background from being
            // set.
            view.layout(0, 0, 100, 0);
            view.layout(0, 0, 100, 50);
            assertTrue(view.getBackground() instanceof BitmapDrawable);
        }
    }
}
