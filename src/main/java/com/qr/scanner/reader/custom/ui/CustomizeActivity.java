/*
 * Shows a QR code for text passed in the "CODE_TO_QR" extra and lets the user restyle it. Options
 * are dark color, frame color, a logo from a picked image, and size and label through dialogs. The
 * framed result can then be saved or shared as an image. Every change edits the shared static
 * QrEncoder and re-renders through showQrCode or applyFrame into the static image view. onCreate
 * must set the views, content and default options before the first render. A rate-us panel,
 * sometimes shown, sends a star tap either to the store page or to an email chooser.
 */
package com.qr.scanner.reader.custom.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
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

import lib.colorpicker.wheel.ColorSelectedListener;
import lib.colorpicker.wheel.ColorWheelView;
import lib.colorpicker.wheel.dialog.ColorDialogBuilder;
import lib.colorpicker.wheel.dialog.ColorDialogClickListener;
import lib.qrcode.generator.render.QrBitmapFactory;
import lib.qrcode.generator.render.options.QrEncoder;
import lib.qrcode.generator.render.options.color.QrColors;
import lib.qrcode.generator.render.options.logo.QrLogo;
import lib.imagesaver.core.ImageSaver;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.AppActions;
import com.qr.scanner.reader.custom.ui.dialog.LabelDialog;
import com.qr.scanner.reader.custom.ui.dialog.SizeDialog;

import java.io.IOException;
import java.io.InputStream;

/**
 * State lives in static fields shared by every instance. The view fields point at the views of the
 * most recently created activity until it is destroyed.
 */
public class CustomizeActivity extends GradientActivity {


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

    @BindView(R.id.customizeColor)
    protected ImageView customizeColor;
    @BindView(R.id.customizeFrame)
    protected ImageView customizeFrame;
    @BindView(R.id.customizeLabel)
    protected ImageView customizeLabel;
    @BindView(R.id.customizeLogo)
    protected ImageView customizeLogo;
    @BindView(R.id.customizeShare)
    protected ImageView customizeShare;
    @BindView(R.id.customizeSize)
    protected ImageView customizeSize;

    @BindView(R.id.llActionBar)
    protected LinearLayout llActionBar;
    @BindView(R.id.llFrame)
    protected LinearLayout llFrame;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.llRateUs)
    protected LinearLayout llRateUs;

    @BindView(R.id.titleText)
    protected TextView titleText;

    @BindView(R.id.ivStar1)
    protected ImageView ivStar1;
    @BindView(R.id.ivStar2)
    protected ImageView ivStar2;
    @BindView(R.id.ivStar3)
    protected ImageView ivStar3;
    @BindView(R.id.ivStar4)
    protected ImageView ivStar4;
    @BindView(R.id.ivStar5)
    protected ImageView ivStar5;

    /**
     * Static so the static showQrCode can reach the current views; onCreate assigns them and
     * onDestroy clears them.
     */
    public static LinearLayout frameLayout;
    public static ImageView qrImageView;
    public static TextView labelText;
    /**
     * Text to encode, read from the launching intent; every re-render passes it back into
     * qrConfig.
     */
    public static String qrCodeText;
    private ImageSaver.SaveListener saveListener;
    /**
     * Last dark color confirmed in the color dialog.
     */
    private int selectedColor;
    public static Bitmap qrBitmap;
    /**
     * One encoder shared by all instances. Options set on it stay until replaced, and initQrConfig
     * resets content, size and colors but not the logo.
     */
    public static QrEncoder qrConfig = new QrEncoder();

    /**
     * Renders a view into a new bitmap. A TextureView supplies its own frame through getBitmap,
     * and the view itself is drawn over it. Any other view is drawn into an ARGB_8888 bitmap of
     * its current size, so it must already be laid out; a zero width or height makes createBitmap
     * throw.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap;
        if(view instanceof TextureView) {
            TextureView texview = (TextureView)view;
            bitmap = texview.getBitmap();

            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the canvas so the returned bitmap is not tied to it.
            canvas.setBitmap(null);

            return bitmap;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);

        return bitmap;
    }

    /**
     * Sets defaults before the first render: 400 as size, white light and background colors, and
     * the black_costile resource as the dark color.
     */
    private void initQrConfig() {
        qrConfig.setContent(qrCodeText);
        qrConfig.setSize(400);
        QrColors colors = new QrColors();
        colors.setLightColor(this.getResources().getColor(R.color.white));
        colors.setDarkColor(this.getResources().getColor(R.color.black_costile));
        colors.setBackgroundColor(this.getResources().getColor(R.color.white));
        qrConfig.setColors(colors);
    }

    /**
     * Re-encodes using the given content and the current options. On any failure, including a null
     * image view, the earlier image stays shown and a toast says so.
     */
    public static void showQrCode(String content) {
        qrConfig.setContent(content);
        try {
            qrBitmap = QrBitmapFactory.create(qrConfig).toBitmap();
            qrImageView.setImageBitmap(qrBitmap);
        } catch (Throwable th) {
            Toast.makeText(App.getAppContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Content is set before the try, so the shared encoder holds it even if framing fails. If the
     * background is not a GradientDrawable, the cast throws and a toast says so.
     */
    public void applyFrame(String content, int frameColor) {
        qrConfig.setContent(content);
        try {
            // The frame is the container's background drawable, edited in place: an 8-pixel stroke
            // in the chosen color over a white fill.
            GradientDrawable frameBackground = (GradientDrawable) frameLayout.getBackground();
            frameBackground.setStroke(8, frameColor);
            frameBackground.setColor(this.getResources().getColor(R.color.white));
            frameLayout.setBackground(frameBackground);
            qrBitmap = QrBitmapFactory.create(qrConfig).toBitmap();
            BitmapDrawable qrDrawable = new BitmapDrawable(getResources(), qrBitmap);
            // Here the new bitmap becomes the view's background, whereas showQrCode sets the
            // view's image.
            qrImageView.setBackground(qrDrawable);
        } catch (Throwable th) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Treats any result as the logo pick started by onLogoClicked with request code 1, since
     * requestCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap imageSource;
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                // The stream is closed by try-with-resources before the logo is built; a missing
                // or unreadable URI throws an IOException subclass and lands in the catch below.
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    imageSource = BitmapFactory.decodeStream(imageStream);
                }
                QrLogo logo = new QrLogo();
                logo.setBitmap(imageSource);
                qrConfig.setLogo(logo);
                // Re-renders with the logo added to the shared options, keeping the current
                // colors.
                showQrCode(qrCodeText);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(CustomizeActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            // Any non-OK result, such as backing out of the picker, only shows this toast and
            // leaves the code unchanged.
            Toast.makeText(CustomizeActivity.this, "You haven't picked Image",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles a star tap in the rate-us panel. A tap on any view marks rating done and saves it,
     * so the panel does not return. ivStar4 or ivStar5 then opens the app's store page. ivStar1 to
     * ivStar3, or any other id that leaves starCount at -1, opens an email chooser. For example,
     * ivStar3 gives 3, which is below 4, so the email path runs.
     */
    @OnClick
    public void onBtnApplyClicked(View view) {

        int starCount = -1;
        switch (view.getId()) {
            case R.id.ivStar1:
                starCount = 1;
                break;
            case R.id.ivStar2:
                starCount = 2;
                break;
            case R.id.ivStar3:
                starCount = 3;
                break;
            case R.id.ivStar4:
                starCount = 4;
                break;
            case R.id.ivStar5:
                starCount = 5;
                break;
        }
        App.getSettings().setRateUs(true);
        App.getSettings().saveSettings();

        llRateUs.setVisibility(View.GONE);

        // launch the app in Play Store
        if (starCount >= 4) {

            // The store URL is built from this app's package name, so it follows the installed
            // package.
            String package_name = App.getAppContext().getPackageName();
            String url = "https://play.google.com/store/apps/details?id=" + package_name;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

            // bug report
        } else {
            // Any exception from building or starting the email intent is ignored, so the tap ends
            // silently.
            try {
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subj));
                email.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.report));
                startActivity(Intent.createChooser(email, "Send Email via"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Order matters: views bind before the static fields take them, the content is read before
     * initQrConfig copies it, and the first render needs both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        ButterKnife.bind(this);
        qrImageView =  findViewById(R.id.ivQRcode);
        frameLayout = findViewById(R.id.llFrameee);
        labelText = findViewById(R.id.label);

        // Requires the launching intent to carry extras with "CODE_TO_QR"; without any extras
        // getExtras() returns null and this throws.
        qrCodeText = getIntent().getExtras().getString("CODE_TO_QR");
        initQrConfig();
        showQrCode(qrCodeText);

        // The panel stays visible only if the user has not rated yet and Math.random() returns 0.2
        // or less, so on about one opening in five.
        if (App.getSettings().isRateUs() || Math.random()>0.2) {
            llRateUs.setVisibility(View.GONE);
        }
        // Each save reports its own outcome in a toast.
        saveListener = new ImageSaver.SaveListener() {
            @Override
            public void onSaved(String path) {
                Toast.makeText(CustomizeActivity.this, "QR code saved to phone storage", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(CustomizeActivity.this, "QR code not saved: " + error, Toast.LENGTH_SHORT).show();
            }
        };
        applyAppBackground(llFrame,
                customizeColor,customizeFrame,customizeLabel,customizeLogo,customizeShare,customizeSize,llActionBar);
        applyAppSecondaryBackground(fullBack);
        applyAppTextColor(titleText);
        applyAppAccentTextColor(dec1,dec2,dec3,dec4,dec5,dec6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this activity's views, unless a newer instance has already taken their place.
        if (qrImageView != null && qrImageView.getContext() == this) {
            frameLayout = null;
            qrImageView = null;
            labelText = null;
        }
    }

    @OnClick()
    public void onCustomSizeClicked() {
        new SizeDialog(this).show();
    }

    /**
     * Only the OK button changes anything, and live wheel selections are ignored. OK replaces the
     * shared colors with the picked dark color on white, then re-renders, undoing initQrConfig's
     * dark color.
     */
    @OnClick()
    protected void onCustomizeColorClicked() {
        ColorDialogBuilder colorDialog = ColorDialogBuilder.with(this);
        colorDialog.setTitle("Choose color");
        colorDialog.setWheelType(ColorWheelView.WheelType.FLOWER);
        colorDialog.setDensity(12);
        colorDialog.setOnColorSelectedListener(new ColorSelectedListener() {
            public void onColorSelected(int selectedColor) {
            }
        });
        colorDialog.setPositiveButton("ok", new ColorDialogClickListener() {
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                CustomizeActivity.this.selectedColor = selectedColor;
                QrColors colors = new QrColors();
                colors.setLightColor(getResources().getColor(R.color.white));
                colors.setDarkColor(selectedColor);
                colors.setBackgroundColor(getResources().getColor(R.color.white));
                qrConfig.setColors(colors);
                showQrCode(qrCodeText);
            }
        });
        colorDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });
        colorDialog.build().show();
    }

    @OnClick()
    public void onFinishClicked() {
        finish();
    }

    /**
     * Same wheel as the color dialog, but OK recolors the frame through applyFrame, which also
     * re-encodes the current text.
     */
    @OnClick()
    public void onFrameClicked() {
        ColorDialogBuilder frameColorDialog = ColorDialogBuilder.with(this);
        frameColorDialog.setTitle("Choose color");
        frameColorDialog.setWheelType(ColorWheelView.WheelType.FLOWER);
        frameColorDialog.setDensity(12);
        frameColorDialog.setOnColorSelectedListener(new ColorSelectedListener() {
            public void onColorSelected(int selectedColor) {
            }
        });
        frameColorDialog.setPositiveButton("ok", new ColorDialogClickListener() {
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                applyFrame(qrCodeText, selectedColor);
            }
        });
        frameColorDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });
        frameColorDialog.build().show();
    }

    @OnClick()
    public void onLabelClicked() {
        // Passes the current label text so the dialog starts from it.
        new LabelDialog(CustomizeActivity.this, labelText.getText().toString()).show();
    }

    @OnClick()
    public void onLogoClicked() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Request code 1; the picked image arrives in onActivityResult.
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Saves the framed container, not only the code. Without the storage permission it asks for it
     * and returns, so that tap saves nothing and the user taps again after granting.
     */
    @OnClick()
    public void onSaveClicked() {
        boolean noPermissions = ContextCompat.checkSelfPermission(CustomizeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (noPermissions) {
            ActivityCompat.requestPermissions(CustomizeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }


        // The first copy goes to the QRs folder on external storage and reports through
        // saveListener.
        ImageSaver imageSaver = ImageSaver.from(frameLayout);
        imageSaver.setSaveListener(saveListener);
        imageSaver.setFolder("com.qr.scanner.reader.custom/QRs");
        imageSaver.useExternalStorage();
        imageSaver.save();

        // A second copy with no folder or storage option set, so the saver's own defaults apply.
        // Only the first copy reports, so a tap shows one outcome.
        ImageSaver backup = ImageSaver.from(frameLayout);
        backup.save();
    }

    @OnClick()
    public void onShareClicked() {
        // Shares a bitmap of the frame container with an empty text; the container must already be
        // laid out for captureView.
        AppActions.shareImage(CustomizeActivity.this, captureView(frameLayout), "");
    }
}
