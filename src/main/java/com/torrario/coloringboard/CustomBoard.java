/*
 * Holds the page bitmap being coloured and two lists of full-page copies for undo and redo. It
 * draws the page through a matrix that updateMatrix rebuilds from the view size, zoom and pan
 * before every draw and every touch. Touches go through the inverse matrix to page pixels, then
 * start a flood fill, start or extend a pencil stroke, or only move the pan offset. Each change
 * first calls beginStep, so one tap or one stroke is one undo step. Touches, reset and undo steps
 * need a page, which exists once setBitmap gets a picture or the view has a size.
 */
package com.torrario.coloringboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The page being coloured. It is drawn fitted into the view, then scaled by the zoom and moved by
 * the pan; touches are mapped back to page pixels the same way. The bucket fills the touched area,
 * the pencil draws strokes, and in pan mode dragging moves the page.
 */
public class CustomBoard extends View {
	/**
	 * zoomIn multiplies and zoomOut divides by this, so from 1 two zoom-ins give 1.5625 and two
	 * zoom-outs bring it back to exactly 1.
	 */
	static final float ZOOM_STEP = 1.25f;
	/**
	 * How far (per colour channel) a pixel may be from the touched one and still be filled, so
	 * anti-aliased or JPEG line art fills cleanly without crossing its dark lines.
	 */
	static final int FILL_TOLERANCE = 96;
	/**
	 * beginStep drops the oldest copy once the undo list passes this, so at most 20 full ARGB_8888
	 * pages (4 bytes a pixel) are kept there.
	 */
	static final int MAX_UNDO_STEPS = 20;

	String bitmapName;
	/** The page as it was given, for reset(); null for a blank page. */
	Bitmap original;
	/** The page as coloured so far. */
	Bitmap page;
	/**
	 * The last element of each list is the most recent; undo and redo take from the end and push
	 * the current page onto the other list.
	 */
	final List<Bitmap> undoSteps = new ArrayList<Bitmap>();
	final List<Bitmap> redoSteps = new ArrayList<Bitmap>();

	DrawingMode drawingMode = DrawingMode.Bucket;
	int bucketColor = Color.RED;
	/**
	 * Its colour is set from bucketColor at each stroke's ACTION_DOWN, so a new colour shows from
	 * the next stroke on.
	 */
	final Paint pencil = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	boolean pan;
	float zoom = 1;
	/**
	 * Pan offset in view pixels, added after scaling, so it is not multiplied by the zoom.
	 */
	float panX, panY;
	/**
	 * Position of the previous touch event in view coordinates, kept for every action so the first
	 * ACTION_MOVE measures from the down point.
	 */
	float lastX, lastY;
	final Matrix matrix = new Matrix();
	final Matrix inverse = new Matrix();

	public CustomBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		pencil.setStyle(Paint.Style.STROKE);
		pencil.setStrokeCap(Paint.Cap.ROUND);
		pencil.setStrokeJoin(Paint.Join.ROUND);
		// Round caps make the single drawPoint of a tap show as a dot; 12 is the width until
		// setPencilSize is called.
		pencil.setStrokeWidth(12);
	}

	/**
	 * Makes the picture the page; a null picture gives a blank white page the size of the view.
	 */
	public void setBitmap(String name, Bitmap bitmap) {
		bitmapName = name;
		original = bitmap;
		page = null;
		undoSteps.clear();
		redoSteps.clear();
		if (bitmap != null) {
			// A mutable ARGB_8888 copy is what gets drawn on, so original stays as given for
			// reset.
			page = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		} else if (getWidth() > 0 && getHeight() > 0) {
			// Before the view is laid out it has no size, so page stays null here and
			// onSizeChanged makes the blank page.
			page = blankPage(getWidth(), getHeight());
		}
		invalidate();
	}

	static Bitmap blankPage(int width, int height) {
		Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		return blank;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only supplies a missing blank page; a page that already exists keeps its size when the
		// view is resized.
		if (page == null && original == null && w > 0 && h > 0) {
			page = blankPage(w, h);
		}
	}

	public Bitmap getBitmap() {
		return page;
	}

	public String getBitmapName() {
		return bitmapName;
	}

	public int getBucketColor() {
		return bucketColor;
	}

	/**
	 * The colour both the bucket and the pencil paint with.
	 */
	public void setBucketColor(int color) {
		bucketColor = color;
	}

	/**
	 * The pencil's stroke width in page pixels.
	 */
	public void setPencilSize(int size) {
		pencil.setStrokeWidth(size);
	}

	public DrawingMode getDrawingMode() {
		return drawingMode;
	}

	public void setDrawingMode(DrawingMode mode) {
		drawingMode = mode;
	}

	public void enablePan() {
		pan = true;
	}

	public void disablePan() {
		pan = false;
	}

	public void zoomIn() {
		zoom *= ZOOM_STEP;
		invalidate();
	}

	public void zoomOut() {
		zoom /= ZOOM_STEP;
		invalidate();
	}

	/**
	 * Keeps the page as it is now as an undo step, and drops what could be redone.
	 */
	void beginStep() {
		// A copy is needed because strokes and fills then change page in place.
		undoSteps.add(page.copy(Bitmap.Config.ARGB_8888, true));
		if (undoSteps.size() > MAX_UNDO_STEPS) {
			undoSteps.remove(0);
		}
		redoSteps.clear();
	}

	public void undo() {
		if (!undoSteps.isEmpty()) {
			// The current bitmap moves to redo as is; no copy is needed because page is replaced,
			// not drawn on.
			redoSteps.add(page);
			page = undoSteps.remove(undoSteps.size() - 1);
			invalidate();
		}
	}

	public void redo() {
		if (!redoSteps.isEmpty()) {
			undoSteps.add(page);
			page = redoSteps.remove(redoSteps.size() - 1);
			invalidate();
		}
	}

	/**
	 * Brings back the page as it was given, as one step.
	 */
	public void reset() {
		// Taking the step first lets undo bring back what was there before the reset.
		beginStep();
		if (original == null) {
			page.eraseColor(Color.WHITE);
		} else {
			// A fresh copy again, so later strokes never reach original.
			page = original.copy(Bitmap.Config.ARGB_8888, true);
		}
		invalidate();
	}

	/**
	 * Fits the page into the view, then applies the zoom (about the view's centre) and the pan.
	 */
	void updateMatrix() {
		// Example: a 400×600 view and a 100×100 page give min(4, 6) = 4; at zoom 1.25 the scale is
		// 5, the page spans 500 pixels and is shifted by (-50, 50), so the view centre (200, 300)
		// still maps back to page pixel (50, 50).
		float scale = Math.min(getWidth() / (float) page.getWidth(), getHeight() / (float) page.getHeight()) * zoom;
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - page.getWidth() * scale) / 2 + panX, (getHeight() - page.getHeight() * scale) / 2 + panY);
		// onTouchEvent uses inverse to turn view coordinates into page pixels.
		matrix.invert(inverse);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (page != null) {
			updateMatrix();
			canvas.drawBitmap(page, matrix, pagePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Rebuilt here too, since the size, zoom or pan may have changed since the last draw.
		updateMatrix();
		float[] point = {event.getX(), event.getY()};
		inverse.mapPoints(point);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!pan && drawingMode == DrawingMode.Bucket) {
					// The cast truncates the page position to a whole pixel; fill itself ignores
					// points off the page.
					fill((int) point[0], (int) point[1]);
				} else if (!pan) {
					// One undo step per stroke: only ACTION_DOWN takes it, and the moves that
					// follow draw on the same page.
					beginStep();
					pencil.setColor(bucketColor);
					new Canvas(page).drawPoint(point[0], point[1], pencil);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (pan) {
					// Pan mode works on raw view deltas and draws nothing.
					panX += event.getX() - lastX;
					panY += event.getY() - lastY;
				} else if (drawingMode == DrawingMode.Pencil) {
					// The previous point is mapped with the current inverse, which holds because
					// the pan only changes in pan mode.
					float[] last = {lastX, lastY};
					inverse.mapPoints(last);
					new Canvas(page).drawLine(last[0], last[1], point[0], point[1], pencil);
				}
				break;
			default:
				break;
		}
		lastX = event.getX();
		lastY = event.getY();
		invalidate();
		// Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
		// view.
		return true;
	}

	/**
	 * Fills the area connected to the page pixel (x, y) whose pixels are close in colour to it,
	 * with a queue rather than recursion.
	 */
	void fill(int x, int y) {
		int width = page.getWidth();
		int height = page.getHeight();
		// Returns before beginStep, so a tap beside the page adds no undo step.
		if (x < 0 || y < 0 || x >= width || y >= height) {
			return;
		}
		beginStep();
		// Row-major copy: pixel (x, y) is at index y * width + x.
		int[] pixels = new int[width * height];
		page.getPixels(pixels, 0, width, 0, 0, width, height);
		// Every pixel is compared with this touched colour rather than with its neighbour, so a
		// slow gradient cannot lead the fill far away from it.
		int target = pixels[y * width + x];
		boolean[] seen = new boolean[pixels.length];
		// seen lets each index in at most once, so one slot per pixel is enough; after the loop
		// queue[0..tail) is the whole area.
		int[] queue = new int[pixels.length];
		int head = 0;
		int tail = 0;
		queue[tail++] = y * width + x;
		seen[y * width + x] = true;

		while (head < tail) {
			int p = queue[head++];
			int px = p % width;
			// The column checks stop p - 1 and p + 1 from wrapping to the other end of the
			// neighbouring row.
			if (px > 0) {
				tail = enqueue(pixels, seen, queue, tail, p - 1, target);
			}
			if (px < width - 1) {
				tail = enqueue(pixels, seen, queue, tail, p + 1, target);
			}
			// p >= width means not the top row; the next check means not the bottom row.
			if (p >= width) {
				tail = enqueue(pixels, seen, queue, tail, p - width, target);
			}
			if (p < pixels.length - width) {
				tail = enqueue(pixels, seen, queue, tail, p + width, target);
			}
		}
		// Recolours every pixel the search reached; matching pixels with no path of matches back
		// to the seed stay as they are.
		for (int i = 0; i < tail; i++) {
			pixels[queue[i]] = bucketColor;
		}
		page.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	/**
	 * Returns the new tail because Java passes it by value.
	 */
	static int enqueue(int[] pixels, boolean[] seen, int[] queue, int tail, int p, int target) {
		if (!seen[p] && close(pixels[p], target)) {
			seen[p] = true;
			queue[tail++] = p;
		}
		return tail;
	}

	/**
	 * Example on the test page: white (255) and the 0xE0 speck differ by 31 per channel and fill;
	 * the 0x50 dark grey line differs by 175 and stops the fill.
	 */
	static boolean close(int a, int b) {
		return Math.abs(Color.alpha(a) - Color.alpha(b)) <= FILL_TOLERANCE
			&& Math.abs(Color.red(a) - Color.red(b)) <= FILL_TOLERANCE
			&& Math.abs(Color.green(a) - Color.green(b)) <= FILL_TOLERANCE
			&& Math.abs(Color.blue(a) - Color.blue(b)) <= FILL_TOLERANCE;
	}
}
