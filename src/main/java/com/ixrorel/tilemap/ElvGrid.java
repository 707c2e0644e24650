package com.ixrorel.tilemap;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Elevations of a box of world pixels (cells) at one zoom, read once from the elevation tiles,
 * with the shading and walking rules that the calculators share.
 * 
 */
class ElvGrid {
	
	final int zoom, x0, y0, w, h;
	private double[] elv;
	
	/**
	 * Read the elevations of the cells x0..x1, y0..y1.
	 */
	ElvGrid(TileElv telev,int zoom,int x0,int y0,int x1,int y1) {
		this.zoom = zoom;
		this.x0 = x0;
		this.y0 = y0;
		w = x1 - x0 + 1;
		h = y1 - y0 + 1;
		elv = new double[w * h];
		for(int y = 0;y < h;y++) for(int x = 0;x < w;x++) elv[y * w + x] = telev.getElv(zoom,x0 + x,y0 + y);
	}
	
	boolean contains(int x,int y) { return x >= x0 && y >= y0 && x < x0 + w && y < y0 + h;}
	
	int index(int x,int y) { return (y - y0) * w + x - x0;}
	
	double get(int x,int y) { return elv[index(x,y)];}
	
	/**
	 * Map a pixel at one zoom to the pixel under its centre at another zoom.
	 */
	static int cell(int pix,int fromZoom,int toZoom) { return (int)Math.floor(Math.scalb(pix + 0.5,toZoom - fromZoom));}
	
	/**
	 * Offset of step i of n along a line of length d, as cells are walked from one end to the other.
	 */
	static int step(int i,int d,int n) { return (int)Math.round((double)i * d / n);}
	
	/**
	 * Walking time with Tobler's hiking function, km/h = 6 * exp(-3.5 * |dh/dx + 0.05|).
	 * @param dist Horizontal distance in metres.
	 * @param dh Climb in metres, negative downhill.
	 * @return Minutes.
	 */
	static double minutes(double dist,double dh) { return dist * 0.06 / (6 * Math.exp(-3.5 * Math.abs(dh / dist + 0.05)));}
	
	/**
	 * Fill each pixel of the area whose cell is set in the mask.
	 * @param mask Flags by index.
	 */
	void shade(ImgPar ipar,Tgraphics g,Tcolor c,boolean[] mask) {
		int cols[] = new int[ipar.width];
		for(int px = 0;px < ipar.width;px++) cols[px] = cell(ipar.axn + px,ipar.zoom,zoom);
		g.setColor(c);
		for(int py = 0;py < ipar.height;py++) {
			int y = cell(ipar.ayn + py,ipar.zoom,zoom),start = -1;
			// Runs of filled pixels in a row are drawn as one rectangle.
			for(int px = 0;px <= ipar.width;px++) {
				boolean fill = px < ipar.width && contains(cols[px],y) && mask[index(cols[px],y)];
				if(fill && start < 0) start = px;
				else if(!fill && start >= 0) { g.fillRect(start,py,px - start,1); start = -1;}
			}
		}
	}
}
