// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): the activity a purchase
// screen is started from.
package lib.billing.sdk.subscriptions.launcher;

import android.app.Activity;

public class ActivityLauncher {

    private final Activity activity;

    public ActivityLauncher(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
