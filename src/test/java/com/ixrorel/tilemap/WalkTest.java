/*
 * Checks the walking calculators on the sample ridge: the area reached in 30 minutes near the
 * ridge, uphill against downhill route times, and the profile box drawn after a route.
 */
package com.ixrorel.tilemap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
	
	private static final int FILL = 0xff0000ff;
	private TileElv telev = new TileElv(Sample.ELEV);
	
	@Test
	public void walkAreaReachesFartherAlongTheFlatThanOverTheRidge() {
		WalkArea walk = new WalkArea(telev,12);
		Bitmap img = Bitmap.createBitmap(512,512,Bitmap.Config.ARGB_8888);
		ImgPar ipar = new ImgPar(12,Sample.X0,Sample.Y0,512,512);
		walk.drawArea(ipar,new Canvas(img),FILL);
		// drawArea before any calcArea leaves the bitmap empty.
		assertEquals(0,img.getPixel(290,256));
		// 30 minutes on the flat at 5.04 km/h are 2520 m, 96.7 pixels of 26.07 m.
		walk.calcArea(Sample.at(290,256),30);
		walk.drawArea(ipar,new Canvas(img),FILL);
		assertEquals(FILL,img.getPixel(290,256));
		// From column 290, column 200 is 90 pixels away, inside the 96.7-pixel reach, while 190 is
		// 100 away. Column 330 lies past the ridge.
		assertEquals(FILL,img.getPixel(200,256));
		assertEquals(0,img.getPixel(190,256));
		assertEquals(0,img.getPixel(330,256));
	}
	
	@Test
	public void uphillIsSlowerThanDownhill() {
		WalkCalc calc = new WalkCalc(telev);
		double up = calc.calcRoute(new LatLon[] {Sample.at(300,0),Sample.at(316,0)},12);
		// From 300 to 316 the route climbs 1000 m starting at column 312, and the reverse route
		// descends over the same cells.
		assertTrue(up > calc.calcRoute(new LatLon[] {Sample.at(316,0),Sample.at(300,0)},12));
		double flat = 100 * Sample.at(100,0).getPixSize(12) * 0.06 / (6 * Math.exp(-3.5 * 0.05));
		// The route is two diagonals of 50 cells, 100 steps of sqrt(2) pixels on flat ground.
		// Dividing by sqrt(2) gives the time for 100 straight flat pixels.
		assertEquals(flat,calc.calcRoute(new LatLon[] {Sample.at(100,0),Sample.at(150,50),Sample.at(200,0)},12) / Math.sqrt(2),0.1);
	}
	
	@Test
	public void profileHasFrameGroundAndText() {
		WalkCalc calc = new WalkCalc(telev);
		Bitmap img = Bitmap.createBitmap(200,100,Bitmap.Config.ARGB_8888);
		calc.drawProfile(new Canvas(img),0,0,199,99);
		assertEquals(0,calc.calcRoute(new LatLon[] {Sample.at(300,0)},12),0);
		calc.drawProfile(new Canvas(img),0,0,199,99);
		// Neither the call before calcRoute nor the one after a one-point route changes the
		// bitmap.
		assertTrue(img.sameAs(Bitmap.createBitmap(200,100,Bitmap.Config.ARGB_8888)));
		// 12 cells at 500 m, then up the ridge to 1500 m.
		calc.calcRoute(new LatLon[] {Sample.at(300,0),Sample.at(320,0)},12);
		calc.drawProfile(new Canvas(img),0,0,199,99);
		// The frame's pixels are partly covered black.
		assertTrue(img.getPixel(0,50) != 0 && (img.getPixel(0,50) & 0xffffff) == 0);
		assertTrue(img.getPixel(199,50) != 0 && (img.getPixel(199,50) & 0xffffff) == 0);
		assertEquals(Color.rgb(170,210,170),img.getPixel(190,50));
		// The ground rises only at the right end, so (190,50) is filled and (100,50), above the
		// 500 m stretch, stays empty.
		assertEquals(0,img.getPixel(100,50));
		int dark = 0;
		// Counts pixels with alpha over 128 where the two text lines sit, near the box's top-left
		// corner.
		for(int x = 2;x < 80;x++) for(int y = 2;y < 32;y++) if(Color.alpha(img.getPixel(x,y)) > 128) dark++;
		assertTrue(dark > 50);
	}
}
