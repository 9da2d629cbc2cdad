/*
 * Stand-in for the colour dialog library's builder (not served): hands on to HoloColorPicker's
 * ColorPicker inside an AlertDialog. The wheel type and density are accepted and do nothing more.
 */
package com.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.b.a.f;
import com.b.a.g;
import com.larswerkman.holocolorpicker.ColorPicker;

public class b_2 {
	final AlertDialog.Builder builder;
	final ColorPicker picker;

	b_2(Context context) {
		builder = new AlertDialog.Builder(context);
		picker = new ColorPicker(context);
		builder.setView(picker);
	}

	public static b_2 a(Context context) {
		return new b_2(context);
	}

	/** Title. */
	public b_2 a(String title) {
		builder.setTitle(title);
		return this;
	}

	/** Initial colour. */
	public b_2 a(int color) {
		picker.setColor(color);
		return this;
	}

	/** Wheel type. */
	public b_2 a(f wheelType) {
		return this;
	}

	/** Density. */
	public b_2 b(int density) {
		return this;
	}

	/** Colour change listener. */
	public b_2 a(g listener) {
		picker.setOnColorChangedListener(new ChangeListener(listener));
		return this;
	}

	/** Ok button: passes the picked colour on. */
	public b_2 a(String text, a_2 listener) {
		builder.setPositiveButton(text, new OkListener(picker, listener));
		return this;
	}

	/** Cancel button. */
	public b_2 a(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** Builds the dialog. */
	public AlertDialog a() {
		return builder.create();
	}

	static class ChangeListener implements ColorPicker.OnColorChangedListener {
		final g listener;

		ChangeListener(g listener) {
			this.listener = listener;
		}

		@Override
		public void onColorChanged(int color) {
			listener.a(color);
		}
	}

	static class OkListener implements DialogInterface.OnClickListener {
		final ColorPicker picker;
		final a_2 listener;

		OkListener(ColorPicker picker, a_2 listener) {
			this.picker = picker;
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			listener.a(dialog, picker.getColor(), null);
		}
	}
}
