package com.ixrorel.tilemap;

import java.util.Arrays;
import java.util.PriorityQueue;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Walking area calculator.
 * <p> 
 * Walking times from a start over the grid of world pixels at the calculator's zoom, moving
 * between the 8 neighbouring cells at the speed of Tobler's hiking function.
 * 
 */
public class TwalkArea {
	
	private TileElv telev;
	private int zoom;
	private ElvGrid grid;
	/**
	 * Cells reached within the minutes, by grid index.
	 */
	private boolean reached[];
	
	/**
	 * @param telev Elevation engine instance.
	 * @param zoom Zoom level of the calculation.
	 */
	public TwalkArea(TileElv telev,int zoom) { this.telev = telev; this.zoom = zoom;}
	
	/**
	 * Calculate the area reached from a start.
	 * @param start Start position.
	 * @param minutes Walking time.
	 */
	public void calcArea(LatLon start,int minutes) {
		int sx = start.getAxn(zoom),sy = start.getAyn(zoom);
		double pixSize = start.getPixSize(zoom);
		// Nobody walks faster than 6 km/h, 100 m a minute.
		int r = (int)Math.ceil(100.0 * minutes / pixSize);
		grid = new ElvGrid(telev,zoom,sx - r,sy - r,sx + r,sy + r);
		double time[] = new double[grid.w * grid.h];
		Arrays.fill(time,Double.POSITIVE_INFINITY);
		reached = new boolean[time.length];
		PriorityQueue<double[]> queue = new PriorityQueue<double[]>((a,b) -> Double.compare(a[0],b[0]));
		time[grid.index(sx,sy)] = 0;
		queue.add(new double[] {0,sx,sy});
		while(!queue.isEmpty()) {
			double q[] = queue.poll();
			int x = (int)q[1],y = (int)q[2],i = grid.index(x,y);
			if(reached[i]) continue;
			reached[i] = true;
			for(int dy = -1;dy <= 1;dy++) {
				for(int dx = -1;dx <= 1;dx++) {
					if((dx == 0 && dy == 0) || !grid.contains(x + dx,y + dy)) continue;
					int j = grid.index(x + dx,y + dy);
					double t = q[0] + ElvGrid.minutes(pixSize * Math.hypot(dx,dy),grid.get(x + dx,y + dy) - grid.get(x,y));
					if(t <= minutes && t < time[j]) { time[j] = t; queue.add(new double[] {t,x + dx,y + dy});}
				}
			}
		}
	}
	
	/**
	 * Shade the area reached; nothing before calcArea.
	 * @param ipar Draw area specifier.
	 * @param g Graphics context to draw to.
	 * @param c Color of the walk area.
	 */
	public void drawArea(ImgPar ipar,Tgraphics g,Tcolor c) { if(grid != null) grid.shade(ipar,g,c,reached);}
}
