/*
 * Serves the images a test picks: query answers with a single MediaStore DATA row holding the
 * file's path, and openFile opens the same file read-only, so the app can read a pick by path or
 * by stream. insert, delete and update change nothing.
 */
package pts.PhoneGap.namespace_1487;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The gallery a person picks an image from: content://picked/NAME is target/NAME. A NAME starting
 * with "cloud" is an image that has no file path.
 */
public class PickedImageProvider extends ContentProvider {

	private static File file(Uri uri) {
		// Resolved against the working directory, where AppTestBase.pickImage writes the PNG.
		return new File("target", uri.getLastPathSegment()).getAbsoluteFile();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
		// One row with one DATA column; a null there leaves openFile as the only way to read the
		// image.
		cursor.addRow(new Object[] {file(uri).getName().startsWith("cloud") ? null : file(uri).getPath()});
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Every URI is reported as a PNG.
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
