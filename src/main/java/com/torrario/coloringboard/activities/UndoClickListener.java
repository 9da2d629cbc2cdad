/*
 * Undoes the board's last step when the undo button is tapped.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class UndoClickListener implements View.OnClickListener
{
	final BoardActivity activity;

	UndoClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.board.undo();
	}
}
