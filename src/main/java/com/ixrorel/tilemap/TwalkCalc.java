package com.ixrorel.tilemap;

import java.util.ArrayList;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Walking distance calculator for a route, with its elevation profile.
 * 
 */
public class TwalkCalc {
	
	private TileElv elev;
	/**
	 * Elevation profile as {distance, elevation} in metres; null before a calculation.
	 */
	private ArrayList<double[]> profile;
	private double distance, minutes;
	
	/**
	 * @param elev Elevation engine instance.
	 */
	public TwalkCalc(TileElv elev) { this.elev = elev;}
	
	/**
	 * Walk a route cell by cell.
	 * @param route Route points.
	 * @param zoom Zoom level of the calculation.
	 * @return Walking time in minutes, 0 for fewer than two points.
	 */
	public double calcRoute(LatLon route[],int zoom) {
		profile = null;
		distance = minutes = 0;
		if(route.length < 2) return 0;
		int xs[] = new int[route.length],ys[] = new int[route.length];
		int x0 = Integer.MAX_VALUE,y0 = Integer.MAX_VALUE,x1 = Integer.MIN_VALUE,y1 = Integer.MIN_VALUE;
		for(int k = 0;k < route.length;k++) {
			xs[k] = route[k].getAxn(zoom); ys[k] = route[k].getAyn(zoom);
			x0 = Math.min(x0,xs[k]); y0 = Math.min(y0,ys[k]); x1 = Math.max(x1,xs[k]); y1 = Math.max(y1,ys[k]);
		}
		ElvGrid grid = new ElvGrid(elev,zoom,x0,y0,x1,y1);
		profile = new ArrayList<double[]>();
		profile.add(new double[] {0,grid.get(xs[0],ys[0])});
		for(int k = 1;k < route.length;k++) {
			double pixSize = route[k - 1].getPixSize(zoom);
			int dx = xs[k] - xs[k - 1],dy = ys[k] - ys[k - 1],n = Math.max(Math.abs(dx),Math.abs(dy));
			for(int i = 1,px = xs[k - 1],py = ys[k - 1];i <= n;i++) {
				int x = xs[k - 1] + ElvGrid.step(i,dx,n),y = ys[k - 1] + ElvGrid.step(i,dy,n);
				double dist = pixSize * Math.hypot(x - px,y - py);
				minutes += ElvGrid.minutes(dist,grid.get(x,y) - grid.get(px,py));
				distance += dist;
				profile.add(new double[] {distance,grid.get(x,y)});
				px = x; py = y;
			}
		}
		return minutes;
	}
	
	/**
	 * Draw the profile with its distance and time in a box; nothing before calcRoute.
	 * @param g Graphics context to draw to.
	 * @param xp X position in pixels.
	 * @param yp Y position in pixels.
	 * @param xSpace X pixel width.
	 * @param ySpace Y pixel height.
	 */
	public void drawProfile(Tgraphics g,int xp,int yp,int xSpace,int ySpace) {
		if(profile == null) return;
		double min = Double.MAX_VALUE,max = -Double.MAX_VALUE;
		for(double p[] : profile) { min = Math.min(min,p[1]); max = Math.max(max,p[1]);}
		// The ground fills the box from its bottom; the highest point reaches its top.
		PolyLine poly = new PolyLine();
		poly.add(new Point(xp,yp + ySpace));
		for(double p[] : profile) {
			poly.add(new Point(xp + (int)Math.round(p[0] / Math.max(distance,1) * xSpace),
					yp + ySpace - (int)Math.round((p[1] - min) / Math.max(max - min,1) * ySpace)));
		}
		poly.add(new Point(xp + xSpace,yp + ySpace));
		g.setColor(new Tcolor(170,210,170));
		g.fillPolygon(poly);
		g.setColor(Tcolor.getBlack());
		g.drawString(String.format("%.1f km",distance / 1000),xp + 4,yp + 14);
		g.drawString(String.format("%.0f min",minutes),xp + 4,yp + 28);
		g.drawRect(xp,yp,xSpace,ySpace);
	}
}
