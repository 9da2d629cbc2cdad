/*
 * Stand-in for the colour dialog library's builder (not served): hands on to HoloColorPicker's
 * ColorPicker inside an AlertDialog. The wheel type and density are accepted and do nothing more.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.larswerkman.holocolorpicker.ColorPicker;

public class ColorPickerDialogBuilder {
	final AlertDialog.Builder builder;
	final ColorPicker picker;

	ColorPickerDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
		picker = new ColorPicker(context);
		builder.setView(picker);
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		picker.setColor(color);
		return this;
	}

	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
		return this;
	}

	public ColorPickerDialogBuilder density(int density) {
		return this;
	}

	public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
		picker.setOnColorChangedListener(new ChangeListener(listener));
		return this;
	}

	/** Passes the picked colour on. */
	public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
		builder.setPositiveButton(text, new OkListener(picker, listener));
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	public AlertDialog build() {
		return builder.create();
	}

	static class ChangeListener implements ColorPicker.OnColorChangedListener {
		final OnColorChangedListener listener;

		ChangeListener(OnColorChangedListener listener) {
			this.listener = listener;
		}

		@Override
		public void onColorChanged(int color) {
			listener.onColorChanged(color);
		}
	}

	static class OkListener implements DialogInterface.OnClickListener {
		final ColorPicker picker;
		final ColorPickerClickListener listener;

		OkListener(ColorPicker picker, ColorPickerClickListener listener) {
			this.picker = picker;
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			listener.onClick(dialog, picker.getColor(), null);
		}
	}
}
