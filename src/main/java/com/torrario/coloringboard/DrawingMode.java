/*
 * CustomBoard starts in Bucket and checks this on every ACTION_DOWN and ACTION_MOVE.
 */
package com.torrario.coloringboard;

/**
 * The board's drawing tools: a bucket fills the touched area, a pencil draws strokes.
 */
public enum DrawingMode {
	Bucket,
	Pencil
}
