package com.brivatro.adventure.snow.christmas;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Writes the bitmap to the file as PNG, so BitmapFactory.decodeFile reads it back. A failed
	 * write is logged and leaves no usable file.
	 */
	public static void storeImage(Bitmap image, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality 100 has no effect.
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				// Closed in finally, so a failing compress still closes the stream.
				out.close();
			}
		} catch (IOException e) {
			Log.e("ImageUtils", "cannot store " + file, e);
		}
	}
}
