/*
 * Drives BoardActivity through its buttons and raw touch events on the board, checking the page's
 * pixels, saved files, dialogs and started intents. Each test gets a fresh square page in the
 * cache folder, opened under the name "square", so saved pictures land in the package's external
 * folder as square.png. The touch helpers work in view pixels, while pixel() reads page pixels.
 */
package com.torrario.coloringboard.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.torrario.coloringboard.CustomBoard;
import com.torrario.coloringboard.TestPages;
import com.torrario.colouring.zen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardActivityTest {
	File page;
	BoardActivity activity;
	CustomBoard board;

	@Before
	public void openBoard() throws Exception {
		// Written again before each test, so a change made by one test never carries into the
		// next.
		page = TestPages.writePage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png"));
		activity = open(new Intent().putExtra("file", page.getPath()).putExtra("name", "square"));
		board = activity.board;
	}

	static BoardActivity open(Intent intent) {
		// The Intent is built without a target, so the class is set here; setup() runs the
		// activity through create, start and resume.
		intent.setClass(RuntimeEnvironment.getApplication(), BoardActivity.class);
		return Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
	}

	void touch(int action, float x, float y) {
		// obtain(downTime, eventTime, action, x, y, metaState) with view coordinates;
		// dispatchTouchEvent delivers it to the board's onTouchEvent.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Taps the middle of the view, which shows the middle of the page (50, 50). */
	void tapMiddle() {
		touch(MotionEvent.ACTION_DOWN, board.getWidth() / 2f, board.getHeight() / 2f);
		// The UP does nothing on the board but still records lastX and lastY.
		touch(MotionEvent.ACTION_UP, board.getWidth() / 2f, board.getHeight() / 2f);
	}

	/**
	 * One DOWN, one MOVE and one UP: in pencil mode a single line from the centre dx view pixels
	 * across, in pan mode a pan of dx.
	 */
	void dragFromMiddle(float dx) {
		float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + dx, y);
		touch(MotionEvent.ACTION_UP, x + dx, y);
	}

	/**
	 * Reads the page bitmap, not the screen, so coordinates are page pixels.
	 */
	int pixel(int x, int y) {
		return board.getBitmap().getPixel(x, y);
	}

	static Bitmap render(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the view as shown, through the board's matrix, so zoom and pan are visible in the
		// result.
		view.draw(new Canvas(shot));
		return shot;
	}

	static int darkPixels(Bitmap bitmap) {
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (Color.alpha(bitmap.getPixel(x, y)) == 255 && Color.red(bitmap.getPixel(x, y)) < 64) count++;
		return count;
	}

	/** Clicks a dialog button; the dialog hands the click on through the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	File saved() {
		// The name extra "square" plus .png, inside a folder named after the package on external
		// storage.
		return new File(Environment.getExternalStorageDirectory(), activity.getPackageName() + "/square.png");
	}

	@Test
	public void fillStaysInsideItsLinesThenUndoRedoAndClear() {
		int color = board.getBucketColor();
		// The fill covers the inside and the speck (white and 0xE0 differ by 31, within the
		// tolerance), while the grey side and the outside stay as they were.
		tapMiddle();
		assertEquals(color, pixel(50, 50));
		assertEquals(color, pixel(29, 29));
		assertEquals("a light speck fills", color, pixel(40, 40));
		assertEquals("a dark grey line stops it", 0xFF505050, pixel(26, 50));
		assertEquals(Color.WHITE, pixel(10, 10));

		// Clear is reset, an undoable step, so the history runs: fill, undo to white, redo to
		// filled, clear to white, undo back to filled.
		activity.findViewById(R.id.btnUndo).performClick();
		assertEquals(Color.WHITE, pixel(50, 50));
		activity.findViewById(R.id.btnRedo).performClick();
		assertEquals(color, pixel(50, 50));
		activity.findViewById(R.id.btnClear).performClick();
		assertEquals(Color.WHITE, pixel(50, 50));
		activity.findViewById(R.id.btnUndo).performClick();
		assertEquals(color, pixel(50, 50));
		// Trace: this undo returns to the first white page with the filled copy on the redo list;
		// clear then takes a new step and empties that list, so redo finds nothing and the page
		// stays white instead of turning filled.
		activity.findViewById(R.id.btnUndo).performClick();
		activity.findViewById(R.id.btnClear).performClick();
		activity.findViewById(R.id.btnRedo).performClick();
		assertEquals("a new step drops what could be redone", Color.WHITE, pixel(50, 50));
	}

	@Test
	public void pencilDrawsInThePickedSizeAndPanPaintsNothing() {
		// btnLarge closes the popup and sets the pencil to the size stored in its tag.
		activity.findViewById(R.id.btnPencil).performClick();
		assertTrue(activity.pencilPopup.isShowing());
		activity.pencilPopup.getContentView().findViewById(R.id.btnLarge).performClick();
		assertFalse(activity.pencilPopup.isShowing());

		// The fitted scale is at most width/100, so a drag of width/8 view pixels covers at least
		// 12.5 page pixels and the line from x 50 crosses column 55. Counting that column's
		// pencil-coloured pixels measures the stroke width in page pixels, within 2 for
		// anti-aliased edges.
		dragFromMiddle(board.getWidth() / 8f);
		int stroke = 0;
		for (int y = 0; y < 100; y++)
			if (pixel(55, y) == board.getBucketColor()) stroke++;
		int large = Integer.parseInt(activity.pencilPopup.getContentView().findViewById(R.id.btnLarge).getTag().toString());
		assertTrue("stroke " + stroke, Math.abs(stroke - large) <= 2);

		// Pan mode must leave the page alone: neither the drag, which only moves the view, nor the
		// tap may paint.
		Bitmap before = board.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
		activity.findViewById(R.id.btnPanMode).performClick();
		dragFromMiddle(-board.getWidth() / 4f);
		tapMiddle();
		assertTrue(before.sameAs(board.getBitmap()));
	}

	@Test
	public void zoomChangesTheScale() {
		// One zoom step enlarges the black outline on screen, so more dark pixels show; zooming
		// back from 1.25 to 1 is exact, so the count returns to the fitted one.
		int fitted = darkPixels(render(board));
		activity.findViewById(R.id.btnZoomPlus).performClick();
		int zoomed = darkPixels(render(board));
		assertTrue(zoomed > fitted);
		activity.findViewById(R.id.btnZoomMinus).performClick();
		assertEquals(fitted, darkPixels(render(board)));
	}

	@Test
	public void saveAsksForPermissionThenWritesAndAsksBeforeOverwriting() throws Exception {
		// Without the storage permission the first save only asks for it and writes nothing.
		activity.findViewById(R.id.btnSave).performClick();
		assertFalse(saved().exists());
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
			shadowOf(activity).getLastRequestedPermission().requestedPermissions);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Request code 1 with a granted result makes the activity carry out the pending save.
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(saved().exists());
		assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
		byte[] first = Files.readAllBytes(saved().toPath());

		tapMiddle();
		// The file now exists, so saving asks first: the negative button leaves the first bytes in
		// place, and the positive one writes the filled page.
		activity.findViewById(R.id.btnSave).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertArrayEquals(first, Files.readAllBytes(saved().toPath()));

		activity.findViewById(R.id.btnSave).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(board.getBucketColor(), BitmapFactory.decodeFile(saved().getPath()).getPixel(50, 50));
	}

	@Test
	public void shareSavesAndOffersTheFile() {
		// Share writes square.png and offers it through a chooser that wraps an ACTION_SEND
		// carrying the file's URI.
		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(saved()), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(saved().exists());
	}

	@Test
	public void galleryButtonOpensTheGalleryTab() {
		activity.findViewById(R.id.btnMyGallery).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChoosePhotoActivity.class.getName(), intent.getComponent().getClassName());
		// The default 0 of getIntExtra tells a missing extra apart from the gallery tab 1.
		assertEquals(1, intent.getIntExtra("tab", 0));
	}

	@Test
	public void withoutFileTheBoardIsBlankAndAnUndecodableFileFinishes() throws Exception {
		// No file extra gives a blank page sized to the laid-out board, white in the middle.
		BoardActivity blank = open(new Intent().putExtra("name", "blank"));
		Bitmap bitmap = blank.board.getBitmap();
		assertEquals(blank.board.getWidth(), bitmap.getWidth());
		assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));

		File text = new File(page.getParent(), "not-a-picture.png");
		Files.write(text.toPath(), "text".getBytes());
		// A file that does not decode as a picture makes the activity finish during setup.
		assertTrue(open(new Intent().putExtra("file", text.getPath()).putExtra("name", "x")).isFinishing());
	}

	@Test
	public void colourDialogOkAppliesThePickedColourAndCancelKeepsIt() {
		// Cancel must leave the colour unchanged even after the picker was moved; OK applies the
		// picker's colour to the board, the colour button and the next fill.
		int start = board.getBucketColor();
		activity.findViewById(R.id.btnColor).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ColorPicker picker = (ColorPicker) shadowOf(dialog).getView();
		picker.setColor(Color.GREEN);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(start, board.getBucketColor());

		activity.findViewById(R.id.btnColor).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		picker = (ColorPicker) shadowOf(dialog).getView();
		picker.setColor(Color.GREEN);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(picker.getColor(), board.getBucketColor());
		View button = activity.findViewById(R.id.btnColor);
		// The colour button is drawn in the chosen colour, checked at its centre.
		assertEquals(picker.getColor(), render(button).getPixel(button.getWidth() / 2, button.getHeight() / 2));
		tapMiddle();
		assertEquals(picker.getColor(), pixel(50, 50));
	}

	@Test
	public void colourPickScreenReturnsTheColourAndTheBoardAppliesIt() {
		Intent intent = new Intent(activity, ColorPickActivity.class).putExtra("color", Color.BLUE);
		ColorPickActivity simple = Robolectric.buildActivity(ColorPickActivity.class, intent).setup().get();
		GridView swatches = (GridView) simple.findViewById(R.id.grid);
		// ColorPickActivity returns the chosen colour as its result code; the fifth swatch gives
		// the fifth entry of R.array.androidcolors.
		swatches.getChildAt(4).performClick();
		int swatch = simple.getResources().getIntArray(R.array.androidcolors)[4];
		assertEquals(swatch, shadowOf(simple).getResultCode());
		assertTrue(simple.isFinishing());

		// The advanced screen starts its picker at the colour extra, and OK returns that colour
		// unchanged.
		ColorPickActivity advanced = Robolectric.buildActivity(ColorPickActivity.class, intent).setup().get();
		ColorPicker picker = (ColorPicker) advanced.findViewById(R.id.picker);
		assertEquals(Color.BLUE, picker.getColor());
		advanced.findViewById(R.id.btnOk).performClick();
		assertEquals(Color.BLUE, shadowOf(advanced).getResultCode());
		assertTrue(advanced.isFinishing());

		// The board takes the colour from resultCode, with request code 1 and no data Intent.
		activity.onActivityResult(1, swatch, null);
		assertEquals(swatch, board.getBucketColor());
		tapMiddle();
		assertEquals(swatch, pixel(50, 50));
	}
}
