/*
 * Builds an Instagram QR code from a user-entered ID and opens GereratorQRActivity to show it. The
 * generate button checks the field and passes the ID, with
 * ContentFormats.Instagram.INSTAGRAM_PREFIX in front, as the CODE_TO_QR extra; the back button
 * finishes the screen. Only the top bar background and the back icon tint follow the theme, and
 * they are refreshed on each resume.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class InstagramActivity extends GradientActivity {

	@BindView(R.id.etId)
	protected EditText etId;
	@BindView(R.id.ivBack)
	protected ImageView ivBack;
	@BindView(R.id.llBack)
	protected LinearLayout llBack;
	@BindView(R.id.fullBack)
	protected LinearLayout fullBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instagram);
		ButterKnife.bind(this);
	}

	@OnClick
	public void onFinishClicked() {
		finish();
	}

	@OnClick
	public void onGenerateClicked() {
		openQrGenerator();
	}

	@Override
	protected void onResume() {
		super.onResume();

		applyAppBackground(llBack);
		ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
	}

	private void openQrGenerator() {
		final String inputText = etId.getText().toString();
		// Only an empty field is refused; input made only of spaces passes through.
		if (inputText.isEmpty()) {
			Toast.makeText(this, "Please enter your Instagram ID", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, GereratorQRActivity.class);
		// For example, an entry of abc becomes INSTAGRAM_PREFIX followed by abc, with no trimming
		// or encoding.
		intent.putExtra("CODE_TO_QR",
				ContentFormats.Instagram.INSTAGRAM_PREFIX + inputText);
		startActivity(intent);
	}

}
