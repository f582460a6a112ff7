/*
 * Shows a QR code rendered from the text passed in the CODE_TO_QR extra, records that text with a
 * timestamp in the history database, and offers toolbar actions on it. onCreate reads the extra
 * into codeToQr, fills the shared qrEncoder in setupQrGenerator and then renders it in showQrCode;
 * the encoder takes its content from codeToQr, so this order matters. Saving writes the displayed
 * image through ImageSaver once storage permission is granted, and may reveal a rate-us panel
 * whose star clicks reach onBtnApplyClicked. Theme colors are applied on create and again on every
 * resume, so changes made on the themes screen show up on return.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.utils.AppActions;
import lib.qrcode.generator.render.QrBitmapFactory;
import lib.qrcode.generator.render.options.QrEncoder;
import lib.qrcode.generator.render.options.color.QrColors;
import lib.imagesaver.core.ImageSaver;
import lib.imagesaver.core.ImageSaver.SaveListener;

public class GereratorQRActivity extends GradientActivity {

	@BindView(R.id.ivQRcode)
	protected ImageView ivQRcode;
	@BindView(R.id.customizeStyle)
	protected ImageView customizeStyle;
	@BindView(R.id.customizeGenerate)
	protected ImageView customizeGenerate;
	@BindView(R.id.customizeSettings)
	protected ImageView customizeSettings;
	@BindView(R.id.customizeShare)
	protected ImageView customizeShare;
	@BindView(R.id.customizeSendToSW)
	protected ImageView customizeSendToSW;
	@BindView(R.id.customizeHistory)
	protected ImageView customizeHistory;
	@BindView(R.id.customizeAdsOff)
	protected ImageView customizeAdsOff;
	@BindView(R.id.customizeChangeBackground)
	protected ImageView customizeChangeBackground;
	@BindView(R.id.llFrame)
	protected LinearLayout llFrame;
	@BindView(R.id.titleText)
	protected TextView titleText;
	@BindView(R.id.fullBack)
	protected LinearLayout fullBack;
	@BindView(R.id.dec1)
	protected TextView dec1;
	@BindView(R.id.dec2)
	protected TextView dec2;
	@BindView(R.id.dec3)
	protected TextView dec3;
	@BindView(R.id.dec4)
	protected TextView dec4;
	@BindView(R.id.dec5)
	protected TextView dec5;
	@BindView(R.id.dec6)
	protected TextView dec6;
	@BindView(R.id.dec7)
	protected TextView dec7;
	@BindView(R.id.dec8)
	protected TextView dec8;
	@BindView(R.id.llActionBar)
	protected LinearLayout llActionBar;
	@BindView(R.id.llRateUs)
	protected LinearLayout llRateUs;

	/**
	 * Created in onCreate and given only to the first saver in onSaveClicked; it is null until
	 * onCreate runs.
	 */
	private SaveListener saveListener;

	/**
	 * One encoder instance shared by setupQrGenerator, which sets its content, size and colors,
	 * and showQrCode, which renders from it.
	 */
	QrEncoder qrEncoder = new QrEncoder();

	/**
	 * The encoded text, also passed to the customize screen, to the Bluetooth send intent and to
	 * the history table.
	 */
	private String codeToQr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generator_qr_activity);
		ButterKnife.bind(this);

		// Callers pass the text in the CODE_TO_QR extra, as InstagramActivity does.
		codeToQr = getIntent().getExtras().getString("CODE_TO_QR");

		// Must run before showQrCode, since rendering reads the content and colors set here.
		setupQrGenerator();
		showQrCode(codeToQr);

		// Saving QR history
		App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity(codeToQr, System.currentTimeMillis()));

		// Each save reports its own outcome in a toast.
		saveListener = new SaveListener() {
			
			@Override
			public void onFailed(String error) {
				Toast.makeText(GereratorQRActivity.this, "QR code not saved: " + error, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSaved(String path) {
				Toast.makeText(GereratorQRActivity.this, "QR code saved to phone storage", Toast.LENGTH_SHORT).show();
			}
		};

		applyAppBackground (llFrame, customizeAdsOff,  customizeChangeBackground, customizeGenerate,customizeHistory, customizeSendToSW,
				customizeSettings, customizeShare, customizeStyle, llActionBar);
		applyAppSecondaryBackground(fullBack);
		applyAppTextColor(titleText);
		applyAppAccentTextColor (dec1, dec2, dec3, dec4, dec5, dec6, dec7, dec8);

		// Premium users get no ads-off button, and dec5 is hidden along with it.
		if(PurchaseHelper.isPremium()) {
			customizeAdsOff.setVisibility(View.GONE);
			dec5.setVisibility(View.GONE);
		}
	}

	private void setupQrGenerator() {
		qrEncoder.setContent(codeToQr);
		// Every code on this screen is rendered at this fixed size of 400.
		qrEncoder.setSize(400);
		QrColors colors = new QrColors();
		// Light modules and the background are both white; dark modules use the black_costile
		// color resource.
		colors.setLightColor(getResources().getColor(R.color.white));
		colors.setDarkColor(getResources().getColor(R.color.black_costile));
		colors.setBackgroundColor(getResources().getColor(R.color.white));
		qrEncoder.setColors(colors);
	}
	
	private void showQrCode(String codeToQr) {
		try {
			// The catch below takes any Throwable, so errors such as a failed bitmap allocation
			// are also reported by the toast rather than ending the app.
			final Bitmap bitmap = QrBitmapFactory.create(qrEncoder).toBitmap();
			ivQRcode.setImageBitmap(bitmap);
		} catch (Throwable t) {
			// rendering failed, the image stays empty and a toast says so
			Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
		}
	}

	@OnClick
	public void onStyleClicked() {
		// The same text is passed on so the customize screen can encode it again.
		Intent intent = new Intent(this, CustomizeActivity.class);
		intent.putExtra("CODE_TO_QR", codeToQr);
		startActivity(intent);
	}

	@OnClick
	public void onAdsOffClicked() {
		PurchaseHelper.openPromo(this);
	}

	@OnClick
	public void onChangeBackgroundClicked() {
		startActivity(new Intent(this, ThemesActivity.class));
	}

	@OnClick
	public void onShareClicked() {
		// Shares a snapshot of the ImageView as it is currently drawn, not a fresh render from
		// qrEncoder.
		AppActions.shareImage(this,captureView(ivQRcode), "");
	}

	@OnClick
	public void onSendToSWClicked() {
		try {
			// Sends the raw text, not the image, to the package com.android.bluetooth; any
			// exception from starting it is ignored, so a failure leaves the screen unchanged.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, codeToQr);
			intent.setPackage("com.android.bluetooth");
			startActivity(Intent.createChooser(intent, getString(R.string.chooser)));
		} catch (Exception ignored) {
		}
	}

	@OnClick
	public void onHistoryClicked() {
		startActivity(new Intent(this, HistoryActivity.class));
	}

	@OnClick
	public void onGenerateQRClicked() {
		startActivity(new Intent(this, GenerateTextActivity.class));
	}

	@OnClick
	public void onSettingsClicked() {
		startActivity(new Intent(this, SettingsActivityNew.class));
	}

	@OnClick
	public void onFinishClicked() {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		applyAppBackground (llFrame, customizeAdsOff,  customizeChangeBackground, customizeGenerate,customizeHistory, customizeSendToSW,
				customizeSettings, customizeShare, customizeStyle, llActionBar);
		applyAppSecondaryBackground(fullBack);
		applyAppTextColor(titleText);
		applyAppAccentTextColor (dec1, dec2, dec3, dec4, dec5, dec6, dec7, dec8);
		// The rate-us panel is hidden on every resume, so it stays up only until the user leaves
		// this screen.
		llRateUs.setVisibility(View.GONE);
	}

	@OnClick
	public void onSaveClicked() {
		// Checked on each tap; when permission is missing it is requested with request code 0 and
		// nothing is saved on this tap, so the user taps save again after granting.
		boolean writeStoragePermissionGranted = ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		if (!writeStoragePermissionGranted) {
			ActivityCompat.requestPermissions(GereratorQRActivity.this, new String[]{
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE
			}, 0);
		} else {
			ImageSaver saver = ImageSaver.from(ivQRcode);
			saver.setSaveListener(saveListener);
			// Folder name for the copy that reports its outcome through saveListener.
			saver.setFolder("com.qr.scanner.reader.custom/QRs");
			saver.useExternalStorage();
			saver.save();

			// A second copy is written with the saver's default folder and storage; only the first
			// one reports, so a tap shows one outcome.
			ImageSaver secondSaver = ImageSaver.from(ivQRcode);
			secondSaver.save();
			// The panel appears only for rate-us type 4 users who have not yet rated, and the
			// logged event records that type.
			if (App.getSettings().getRateUsType() == 4 && !App.getSettings().isRateUs()) {
				llRateUs.setVisibility(View.VISIBLE);
				Analytics.logEvent("rate_us_show", "user_type", "4");
			}
		}
	}

	/**
	 * Draws the view into a new ARGB_8888 bitmap of its current width and height; a TextureView
	 * instead starts from its own getBitmap content. Setting the canvas bitmap to null afterwards
	 * detaches the returned bitmap from the canvas. The view must already be laid out, because a
	 * zero width or height makes createBitmap throw.
	 */
	private Bitmap captureView(View view) {
		Bitmap bitmap;
		if (view instanceof TextureView) {
			TextureView textureView = (TextureView) view;
			bitmap = textureView.getBitmap();
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			canvas.setBitmap(null);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			canvas.setBitmap(null);
		}
		return bitmap;
	}

	@OnClick
	public void onBtnApplyClicked(View view) {
		// Stays -1 when the clicked view is none of the five stars; that value takes the feedback
		// branch below and is logged as -1.
		int amount = -1;
		switch (view.getId()) {
			case R.id.ivStar1:
				amount = 1;
				break;
			case R.id.ivStar2:
				amount = 2;
				break;
			case R.id.ivStar3:
				amount = 3;
				break;
			case R.id.ivStar4:
				amount = 4;
				break;
			case R.id.ivStar5:
				amount = 5;
				break;
		}
		// Any star click marks the user as rated and persists it, so the check in onSaveClicked
		// does not show the panel again.
		App.getSettings().setRateUs(true);
		App.getSettings().saveSettings();
		llRateUs.setVisibility(View.GONE);
		// high ratings open the store page, the rest open a feedback e-mail
		if (amount >= 4) {
			// The URL ends with this app's package name, so the store opens this app's own
			// listing.
			String appUrl = "https://play.google.com/store/apps/details?id=" +
					App.getInstance().getPackageName();

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(appUrl));
			startActivity(intent);
		} else {
			// Failure to start the mail chooser is ignored; the rating is already saved by then.
			try {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"} );
				intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subj));
				intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.report));
				startActivity(Intent.createChooser(intent, "Send Email via"));
			} catch (Exception ignored) {
			}
		}
		// The event name carries the rate-us type: for example type 4 with three stars logs
		// rate_us_click_4 with rate_amount 3.
		Analytics.logEvent( "rate_us_click_" + App.getSettings().getRateUsType(), "rate_amount", amount + "");
	}
}
