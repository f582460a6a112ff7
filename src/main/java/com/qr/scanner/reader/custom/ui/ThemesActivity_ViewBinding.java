/*
 * Connects the views of a theme-picker screen to a ThemesActivity and sends their clicks to its
 * handlers. The constructor does all the work in one pass. For each id it finds the view under the
 * given root, checks its type, stores it in the matching field of the target and, where the view
 * is clickable, attaches a debounced listener. Background swatches with ids ending 11–15 go to
 * onBack1Clicked and those ending 21–25 go to onBack2Clicked. The text swatches split the same way
 * between onText1Clicked and onText2Clicked. Every handler receives the clicked ImageView as its
 * argument.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class ThemesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the view found for a click-wired id. The other View fields below follow the same
   * pattern, one field per id that gets a listener.
   */
  private View ivBack11View;

  private View ivBack12View;

  private View ivBack13View;

  private View ivBack14View;

  private View ivBack15View;

  private View ivBack21View;

  private View ivBack22View;

  private View ivBack23View;

  private View ivBack24View;

  private View ivBack25View;

  private View ivText11View;

  private View ivText12View;

  private View ivText13View;

  private View ivText14View;

  private View ivText15View;

  private View ivText21View;

  private View ivText22View;

  private View ivText23View;

  private View ivText24View;

  private View ivText25View;

  private View ibBackView;

  /**
   * Run this only after the layout that contains source has been inflated, because every lookup
   * here is required. If an id is missing, ButterKnife throws IllegalStateException, and its
   * message includes the description string passed in.
   */
  public ThemesActivity_ViewBinding(final ThemesActivity target, View source) {
    // Reused for each click-wired id: it holds the found view while that view is cast, stored and
    // given its listener.
    View view;
    // The description text names both the field and the handler, and it appears only in the error
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ivBack11, "field 'ivBack11' and method 'onBack1Clicked'");
    // castView throws IllegalStateException if the view with this id is not an ImageView. If the
    // widget type changes in the layout, the field type in ThemesActivity must change too.
    target.ivBack11 = Utils.castView(view, R.id.ivBack11, "field 'ivBack11'", ImageView.class);
    // Keeps the raw view in this binding, apart from the target's typed field.
    ivBack11View = view;
    // ButterKnife's debouncing listeners share one enabled flag. After a click, the flag is
    // re-enabled by a post to the main thread, so two swatches tapped in the same frame cause only
    // one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts p0, the view the listener is attached to, to ImageView before the
        // handler sees it. For example, tapping ivBack13 calls onBack1Clicked(ivBack13), which is
        // how one handler can serve five swatches.
        target.onBack1Clicked(Utils.castParam(p0, "doClick", 0, "onBack1Clicked", 0 , ImageView.class));
      }
    });
    // Same steps as for ivBack11. Ids 12 to 15 all lead into onBack1Clicked, so the handler must
    // tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.ivBack12, "field 'ivBack12' and method 'onBack1Clicked'");
    target.ivBack12 = Utils.castView(view, R.id.ivBack12, "field 'ivBack12'", ImageView.class);
    ivBack12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack1Clicked(Utils.castParam(p0, "doClick", 0, "onBack1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack13, "field 'ivBack13' and method 'onBack1Clicked'");
    target.ivBack13 = Utils.castView(view, R.id.ivBack13, "field 'ivBack13'", ImageView.class);
    ivBack13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack1Clicked(Utils.castParam(p0, "doClick", 0, "onBack1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack14, "field 'ivBack14' and method 'onBack1Clicked'");
    target.ivBack14 = Utils.castView(view, R.id.ivBack14, "field 'ivBack14'", ImageView.class);
    ivBack14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack1Clicked(Utils.castParam(p0, "doClick", 0, "onBack1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack15, "field 'ivBack15' and method 'onBack1Clicked'");
    target.ivBack15 = Utils.castView(view, R.id.ivBack15, "field 'ivBack15'", ImageView.class);
    ivBack15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack1Clicked(Utils.castParam(p0, "doClick", 0, "onBack1Clicked", 0 , ImageView.class));
      }
    });
    // The second group, ids 21 to 25, goes through the same steps but calls onBack2Clicked
    // instead.
    view = Utils.findRequiredView(source, R.id.ivBack21, "field 'ivBack21' and method 'onBack2Clicked'");
    target.ivBack21 = Utils.castView(view, R.id.ivBack21, "field 'ivBack21'", ImageView.class);
    ivBack21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Clicked(Utils.castParam(p0, "doClick", 0, "onBack2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack22, "field 'ivBack22' and method 'onBack2Clicked'");
    target.ivBack22 = Utils.castView(view, R.id.ivBack22, "field 'ivBack22'", ImageView.class);
    ivBack22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Clicked(Utils.castParam(p0, "doClick", 0, "onBack2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack23, "field 'ivBack23' and method 'onBack2Clicked'");
    target.ivBack23 = Utils.castView(view, R.id.ivBack23, "field 'ivBack23'", ImageView.class);
    ivBack23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Clicked(Utils.castParam(p0, "doClick", 0, "onBack2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack24, "field 'ivBack24' and method 'onBack2Clicked'");
    target.ivBack24 = Utils.castView(view, R.id.ivBack24, "field 'ivBack24'", ImageView.class);
    ivBack24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Clicked(Utils.castParam(p0, "doClick", 0, "onBack2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack25, "field 'ivBack25' and method 'onBack2Clicked'");
    target.ivBack25 = Utils.castView(view, R.id.ivBack25, "field 'ivBack25'", ImageView.class);
    ivBack25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Clicked(Utils.castParam(p0, "doClick", 0, "onBack2Clicked", 0 , ImageView.class));
      }
    });
    // Text swatches use the same pattern. Ids 11 to 15 lead into onText1Clicked, each passing its
    // own ImageView.
    view = Utils.findRequiredView(source, R.id.ivText11, "field 'ivText11' and method 'onText1Clicked'");
    target.ivText11 = Utils.castView(view, R.id.ivText11, "field 'ivText11'", ImageView.class);
    ivText11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText1Clicked(Utils.castParam(p0, "doClick", 0, "onText1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText12, "field 'ivText12' and method 'onText1Clicked'");
    target.ivText12 = Utils.castView(view, R.id.ivText12, "field 'ivText12'", ImageView.class);
    ivText12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText1Clicked(Utils.castParam(p0, "doClick", 0, "onText1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText13, "field 'ivText13' and method 'onText1Clicked'");
    target.ivText13 = Utils.castView(view, R.id.ivText13, "field 'ivText13'", ImageView.class);
    ivText13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText1Clicked(Utils.castParam(p0, "doClick", 0, "onText1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText14, "field 'ivText14' and method 'onText1Clicked'");
    target.ivText14 = Utils.castView(view, R.id.ivText14, "field 'ivText14'", ImageView.class);
    ivText14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText1Clicked(Utils.castParam(p0, "doClick", 0, "onText1Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText15, "field 'ivText15' and method 'onText1Clicked'");
    target.ivText15 = Utils.castView(view, R.id.ivText15, "field 'ivText15'", ImageView.class);
    ivText15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText1Clicked(Utils.castParam(p0, "doClick", 0, "onText1Clicked", 0 , ImageView.class));
      }
    });
    // Text swatches with ids 21 to 25 lead into onText2Clicked.
    view = Utils.findRequiredView(source, R.id.ivText21, "field 'ivText21' and method 'onText2Clicked'");
    target.ivText21 = Utils.castView(view, R.id.ivText21, "field 'ivText21'", ImageView.class);
    ivText21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText2Clicked(Utils.castParam(p0, "doClick", 0, "onText2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText22, "field 'ivText22' and method 'onText2Clicked'");
    target.ivText22 = Utils.castView(view, R.id.ivText22, "field 'ivText22'", ImageView.class);
    ivText22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText2Clicked(Utils.castParam(p0, "doClick", 0, "onText2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText23, "field 'ivText23' and method 'onText2Clicked'");
    target.ivText23 = Utils.castView(view, R.id.ivText23, "field 'ivText23'", ImageView.class);
    ivText23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText2Clicked(Utils.castParam(p0, "doClick", 0, "onText2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText24, "field 'ivText24' and method 'onText2Clicked'");
    target.ivText24 = Utils.castView(view, R.id.ivText24, "field 'ivText24'", ImageView.class);
    ivText24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText2Clicked(Utils.castParam(p0, "doClick", 0, "onText2Clicked", 0 , ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText25, "field 'ivText25' and method 'onText2Clicked'");
    target.ivText25 = Utils.castView(view, R.id.ivText25, "field 'ivText25'", ImageView.class);
    ivText25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText2Clicked(Utils.castParam(p0, "doClick", 0, "onText2Clicked", 0 , ImageView.class));
      }
    });
    // From here to flRoot, views are looked up without listeners. findRequiredView keeps the plain
    // View type, while findRequiredViewAsType also checks the class; for example, tvTitle must be
    // a TextView or construction fails.
    target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    target.tvTextColor = Utils.findRequiredViewAsType(source, R.id.tvTextColor, "field 'tvTextColor'", TextView.class);
    target.tvText2Color = Utils.findRequiredViewAsType(source, R.id.tvText2Color, "field 'tvText2Color'", TextView.class);
    target.tvBackgroundColor = Utils.findRequiredViewAsType(source, R.id.tvBackgroundColor, "field 'tvBackgroundColor'", TextView.class);
    target.tvBackground2Color = Utils.findRequiredViewAsType(source, R.id.tvBackground2Color, "field 'tvBackground2Color'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvPro labels are bound only for swatch ids 13–15 and 23–25; ids 11, 12, 21 and 22 have no
    // matching label here.
    target.tvProBack13 = Utils.findRequiredViewAsType(source, R.id.tvProBack13, "field 'tvProBack13'", TextView.class);
    target.tvProBack14 = Utils.findRequiredViewAsType(source, R.id.tvProBack14, "field 'tvProBack14'", TextView.class);
    target.tvProBack15 = Utils.findRequiredViewAsType(source, R.id.tvProBack15, "field 'tvProBack15'", TextView.class);
    target.tvProBack23 = Utils.findRequiredViewAsType(source, R.id.tvProBack23, "field 'tvProBack23'", TextView.class);
    target.tvProBack24 = Utils.findRequiredViewAsType(source, R.id.tvProBack24, "field 'tvProBack24'", TextView.class);
    target.tvProBack25 = Utils.findRequiredViewAsType(source, R.id.tvProBack25, "field 'tvProBack25'", TextView.class);
    target.tvProText13 = Utils.findRequiredViewAsType(source, R.id.tvProText13, "field 'tvProText13'", TextView.class);
    target.tvProText14 = Utils.findRequiredViewAsType(source, R.id.tvProText14, "field 'tvProText14'", TextView.class);
    target.tvProText15 = Utils.findRequiredViewAsType(source, R.id.tvProText15, "field 'tvProText15'", TextView.class);
    target.tvProText23 = Utils.findRequiredViewAsType(source, R.id.tvProText23, "field 'tvProText23'", TextView.class);
    target.tvProText24 = Utils.findRequiredViewAsType(source, R.id.tvProText24, "field 'tvProText24'", TextView.class);
    target.tvProText25 = Utils.findRequiredViewAsType(source, R.id.tvProText25, "field 'tvProText25'", TextView.class);
    // sv is bound as a plain View, so any widget type with this id is accepted.
    target.sv = Utils.findRequiredView(source, R.id.sv, "field 'sv'");
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    // ibBack gets no field in the target; only its click is wired. onBackClicked takes no
    // argument, so no castParam step is needed.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
