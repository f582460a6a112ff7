/*
 * Wires MainActivity's layout to the activity's fields and click handlers once the view tree
 * exists. The constructor looks up each id in source and assigns the typed views the activity
 * reads later: the flash, flip and ad buttons, the camera preview and the banner containers. It
 * also attaches one click listener per clickable view, which calls the matching MainActivity
 * method. Views that only need a click, such as history, settings, storage, tips and generate, are
 * never stored on the activity; only this object's own fields keep them.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appodeal.ads.BannerView;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.camera.CameraPreview;

public class MainActivity_ViewBinding implements Unbinder {
  private View viewImgHistory;

  private View viewImgFlash;

  private View viewImgOffAds;

  private View viewIvFlip;

  private View viewImgSettings;

  private View viewImgGenerate;

  private View viewLlTips;

  private View viewImgStorage;

  /**
   * findRequiredView throws when an id is missing from the inflated layout, and castView throws
   * when the view is not of the requested class. A layout change that drops or retypes any of
   * these views therefore fails here at bind time. The string argument only names the field or
   * method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.img_flash, "field 'imgFlash' and method 'flash'");
    target.imgFlash = Utils.castView(view, R.id.img_flash, "field 'imgFlash'", ImageView.class);
    viewImgFlash = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread, so a click on any bound view that arrives before that post
    // has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flash();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // have no click handler.
    target.llRemoveAds = Utils.findRequiredViewAsType(source, R.id.llRemoveAds, "field 'llRemoveAds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFlip, "field 'ivFlip' and method 'onFlipCamera'");
    target.ivFlip = Utils.castView(view, R.id.ivFlip, "field 'ivFlip'", ImageView.class);
    viewIvFlip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipCamera();
      }
    });
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", CameraPreview.class);
    view = Utils.findRequiredView(source, R.id.img_off_ads, "field 'imgOffAds' and method 'onOffAdsClicked'");
    target.imgOffAds = Utils.castView(view, R.id.img_off_ads, "field 'imgOffAds'", ImageView.class);
    viewImgOffAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffAdsClicked();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
    target.llFlipCamera = Utils.findRequiredViewAsType(source, R.id.llFlipCamera, "field 'llFlipCamera'", ViewGroup.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.appodealBannerView = Utils.findRequiredViewAsType(source, R.id.appodealBannerView, "field 'appodealBannerView'", BannerView.class);
    // From here on only methods are bound, so the description names no field and each view is kept
    // only in this object's field.
    view = Utils.findRequiredView(source, R.id.img_history, "method 'onHistoryClicked'");
    viewImgHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_settings, "method 'onSettingsClicked'");
    viewImgSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_storage, "method 'onStorageClicked'");
    viewImgStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTips, "method 'onTipsClicked'");
    viewLlTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_generate, "method 'onGenerateClicked'");
    viewImgGenerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
