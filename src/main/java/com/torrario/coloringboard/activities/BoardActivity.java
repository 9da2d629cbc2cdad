/*
 * Runs the coloring screen. onCreate reads a name and an optional image path from the launching
 * intent, loads them into the CustomBoard and wires each button to a small listener class. Each
 * listener holds this activity and calls its package-private fields and methods. The bucket,
 * pencil and pan buttons share one highlight state: updateToolSelection mirrors the board's
 * drawing mode, enterPanMode clears both tool highlights, and exitPanMode restores them. Saving
 * runs saveBoard, then a permission check, then saveBitmap; if the permission is granted later,
 * onRequestPermissionsResult calls saveBoard again.
 */
package com.torrario.coloringboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.torrario.coloringboard.CustomBoard;
import com.torrario.coloringboard.DrawingMode;
import com.torrario.coloringboard.SearchUtils;
import com.torrario.colouring.zen.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BoardActivity extends Activity
{
	CustomBoard board;
	CircleButton colorButton;
	ImageButton bucketButton, pencilButton, panButton, zoomInButton, zoomOutButton;
	/**
	 * onActivityResult acts only on results that carry this request code.
	 */
	int colorRequestCode = 1;
	/**
	 * Stays null until the pencil tool is first chosen, which is why ToolClickListener checks for
	 * null before calling isShowing; the size and close listeners dismiss it.
	 */
	PopupWindow pencilPopup;
	
	/**
	 * One listener serves all three size buttons, because PencilSizeListener reads the size from
	 * the tapped button's tag.
	 */
	View.OnClickListener pencilSizeListener = new PencilSizeListener(this);
	View.OnClickListener toolListener = new ToolClickListener(this);

	/**
	 * Builds a new popup on every call and stores it in pencilPopup, so the field always points at
	 * the newest popup, and the dismiss calls reach only that one.
	 */
	final void showPencilOptions(View base)
	{
		LayoutInflater inflater = getLayoutInflater();
		final View popupView = inflater.inflate(R.layout.popup_pencil_option, null);

		popupView.findViewById(R.id.btnSmall).setOnClickListener(pencilSizeListener);
		popupView.findViewById(R.id.btnMedium).setOnClickListener(pencilSizeListener);
		popupView.findViewById(R.id.btnLarge).setOnClickListener(pencilSizeListener);
		
		popupView.findViewById(R.id.btnClose)
			.setOnClickListener(new DismissPopupListener(this));

		pencilPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pencilPopup.setOutsideTouchable(true);
		pencilPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
		// Anchors the popup below the tapped tool button, and the y offset of -10 pixels pulls it
		// up to overlap the button slightly.
		pencilPopup.showAsDropDown(base, 0, -10);
	}

	/**
	 * Writes the bitmap to a folder named after the app package under external storage, as name
	 * plus ".png", so the name "rose" gives rose.png. If that file already exists, this method
	 * only shows a dialog and returns. The dialog's yes button deletes the file and calls this
	 * method again with the same arguments, so the share flag still takes effect after an
	 * overwrite. Errors while opening or writing the file end in a "Save failed" toast.
	 */
	final void saveBitmap(String name, Bitmap boardBitmap, boolean share)
	{
		try
		{
			File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getApplicationContext().getPackageName());
			// Creates the app folder and any missing parents; a folder that already exists is left
			// as it is.
			path.mkdirs();
			File file = new File(path, name + ".png");
			
			if (file.exists()) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setTitle(getString(R.string.overwrite_title));
				alert.setPositiveButton(getString(R.string.yes), new OverwriteConfirmListener(this, file, name, boardBitmap, share));
				alert.setNegativeButton(getString(R.string.no), new CancelOverwriteListener(this));
				alert.create().show();
			}
			else {
				if (file.createNewFile()) {
					FileOutputStream result = new FileOutputStream(file);
					ByteArrayOutputStream bos = new ByteArrayOutputStream();

					// PNG is lossless, so the quality argument of 0 has no effect; the compressed
					// bytes are gathered in memory and then written in one call.
					boardBitmap.compress(CompressFormat.PNG, 0, bos);
					try {
						result.write(bos.toByteArray());
					}
					finally {
						// Closes the file even when the write throws; that IOException then
						// reaches the catch below and shows "Save failed".
						result.close();
					}

					Toast.makeText(getBaseContext(), "Saved!", Toast.LENGTH_LONG).show();
					
					// Sharing happens only after the file has been written and the toast has been
					// shown, so the shared file is complete.
					if (share) {
						SearchUtils.shareImage(BoardActivity.this, file);
					}
				}
			}
		}
		catch (FileNotFoundException e)
		{
			Toast.makeText(getBaseContext(), "Save failed", Toast.LENGTH_LONG).show();
		}
		catch (IOException e)
		{
			Toast.makeText(getBaseContext(), "Save failed", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Without the storage permission, this method only requests it, with request code 1, and saves
	 * nothing; the save resumes in onRequestPermissionsResult once the user grants it.
	 */
	final void saveBoard()
	{
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
		else {
			saveBitmap(board.getBitmapName(), board.getBitmap(), false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The picked color arrives as the result code itself, not in the intent, so any code other
		// than RESULT_CANCELED is applied as a color to both the button and the board.
		if (requestCode == colorRequestCode && resultCode != RESULT_CANCELED)
		{
			colorButton.setColor(resultCode);
			board.setBucketColor(resultCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_board);

		// Ads load only when SearchUtils.enabled is true.
		if (SearchUtils.enabled) {
			loadAds();
		}

		board = (CustomBoard) findViewById(R.id.board);
		// The launching intent must carry extras that include "name"; getExtras returns null when
		// an intent has none.
		String name = getIntent().getExtras().getString("name"); 
		Bitmap bitmap = null;
		
		// The "file" extra is optional. When present, it is a path decoded into the starting
		// picture. When absent, bitmap stays null and the board gets only the name.
		if (getIntent().getExtras().containsKey("file")) {
			bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("file"));
			
			// An image that cannot be decoded closes the screen. The return stops setBitmap and
			// all the button wiring below from running.
			if (bitmap == null) {
				finish();
				
				return;
			}
		}
		
		// Everything below reads from the board, such as the bucket color shown on the color
		// button, so the board must have its bitmap first.
		board.setBitmap(name, bitmap);
		colorButton = (CircleButton) findViewById(R.id.btnColor);
		colorButton.setColor(board.getBucketColor());
		colorButton.setOnClickListener(new ColorPickClickListener(this));
		findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.btnClear).setOnClickListener(new ClearClickListener(this));
		findViewById(R.id.btnMyGallery).setOnClickListener(new GalleryClickListener(this));
		findViewById(R.id.btnUndo).setOnClickListener(new UndoClickListener(this));
		findViewById(R.id.btnRedo).setOnClickListener(new RedoClickListener(this));

		bucketButton = ((ImageButton) findViewById(R.id.btnBucket));
		// The tag holds the tool's DrawingMode, so the shared toolListener can tell which tool was
		// tapped.
		bucketButton.setTag(DrawingMode.Bucket);
		bucketButton.setOnClickListener(toolListener);

		pencilButton = ((ImageButton) findViewById(R.id.btnPencil));
		pencilButton.setTag(DrawingMode.Pencil);
		pencilButton.setOnClickListener(toolListener);

		findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));

		panButton = ((ImageButton) findViewById(R.id.btnPanMode));
		panButton.setOnClickListener(new PanClickListener(this));
		
		zoomInButton = ((ImageButton) findViewById(R.id.btnZoomPlus));
		zoomInButton.setOnClickListener(new ZoomInListener(this));
		
		zoomOutButton = ((ImageButton) findViewById(R.id.btnZoomMinus));
		zoomOutButton.setOnClickListener(new ZoomOutListener(this));

		// Highlights whichever tool the board starts in.
		updateToolSelection();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// The settings item is consumed and does nothing; every other item goes to the superclass.
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Clears the pan highlight first, then updateToolSelection re-highlights the current drawing
	 * tool, and finally the board leaves pan mode.
	 */
	void exitPanMode()
	{
		panButton.setBackgroundResource(android.R.color.transparent);
		updateToolSelection();
		board.disablePan();
	}
	
	/**
	 * Highlights only the pan button; the board's drawing mode is not changed, so exitPanMode can
	 * restore it later.
	 */
	void enterPanMode()
	{
		panButton.setBackgroundResource(R.drawable.toolbar_selected);
		pencilButton.setBackgroundResource(android.R.color.transparent);
		bucketButton.setBackgroundResource(android.R.color.transparent);
		board.enablePan();
	}
	
	/**
	 * Any mode other than Bucket highlights the pencil button.
	 */
	final void updateToolSelection()
	{
		if (board.getDrawingMode() == DrawingMode.Bucket) {
			bucketButton.setBackgroundResource(R.drawable.toolbar_selected);
			pencilButton.setBackgroundResource(android.R.color.transparent);
		}
		else {
			bucketButton.setBackgroundResource(android.R.color.transparent);
			pencilButton.setBackgroundResource(R.drawable.toolbar_selected);
		}
	}
	
	void loadAds()
	{
		AdRequest adRequest = new AdRequest.Builder()
			.build();

		AdView adView = (AdView)findViewById(R.id.adView);
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        // Code 1 matches the request in saveBoard. On a grant, saveBoard runs again and now
	        // reaches saveBitmap. On a denial, or on an empty result from a cancelled request,
	        // nothing is saved.
	        case 1: {
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	saveBoard();
	            }

	            break;
	        }
	    }
	}
}
