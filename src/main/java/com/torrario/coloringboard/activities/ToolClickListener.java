/*
 * Switches the board's drawing tool to the mode stored in the tapped button's tag, and leaves pan
 * mode first.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

import com.torrario.coloringboard.DrawingMode;

class ToolClickListener implements View.OnClickListener {
	final BoardActivity activity;

	ToolClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitPanMode();

		DrawingMode mode = (DrawingMode) v.getTag();

		// While the pencil popup is showing, tool taps change no mode; pan mode is still exited
		// above.
		if (activity.pencilPopup == null || !activity.pencilPopup.isShowing()) {
			activity.board.setDrawingMode(mode);

			if (mode == DrawingMode.Pencil) {
				activity.showPencilOptions(v);
			}

			activity.updateToolSelection();
		}
	}
}
