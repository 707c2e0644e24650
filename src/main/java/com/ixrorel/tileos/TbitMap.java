package com.ixrorel.tileos;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap image class.
 * 
 * 
 */
public class TbitMap {
	/**
	 * Null after dispose, or when the source decoded to nothing; the size and isNull accessors
	 * allow for that.
	 */
	private Bitmap bitmap;
	
	/**
	 * Create an Image in ARGB_8888 format.
	 * @brief Create an Image in ARGB_8888 format.
	 * @param width Image width.
	 * @param height Image height.
	 * @param alpha Unused.
	 */
	public TbitMap(int width,int height,boolean alpha) {
		// Always has an alpha channel; the alpha argument has no effect.
		bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * Keeps the given reference as is; a null bitmap is accepted and reported by isNull.
	 */
	public TbitMap(Bitmap bimg) throws Exception {
		bitmap = bimg;
	}
	/**
	 * Create a graphics context to draw into an image.
	 * Drawing into an image is done by creating a graphics context on the drawn-to bitmap.
	 * @return Graphics context.
	 */
	public Tgraphics getGraphics() { return new Tgraphics(new Canvas(bitmap));};
	
	/**
	 * Return Android Bitmap.
	 *
	 * @return Underlying image object.
	 */
	public Bitmap getBitmap() {return bitmap;}
	
	/**
	 * Return height of the image.
	 *
	 * @return Height in device pixels, 0 if there is no image.
	 */
	public int getHeight() { if(bitmap == null) return 0; else return bitmap.getHeight();}
	
	/**
	 * Return width of the image.
	 *
	 * @return Width in device pixels, 0 if there is no image.
	 */
	public int getWidth() { if(bitmap == null) return 0; else return bitmap.getWidth();}
	
	/**
	 * Check whether the image is missing.
	 *
	 * @return true if there is no image.
	 */
	public boolean isNull() {if(bitmap == null) return true; else return false;}
	
	/**
	 * Dispose image.
	 */
	public void dispose() {if(bitmap != null) {bitmap.recycle();bitmap = null;}}
	
	/**
	 * Return a subimage of the image.
	 *
	 * @param x Left X.
	 * @param y Top Y.
	 * @param w Width.
	 * @param h Height.
	 * @return Subimage to return
	 * @throws Exception Failure.
	 */
	public TbitMap getSubimage(int x, int y, int w, int h) throws Exception { return new TbitMap(Bitmap.createBitmap(bitmap,x,y,w,h));};
}
