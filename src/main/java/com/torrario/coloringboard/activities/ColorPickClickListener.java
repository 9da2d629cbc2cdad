package com.torrario.coloringboard.activities;

import android.view.View;

class ColorPickClickListener implements View.OnClickListener {
	final BoardActivity activity;

	ColorPickClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.b.a.a.b_2.a(v.getContext())
		.a("Choose color")
		.a(activity.board.getBucketColor())
		.a(com.b.a.f.FLOWER)
		.b(12)
		.a(new ColorChangeListener(this))
		.a("ok", new ColorPickedListener(this))
		.a("cancel", new CancelColorListener(this))
		.a()
		.show();
	}
}
