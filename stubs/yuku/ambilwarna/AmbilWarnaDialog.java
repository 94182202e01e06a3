// Stand-in for the AmbilWarna colour picker library (not in a registry reachable here): a small
// working picker with hue, saturation, brightness and, when asked for, alpha bars over a preview.
// OK hands the chosen colour to onOk, Cancel or Back calls onCancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final AlertDialog dialog;
	final OnAmbilWarnaListener listener;
	final float[] hsv = new float[3];
	int alpha;
	final View preview;
	final SeekBar hueBar, saturationBar, valueBar, alphaBar;

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, OnAmbilWarnaListener listener) {
		this.listener = listener;
		Color.colorToHSV(color, hsv);
		alpha = supportsAlpha ? Color.alpha(color) : 255;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		hueBar = addBar(layout, 360, (int) hsv[0]);
		saturationBar = addBar(layout, 100, Math.round(hsv[1] * 100));
		valueBar = addBar(layout, 100, Math.round(hsv[2] * 100));
		alphaBar = supportsAlpha ? addBar(layout, 255, alpha) : null;
		updatePreview();

		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (AmbilWarnaDialog.this.listener != null)
							AmbilWarnaDialog.this.listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						cancel();
					}
				}).create();
	}

	private SeekBar addBar(LinearLayout layout, int max, int progress) {
		SeekBar bar = new SeekBar(layout.getContext());
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				if (seekBar == hueBar)
					hsv[0] = Math.min(value, 359);
				else if (seekBar == saturationBar)
					hsv[1] = value / 100f;
				else if (seekBar == valueBar)
					hsv[2] = value / 100f;
				else
					alpha = value;
				updatePreview();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(bar);
		return bar;
	}

	void cancel() {
		if (listener != null)
			listener.onCancel(this);
	}

	void updatePreview() {
		preview.setBackgroundColor(getColor());
	}

	int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	public void show() {
		dialog.show();
	}
}
