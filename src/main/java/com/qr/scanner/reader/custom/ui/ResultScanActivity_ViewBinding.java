/*
 * Connects ResultScanActivity to its inflated layout in one constructor pass. Plain views are
 * looked up and cast straight into the target's fields. Each clickable view is looked up once,
 * cast into its field, kept in a private field here and given a listener that calls the matching
 * target method. The target's fields and handler methods must be reachable from this package, and
 * source must already hold the layout, since every lookup searches it. Nothing is undone later,
 * because unbind does no work.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

/**
 * Binds ResultScanActivity's views and click handlers by resource id. Each action row's frame is
 * both stored and wired; the five stars are stored and all call onBtnApplyClicked with the tapped
 * view. A layout missing any of these ids throws while the binding is built.
 */
public class ResultScanActivity_ViewBinding implements Unbinder {
  /**
   * One field per clickable view, holding the same object that was cast into the target and given
   * a listener.
   */
  private View viewButtonOpenInBrowser;

  private View viewFlCopy;

  private View viewFlShare;

  private View viewFlSendToWatch;

  private View viewFlThemes;

  private View viewFlHistory;

  private View viewFlDisabledAds;

  private View viewButtonSettings;

  private View viewIbBack;

  private View viewIvStar1;

  private View viewIvStar2;

  private View viewIvStar3;

  private View viewIvStar4;

  private View viewIvStar5;

  /**
   * source is the root searched for every id. The order of lookups does not matter to the result,
   * but the first missing or mistyped view stops the constructor with an IllegalStateException.
   * That exception's message carries the quoted description, such as field 'tvTitle', which names
   * the member to look for in the activity.
   */
  public ResultScanActivity_ViewBinding(final ResultScanActivity target, View source) {
    View view;
    // findRequiredViewAsType does the lookup and the class check together. The check accepts
    // subclasses, so a layout that inflates an AppCompatTextView for tvTitle still passes as a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTextResult = Utils.findRequiredViewAsType(source, R.id.tvTextResult, "field 'tvTextResult'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.ivDisabledAds = Utils.findRequiredViewAsType(source, R.id.ivDisabledAds, "field 'ivDisabledAds'", ImageView.class);
    target.ivSendToWatch = Utils.findRequiredViewAsType(source, R.id.ivSendToWatch, "field 'ivSendToWatch'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llRateUs = Utils.findRequiredViewAsType(source, R.id.llRateUs, "field 'llRateUs'", LinearLayout.class);
    // For a view that is both a field and a click target, the lookup and the cast are split. This
    // lets the same view object be stored here and given a listener, and the description names
    // both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.buttonOpenInBrowser, "field 'buttonOpenInBrowser' and method 'open'");
    target.buttonOpenInBrowser = Utils.castView(view, R.id.buttonOpenInBrowser, "field 'buttonOpenInBrowser'", Button.class);
    viewButtonOpenInBrowser = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on any
    // debounced view is still being handled, and re-enables clicks by posting to the main thread.
    // So a quick double tap on Open calls open once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    // Copy, Share, Send to watch, Themes, History and Disabled ads all follow this pattern. The
    // FrameLayout row receives the tap, not the ImageView inside it that is bound above as ivCopy
    // and the like.
    view = Utils.findRequiredView(source, R.id.flCopy, "field 'flCopy' and method 'onCopy'");
    target.flCopy = Utils.castView(view, R.id.flCopy, "field 'flCopy'", FrameLayout.class);
    viewFlCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.flShare, "field 'flShare' and method 'share'");
    target.flShare = Utils.castView(view, R.id.flShare, "field 'flShare'", FrameLayout.class);
    viewFlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.flSendToWatch, "field 'flSendToWatch' and method 'onSendToSW'");
    target.flSendToWatch = Utils.castView(view, R.id.flSendToWatch, "field 'flSendToWatch'", FrameLayout.class);
    viewFlSendToWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendToSW();
      }
    });
    view = Utils.findRequiredView(source, R.id.flThemes, "field 'flThemes' and method 'onThemes'");
    target.flThemes = Utils.castView(view, R.id.flThemes, "field 'flThemes'", FrameLayout.class);
    viewFlThemes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThemes();
      }
    });
    view = Utils.findRequiredView(source, R.id.flHistory, "field 'flHistory' and method 'onHistory'");
    target.flHistory = Utils.castView(view, R.id.flHistory, "field 'flHistory'", FrameLayout.class);
    viewFlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.flDisabledAds, "field 'flDisabledAds' and method 'onDisabledAds'");
    target.flDisabledAds = Utils.castView(view, R.id.flDisabledAds, "field 'flDisabledAds'", FrameLayout.class);
    viewFlDisabledAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisabledAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSettings, "field 'buttonSettings' and method 'onSettings'");
    target.buttonSettings = Utils.castView(view, R.id.buttonSettings, "field 'buttonSettings'", ImageButton.class);
    viewButtonSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings();
      }
    });
    // ibBack is the back arrow. llBack above is bound only as a field, so a tap on the rest of the
    // bar does nothing here.
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The five stars differ from the other rows: all of them call the same method.
    // onBtnApplyClicked therefore has to tell which star was tapped from the view it receives
    // alone.
    view = Utils.findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onBtnApplyClicked'");
    target.ivStar1 = Utils.castView(view, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    viewIvStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped star itself, the same object stored in target.ivStar1 above.
        target.onBtnApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar2, "field 'ivStar2' and method 'onBtnApplyClicked'");
    target.ivStar2 = Utils.castView(view, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    viewIvStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar3, "field 'ivStar3' and method 'onBtnApplyClicked'");
    target.ivStar3 = Utils.castView(view, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    viewIvStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar4, "field 'ivStar4' and method 'onBtnApplyClicked'");
    target.ivStar4 = Utils.castView(view, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
    viewIvStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar5, "field 'ivStar5' and method 'onBtnApplyClicked'");
    target.ivStar5 = Utils.castView(view, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
    viewIvStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyClicked(p0);
      }
    });
  }

  /**
   * unbind leaves the target's fields and the listeners in place, so the views stay referenced for
   * as long as the target and this object live.
   */
  @Override
  public void unbind() {}
}
