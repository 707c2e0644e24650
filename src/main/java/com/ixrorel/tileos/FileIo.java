package com.ixrorel.tileos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File IO functions class.
 *
 */
public class FileIo {
	/**
	 * Get an image from file.
	 * @brief Get an image from file.
	 * @param ofile Filename.
	 * @return Decoded image.
	 * @throws Exception Could not open file.
	 */
	public static TbitMap getImage(File ofile) throws Exception { return new TbitMap(BitmapFactory.decodeFile(ofile.getAbsolutePath()));};
	
	/**
	 * Get an image from input stream.
	 * @param is Stream, e.g. from an asset.
	 * @return Decoded image.
	 * @throws Exception InputStream failure.
	 */
	public static TbitMap getImage(InputStream is) throws Exception { return new TbitMap(BitmapFactory.decodeStream(is));};
	
	/** Write an image as JPEG to disk.
	 * @param orig Image to write.
	 * @param toType String with file type (unused, always JPEG).
	 * @param file File descriptor to write to.
	 * @throws Exception Error writing to file.
	 */
	public static void write(TbitMap orig,String toType,File file) throws Exception {
		// Opened outside the try: if opening fails, there is no stream to close.
		FileOutputStream out = new FileOutputStream(file);
		try {
			// JPEG quality 90 on the 0 to 100 scale; toType is ignored.
			orig.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// Closed in finally, so the file handle is released even when compress throws.
			out.close();
		}
	}
}
