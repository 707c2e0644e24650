package com.ixrorel.tileos;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixrorel.tilemap.Point;
import com.ixrorel.tilemap.PolyLine;

/**
 * Internal graphics context class.
 * <p> 
 * This class wraps an Android Canvas and Paint for drawing.
 * 
 */
public class Tgraphics {
	
	/**
	 * May be null until setCanvas is called; every draw call needs it set.
	 */
	private Canvas canvas;
	/**
	 * One Paint for all calls; style, color, font and filter changes persist into later calls.
	 */
	private Paint paint;
	
	/**
	 * Initialize a graphics context with fill style.
	 * 
	 * @param gc Canvas to draw to.
	 */
	public Tgraphics(Canvas gc) {
		canvas = gc;
		paint = new Paint();
		// Initial style only; drawRect and drawPolygon switch it to STROKE, fillRect and fillPolygon
		// back to FILL.
		paint.setStyle(Paint.Style.FILL);
	}
	
	public void setCanvas(Canvas gc) { canvas = gc;}
	
	public void fillRect(int x,int y,int width,int height) {
		// Rect takes right and bottom edges. For example, x=10, y=20, width=5, height=5 gives
		// 10,20,15,25.
		Rect rect = new Rect(x,y,x+width,y+height);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect,paint);
	}

	public void setColor(Tcolor tcol){ paint.setColor(tcol.getNativeColor());}
	
	public void drawLine(int sx,int sy,int ex,int ey) { canvas.drawLine(sx,sy,ex,ey,paint);}
	
	public void setColorBlack() { paint.setColor(Color.BLACK); }
	
	public void setColorWhite() { paint.setColor(Color.WHITE);}
	
	/**
	 * Rows are the output R, G, B and A; columns are the input R, G, B, A and an offset. Red is
	 * dropped, green = .25R + .75G, blue = .25R + .75B, and alpha is kept.
	 */
	private float nightMatrix[] = { 0f ,0f ,0f ,0f ,0f ,   //Red
			  .25f ,.75f ,0f ,0f ,0f ,   //Green
			  .25f ,0f ,.75f ,0f ,0f ,   //Blue
			  0f ,0f ,0f ,1f ,0f };//Alpha
	
	public void drawString(String s,int x,int y) { canvas.drawText(s,x,y,paint);}
	
	public void fillPolygon(PolyLine poly) {
		Point point;
		Path path = new Path();
		
		// The first point starts the path and the rest add edges; an empty PolyLine draws nothing.
		for(int i = 0;i < poly.size();i++) {
			point = poly.get(i);
			if(i == 0) path.moveTo(point.x,point.y);
			else path.lineTo(point.x,point.y);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path,paint);
	}
	

	public void drawPolygon(PolyLine poly) {
		Point point;
		Path path = new Path();
		for(int i = 0;i < poly.size();i++) {
			point = poly.get(i);
			if(i == 0) path.moveTo(point.x,point.y);
			else path.lineTo(point.x,point.y);
		}
		path.close();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path,paint);
	}
	
	public void setFont(String font,int size) {
		paint.setTypeface(Typeface.create(font,Typeface.NORMAL));
		paint.setTextSize(size);
	}

	public void setBoldFont(String font,int size) {
		paint.setTypeface(Typeface.create(font,Typeface.BOLD));
		paint.setTextSize(size);
	}
	
	
	public void setLineWidth(int width) {
		// Width 0 is Android's hairline, one device pixel whatever the canvas transform.
		if(width == 1) paint.setStrokeWidth(0); else paint.setStrokeWidth(width);
	}
	
	public void drawRect(int x,int y,int width,int height) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x+width, y+height, paint);
	}
	
	/** 
	 * Draw a rectangular source raster into a destination canvas.
	 * The drawable can be cut to size by only giving rectangle coordinates.
	 * @param sourceb source.
	 * @param dsx Destination X upper left.
	 * @param dsy Destination Y upper left.
	 * @param dex Destination X lower right.
	 * @param dey Destination Y lower right.
	 * @param ssx Source X upper left.
	 * @param ssy Source Y upper left.
	 * @param sex Source X lower right.
	 * @param sey Source Y lower right.
	 */
	public void drawImage(TbitMap sourceb,int dsx,int dsy,int dex,int dey,int ssx,int ssy,int sex,int sey) {
		Rect rectsrc = new Rect(ssx,ssy,sex,sey);
		Rect rectdest = new Rect(dsx,dsy,dex,dey);
		// Null paint, so the night filter and paint color do not apply to this scaled draw.
		canvas.drawBitmap(sourceb.getBitmap(),rectsrc,rectdest,null);
	}
	
	public void drawImage(TbitMap sourceb,int dsx,int dsy) {
			// Uses the shared paint, so an active night filter does apply here.
			canvas.drawBitmap(sourceb.getBitmap(),dsx,dsy,paint);
	}
	
	/**
	 * Check whether a canvas is missing.
	 *
	 * @return true if no canvas is set.
	 */
	public boolean isNull() { if(canvas == null) return true; else return false;}
	
	/**
	 * Dispose graphics context. Does nothing.
	 */
	public void dispose() { }
	
	/**
	 * Set or clear the night view color filter.
	 *
	 * @param isNight true to enable the night view filter.
	 */
	public void setNightView(boolean isNight) { if(isNight) { ColorMatrix cm = new ColorMatrix(nightMatrix); paint.setColorFilter(new ColorMatrixColorFilter(cm));} else paint.setColorFilter(null);	}
	
	/**
	 * Save canvas state before modifying it with e.g. translate or rotate.
	 */
	public void save() { canvas.save();}
	
	/**
	 * Must pair with an earlier save, or the canvas state stack is unbalanced.
	 */
	public void restore() { canvas.restore();}
	
	/**
	 * Translate canvas coordinates.
	 *
	 * @param dx X offset.
	 * @param dy Y offset.
	 */
	public void translate(int dx,int dy) { canvas.translate(dx,dy);}
	
	/**
	 * Rotating by 360-deg turns the canvas counterclockwise by deg; deg 90 becomes a 270 degree
	 * clockwise turn.
	 */
	public void rotate(int deg,int cx,int cy) { canvas.rotate(360-deg,cx,cy);}
}
