package com.brivatro.adventure.snow.christmas;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur for the dialogs' background: each pixel becomes the mean of the pixels within radius
 * of it, first along the rows, then along the columns. The bitmap passed in is left as it is.
 */
public class Blur {

	public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
		// copy gives a mutable ARGB_8888 bitmap, which setPixels needs and whose ints pass unpacks
		// as four 8-bit channels.
		Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		pix = pass(pix, w, h, radius, 1, w);
		pix = pass(pix, h, w, radius, w, 1);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Averages each channel over a window of 2 * radius + 1 pixels along lines of len pixels, step
	 * apart in the array; the lines start lineStep apart.
	 */
	private static int[] pass(int[] in, int len, int lines, int radius, int step, int lineStep) {
		// A separate output array keeps every window reading this pass's input, never pixels
		// already averaged.
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges and n counts only the pixels summed: with
				// radius 2, pixel 0 averages pixels 0 to 2, so n is 3.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int c = in[base + k * step];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}
}
