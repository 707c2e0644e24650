package com.ixrorel.tilemap;

import java.util.ArrayList;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Visibility calculator.
 * <p> 
 * A target is seen when the straight sight line from the observer's eye to it stays above the
 * ground at every cell between them, on the grid of world pixels at the calculator's zoom.
 * 
 */
public class TLoSight {
	
	private TileElv telev;
	private int zoom;
	private boolean contours = true;
	/**
	 * Observers as {axn, ayn, eye height} at the calculator's zoom.
	 */
	private ArrayList<int[]> observers = new ArrayList<int[]>();
	
	/**
	 * @param telev The elevation tile manager.
	 * @param zoom Zoom level of the calculation.
	 */
	public TLoSight(TileElv telev,int zoom) { this.telev = telev; this.zoom = zoom;}
	
	/**
	 * Record whether contours are wanted; none are drawn here.
	 */
	public void setContours(boolean contours) { this.contours = contours;}
	
	/**
	 * Add an observer; the single observer calls use the first one added.
	 * @param pos Observer position.
	 * @param height Eye height above the ground in metres.
	 */
	public void addObserver(LatLon pos,int height) { observers.add(new int[] {pos.getAxn(zoom),pos.getAyn(zoom),height});}
	
	public void clearObservers() { observers.clear();}
	
	/**
	 * Shade the ground the first observer sees.
	 * @return false if there is no observer.
	 */
	public boolean coverage(ImgPar ipar,Tgraphics g,Tcolor c) { return shade(ipar,g,c,1,false,true);}
	
	/**
	 * Shade the ground the first observer does not see.
	 * @return false if there is no observer.
	 */
	public boolean deadGround(ImgPar ipar,Tgraphics g,Tcolor c) { return shade(ipar,g,c,1,false,false);}
	
	/**
	 * Shade where a point as high above the ground as the first observer's eye is seen.
	 * @return false if there is no observer.
	 */
	public boolean obPost(ImgPar ipar,Tgraphics g,Tcolor c) { return shade(ipar,g,c,1,true,true);}
	
	/**
	 * Shade the ground seen by at least one observer.
	 * @return false if there is no observer.
	 */
	public boolean multiCoverage(ImgPar ipar,Tgraphics g,Tcolor c) { return shade(ipar,g,c,observers.size(),false,true);}
	
	/**
	 * Draw the sight line from the first observer to a target, hidden stretches in the inverse color.
	 * @param vRad Target position.
	 * @return false if there is no observer.
	 */
	public boolean visibLine(ImgPar ipar,Tgraphics g,Tcolor c,LatLon vRad) {
		if(observers.isEmpty()) return false;
		int o[] = observers.get(0),tx = vRad.getAxn(zoom),ty = vRad.getAyn(zoom);
		ElvGrid grid = new ElvGrid(telev,zoom,Math.min(o[0],tx),Math.min(o[1],ty),Math.max(o[0],tx),Math.max(o[1],ty));
		int dx = tx - o[0],dy = ty - o[1],n = Math.max(Math.max(Math.abs(dx),Math.abs(dy)),1);
		double eye = grid.get(o[0],o[1]) + o[2];
		boolean seen[] = new boolean[n + 1];
		for(int i = 0;i <= n;i++) {
			int x = o[0] + ElvGrid.step(i,dx,n),y = o[1] + ElvGrid.step(i,dy,n);
			seen[i] = isSeen(grid,o[0],o[1],eye,x,y,grid.get(x,y));
		}
		// Each stretch of equal visibility is drawn from its first cell to the first cell of the next.
		for(int from = 0,i = 1;i <= n;i++) {
			if(i < n && seen[i] == seen[from]) continue;
			g.setColor(seen[from] ? c : c.getXfillColor());
			g.drawLine(pix(o[0] + ElvGrid.step(from,dx,n),ipar.zoom) - ipar.axn,pix(o[1] + ElvGrid.step(from,dy,n),ipar.zoom) - ipar.ayn,
					pix(o[0] + ElvGrid.step(i,dx,n),ipar.zoom) - ipar.axn,pix(o[1] + ElvGrid.step(i,dy,n),ipar.zoom) - ipar.ayn);
			from = i;
		}
		return true;
	}
	
	private int pix(int cell,int toZoom) { return ElvGrid.cell(cell,zoom,toZoom);}
	
	/**
	 * Shade the cells of the area by what the first count observers see.
	 * @param post Targets are as high above the ground as each observer's eye.
	 * @param seen Shade the seen cells, else the hidden ones.
	 */
	private boolean shade(ImgPar ipar,Tgraphics g,Tcolor c,int count,boolean post,boolean seen) {
		if(observers.isEmpty()) return false;
		int ax0 = ElvGrid.cell(ipar.axn,ipar.zoom,zoom),ax1 = ElvGrid.cell(ipar.axn + ipar.width - 1,ipar.zoom,zoom);
		int ay0 = ElvGrid.cell(ipar.ayn,ipar.zoom,zoom),ay1 = ElvGrid.cell(ipar.ayn + ipar.height - 1,ipar.zoom,zoom);
		int x0 = ax0,y0 = ay0,x1 = ax1,y1 = ay1;
		for(int i = 0;i < count;i++) {
			int o[] = observers.get(i);
			x0 = Math.min(x0,o[0]); y0 = Math.min(y0,o[1]); x1 = Math.max(x1,o[0]); y1 = Math.max(y1,o[1]);
		}
		ElvGrid grid = new ElvGrid(telev,zoom,x0,y0,x1,y1);
		double eyes[] = new double[count];
		for(int i = 0;i < count;i++) eyes[i] = grid.get(observers.get(i)[0],observers.get(i)[1]) + observers.get(i)[2];
		boolean mask[] = new boolean[grid.w * grid.h];
		for(int y = ay0;y <= ay1;y++) {
			for(int x = ax0;x <= ax1;x++) {
				boolean s = false;
				for(int i = 0;i < count && !s;i++) {
					int o[] = observers.get(i);
					s = isSeen(grid,o[0],o[1],eyes[i],x,y,grid.get(x,y) + (post ? o[2] : 0));
				}
				mask[grid.index(x,y)] = s == seen;
			}
		}
		grid.shade(ipar,g,c,mask);
		return true;
	}
	
	/**
	 * Check the sight line from an eye to a target against the ground of the cells between them.
	 * @param eye Eye elevation in metres.
	 * @param target Target elevation in metres.
	 * @return true if no cell between them is above the line.
	 */
	private static boolean isSeen(ElvGrid grid,int ox,int oy,double eye,int tx,int ty,double target) {
		int dx = tx - ox,dy = ty - oy,n = Math.max(Math.abs(dx),Math.abs(dy));
		for(int i = 1;i < n;i++) {
			if(grid.get(ox + ElvGrid.step(i,dx,n),oy + ElvGrid.step(i,dy,n)) > eye + (target - eye) * i / n) return false;
		}
		return true;
	}
}
