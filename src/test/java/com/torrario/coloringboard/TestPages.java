/*
 * Makes the 100×100 line-art page every test opens, and the polling helper the tests use to wait
 * for background work. waitFor advances the Robolectric main looper and sleeps real time in turns,
 * so AsyncTask and Picasso threads can finish and post back.
 */
package com.torrario.coloringboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Pages for the tests and the start: white line art with a closed black square, and a way to let
 * background work (AsyncTask, Picasso) finish while the main looper runs.
 */
public class TestPages {
	public static final int SIZE = 100;

	/**
	 * Writes a page: a white square with a square outline from 25 to 75, black but for its dark
	 * grey left side, and one light grey speck inside at (40, 40), as in JPEG line art.
	 */
	public static File writePage(File file) throws IOException {
		// TYPE_INT_RGB has no alpha, so every pixel of the written PNG is opaque.
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, SIZE, SIZE);
		g.setColor(Color.BLACK);
		g.fillRect(25, 25, 51, 51);
		g.setColor(Color.WHITE);
		// The white inner square spans 28 to 72, leaving a 3-pixel outline at 25 to 27 and 73 to
		// 75.
		g.fillRect(28, 28, 45, 45);
		g.setColor(new Color(0x505050));
		// Recolours the outline's left 3 columns, rows 25 to 75.
		g.fillRect(25, 25, 3, 51);
		g.dispose();
		image.setRGB(40, 40, 0xE0E0E0);
		// Creates missing folders, such as the external-storage folder the gallery test writes
		// into.
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// 200 turns of 50 ms make the ten seconds; on timeout it returns quietly and the caller's
		// asserts report the failure.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		// A last idle runs whatever was posted just before the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
