/*
 * Keeps the app's preferences in fields and copies them to and from the default SharedPreferences.
 * These cover themes, purchase and offer flags, counters, beep, ad personalization and install
 * time. loadSettings replaces every field from its stored key, or from a default when the key is
 * absent. The setters change memory only, and saveSettings writes every field back in one batch.
 * Callers therefore load before reading, and save after changing or the change is lost with the
 * process. isInstallOlderThanDay reads the instance held by App.getSettings(), which need not be
 * this one.
 */
package com.qr.scanner.reader.custom.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.qr.scanner.reader.custom.App;

import java.util.Random;

public class AppSettings {
    /**
     * Picks which rate-us variant to use. loadSettings gives it a random value from 0 to 4 when
     * none is stored, and the first save makes that choice permanent.
     */
    private  int rateUsType;

    private  int back1Theme;
    private  int back2Theme;
    private  int text1Theme;
    private  int text2Theme;

    /**
     * Has no setter: only loadSettings assigns it, and saveSettings writes it back unchanged.
     */
    private  long installTime;
    private  int successfullyScanCount;
    private  boolean beep;
    private  boolean personalizeAd;

    private  boolean startBuy;
    private  boolean basicBuy;
    private  boolean superBuy;
    private  boolean foreverBuy;
    private boolean superTrialBuy;
    private boolean monthlyTrialBuy;
    private boolean noFreeTrialBuy;
    private  boolean offerSuccessBuy;
    private  boolean offerPurchaseBuy;

    private  boolean isOfferShow;
    private  boolean isTrialShow;
    private  boolean isRateUs;
    private  int notificationShowedCount;
    /**
     * Counters are plain ints stored with putInt; callers raise them through the setters and then
     * save.
     */
    private  int launchCount;


    /**
     * Leaves every field at its Java default (0 or false) until loadSettings runs; beep, for
     * example, reads false here although its stored default is true.
     */
    public AppSettings() {
    }

    public void setBack2Theme(int back2Theme) {
        this.back2Theme = back2Theme;
    }

    public void setBasicBuy(boolean basicBuy) {
        this.basicBuy = basicBuy;
    }

    public void setBeep(boolean beep) {
        this.beep = beep;
    }

    public void setForeverBuy(boolean foreverBuy) {
        this.foreverBuy = foreverBuy;
    }

    public void setMonthlyTrialBuy(boolean monthlyTrialBuy) {
        this.monthlyTrialBuy = monthlyTrialBuy;
    }

    public void setNoFreeTrialBuy(boolean noFreeTrialBuy) {
        this.noFreeTrialBuy = noFreeTrialBuy;
    }

    public void setNotificationShowedCount(int notificationShowedCount) {
        this.notificationShowedCount = notificationShowedCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public void setOfferSuccessBuy(boolean offerSuccessBuy) {
        this.offerSuccessBuy = offerSuccessBuy;
    }

    public void setOfferPurchaseBuy(boolean offerPurchaseBuy) {
        this.offerPurchaseBuy = offerPurchaseBuy;
    }

    public void setOfferShow(boolean offerShow) {
        isOfferShow = offerShow;
    }

    public void setPersonalizeAd(boolean personalizeAd) {
        this.personalizeAd = personalizeAd;
    }

    public void setRateUs(boolean rateUs) {
        isRateUs = rateUs;
    }

    public void setStartBuy(boolean startBuy) {
        this.startBuy = startBuy;
    }

    public void setSuccessfullyScanCount(int successfullyScanCount) {
        this.successfullyScanCount = successfullyScanCount;
    }

    public void setSuperBuy(boolean superBuy) {
        this.superBuy = superBuy;
    }

    public void setSuperTrialBuy(boolean superTrialBuy) {
        this.superTrialBuy = superTrialBuy;
    }

    public void setText1Theme(int text1Theme) {
        this.text1Theme = text1Theme;
    }

    public void setText2Theme(int text2Theme) {
        this.text2Theme = text2Theme;
    }

    public void setTrialShow(boolean trialShow) {
        isTrialShow = trialShow;
    }

    public int getBack1Theme() {
        return back1Theme;
    }

    public int getBack2Theme() {
        return back2Theme;
    }

    public long getInstallTime() {
        return installTime;
    }

    public int getNotificationShowedCount() {
        return notificationShowedCount;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public int getRateUsType() {
        return rateUsType;
    }

    public int getSuccessfullyScanCount() {
        return successfullyScanCount;
    }

    public int getText1Theme() {
        return text1Theme;
    }

    public int getText2Theme() {
        return text2Theme;
    }

    public boolean isBasicBuy() {
        return basicBuy;
    }

    public boolean isBeep() {
        return beep;
    }

    public boolean isForeverBuy() {
        return foreverBuy;
    }

    public boolean isMonthlyTrialBuy() {
        return monthlyTrialBuy;
    }

    public boolean isNoFreeTrialBuy() {
        return noFreeTrialBuy;
    }

    public boolean isOfferSuccessBuy() {
        return offerSuccessBuy;
    }

    public boolean isOfferPurchaseBuy() {
        return offerPurchaseBuy;
    }

    public boolean isOfferShow() {
        return isOfferShow;
    }

    public boolean isPersonalizeAd() {
        return personalizeAd;
    }

    public boolean isRateUs() {
        return isRateUs;
    }

    public boolean isStartBuy() {
        return startBuy;
    }

    public boolean isSuperBuy() {
        return superBuy;
    }

    public boolean isSuperTrialBuy() {
        return superTrialBuy;
    }

    public boolean isTrialShow() {
        return isTrialShow;
    }

    /**
     * Overwrites every field, so unsaved changes in memory are lost. Each key string must match
     * the one saveSettings uses, including "FOREWER_BUY" and "OFFER_SUCCESS_BUY_1", or the value
     * falls back to its default on every load.
     */
    public void loadSettings() {
        // Needs App.getAppContext() to be available, since both load and save open the default
        // preferences through it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());

        // The themes default to 1. ContactsActivity uses text1Theme to look up
        // ContentFormats.ColorPalettes.PALETTE_WHITE, so the stored value must have an entry there.
        text1Theme = prefs.getInt("TEXT_1_THEME",1);
        text2Theme = prefs.getInt("TEXT_2_THEME",1);
        back2Theme = prefs.getInt("BACK_2_THEME",1);
        back1Theme = prefs.getInt("BACK_1_THEME",1);

        // The random default is drawn only when the key is missing. A first load might give 3, a
        // save stores 3, and every later load returns 3. Before any save, each load can draw a
        // different value.
        rateUsType = prefs.getInt("RATE_US_TYPE",new Random().nextInt(5));
        successfullyScanCount = prefs.getInt("SUCCESSFULLY_SCAN",0);
        startBuy = prefs.getBoolean("START_BUY", false);
        basicBuy = prefs.getBoolean("BASIC_BUY", false);
        superBuy = prefs.getBoolean("SUPER_BUY", false);
        foreverBuy = prefs.getBoolean("FOREWER_BUY", false);
        offerPurchaseBuy = prefs.getBoolean("OFFER_PURCHASE_BUY", false);
        superTrialBuy = prefs.getBoolean("SUPER_TRIAL_BUY", false);
        monthlyTrialBuy = prefs.getBoolean("MONTHLY_TRIAL_BUY", false);
        noFreeTrialBuy = prefs.getBoolean("NOFREE_TRIAL_BUY", false);
        offerSuccessBuy = prefs.getBoolean("OFFER_SUCCESS_BUY_1", false);

        isOfferShow = prefs.getBoolean("IS_OFFER_SHOW", false);
        isTrialShow = prefs.getBoolean("IS_TRIAL_SHOW", false);
        // Beep and ad personalization default to on, unlike the purchase and display flags, which
        // default to off.
        beep = prefs.getBoolean("BEEP", true);
        personalizeAd = prefs.getBoolean("PERSONALIZE_AD", true);
        // With no stored time this is the moment of loading, so until the first save pins it, each
        // load restarts the clock and isInstallOlderThanDay stays false.
        installTime = prefs.getLong("INSTALL_TIME", System.currentTimeMillis());

        isRateUs = prefs.getBoolean("IS_RATEUS", false);
        notificationShowedCount = prefs.getInt("NOTIFICATION_SHOWED_COUNT", 0);
        launchCount = prefs.getInt("LAUNCH_COUNT", 0);
    }

    /**
     * Reads the shared App.getSettings() object, not this instance. The check is strict: an
     * install at T counts only once now passes T + DAY_IN_MILLIS.
     */
    public boolean isInstallOlderThanDay() {
        return App.getSettings().getInstallTime() < System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Writes every field, including unchanged ones, so it stores the whole in-memory state at
     * once; the last save to run wins over any earlier one.
     */
    public void saveSettings() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("TEXT_1_THEME",text1Theme);
        editor.putInt("TEXT_2_THEME",text2Theme);
        editor.putInt("BACK_1_THEME",back1Theme);
        editor.putInt("BACK_2_THEME",back2Theme);

        editor.putInt("RATE_US_TYPE",rateUsType);
        editor.putInt("SUCCESSFULLY_SCAN",successfullyScanCount);
        editor.putBoolean("BEEP",beep);
        editor.putBoolean("PERSONALIZE_AD",personalizeAd);
        editor.putBoolean("OFFER_PURCHASE_BUY",offerPurchaseBuy);
        editor.putBoolean("START_BUY", startBuy);
        editor.putBoolean("BASIC_BUY", basicBuy);
        editor.putBoolean("SUPER_BUY", superBuy);
        editor.putBoolean("FOREWER_BUY", foreverBuy);
        editor.putBoolean("SUPER_TRIAL_BUY", superTrialBuy);
        editor.putBoolean("MONTHLY_TRIAL_BUY", monthlyTrialBuy);
        editor.putBoolean("NOFREE_TRIAL_BUY", noFreeTrialBuy);
        editor.putBoolean("OFFER_SUCCESS_BUY_1", offerSuccessBuy);

        editor.putBoolean("IS_OFFER_SHOW", isOfferShow);
        editor.putBoolean("IS_TRIAL_SHOW", isTrialShow);
        editor.putBoolean("IS_RATEUS", isRateUs);
        editor.putInt("NOTIFICATION_SHOWED_COUNT", notificationShowedCount);
        editor.putInt("LAUNCH_COUNT", launchCount);
        // Saving installTime is what fixes the install moment chosen by the first load.
        editor.putLong("INSTALL_TIME", installTime);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it returns without waiting and reports no failure.
        editor.apply();
    }

    public void setBack1Theme(int back1Theme) {
        this.back1Theme = back1Theme;
    }
}
