/*
 * Checks the line-of-sight calculator against the sample ridge. Each shading test draws the same
 * area at zoom 12 and at zoom 11 and requires both zooms to agree. The decoding test reads
 * elevations directly.
 */
package com.ixrorel.tilemap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.function.BiPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Observers 2 m high 120 pixels west of the ridge, at block (200,256), and 130 pixels east of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSightTest {
	
	private static final int FILL = 0xff0000ff;
	private TileElv telev = new TileElv(Sample.ELEV);
	/**
	 * JUnit makes a new instance for each test, so observers added in one test never reach
	 * another.
	 */
	private LoSight losight = new LoSight(telev,12);
	
	/**
	 * Draw over the block at zoom 12, and over the same area at zoom 11.
	 */
	private Bitmap[] draw(BiPredicate<ImgPar,Canvas> call) {
		Bitmap b[] = {Bitmap.createBitmap(512,512,Bitmap.Config.ARGB_8888),Bitmap.createBitmap(256,256,Bitmap.Config.ARGB_8888)};
		assertTrue(call.test(new ImgPar(12,Sample.X0,Sample.Y0,512,512),new Canvas(b[0])));
		// Sample.X0 and Y0 are multiples of 256, so halving them is exact and each zoom 11 pixel
		// covers a 2x2 square of block pixels.
		assertTrue(call.test(new ImgPar(11,Sample.X0 / 2,Sample.Y0 / 2,256,256),new Canvas(b[1])));
		return b;
	}
	
	/**
	 * Whether block pixel bx,by is shaded, the same at both zooms.
	 */
	private static boolean shaded(Bitmap b[],int bx,int by) {
		assertEquals(b[0].getPixel(bx,by) == FILL,b[1].getPixel(bx / 2,by / 2) == FILL);
		return b[0].getPixel(bx,by) == FILL;
	}
	
	@Test
	public void coverageEndsAtTheRidge() {
		losight.addObserver(Sample.at(200,256),2);
		Bitmap b[] = draw((ipar,gc) -> losight.coverage(ipar,gc,FILL));
		// The observer stands at column 200 and the ridge rises from column 312, so columns 100
		// and 300 are on the near flat and 400 lies behind the ridge.
		assertTrue(shaded(b,100,256));
		assertTrue(shaded(b,300,256));
		assertFalse(shaded(b,400,256));
		// The first cell of the ridge top is seen and hides the next; at zoom 11 a pixel is the cell under its centre.
		assertEquals(FILL,b[0].getPixel(316,256));
		assertEquals(0,b[0].getPixel(317,256));
		assertEquals(FILL,b[1].getPixel(157,128));
		assertEquals(0,b[1].getPixel(158,128));
	}
	
	@Test
	public void deadGroundIsBehindTheRidge() {
		losight.addObserver(Sample.at(200,256),2);
		Bitmap b[] = draw((ipar,gc) -> losight.deadGround(ipar,gc,FILL));
		assertFalse(shaded(b,100,256));
		assertTrue(shaded(b,400,256));
	}
	
	@Test
	public void postAsHighAsTheEyeIsSeenOverTheRidge() {
		losight.addObserver(Sample.at(200,256),1200);
		// The ground is 500 m, so the eye is at 1700 m. A line toward ground at column 480 drops
		// to about 1170 m by column 323, under the 1500 m ridge, while a line to a target 1200 m
		// up stays level at 1700 m.
		assertTrue(shaded(draw((ipar,gc) -> losight.obPost(ipar,gc,FILL)),480,256));
		assertFalse(shaded(draw((ipar,gc) -> losight.coverage(ipar,gc,FILL)),480,256));
	}
	
	@Test
	public void sightLineTurnsToTheInverseColorBehindTheRidge() {
		losight.addObserver(Sample.at(200,256),2);
		Bitmap b[] = draw((ipar,gc) -> losight.visibLine(ipar,gc,FILL,Sample.at(470,256)));
		// The line's pixels are partly covered: compare their color alone.
		assertEquals(FILL & 0xffffff,b[0].getPixel(250,256) & 0xffffff);
		// 0xffff00 is FILL's RGB 0x0000ff with every channel inverted.
		assertEquals(0xffff00,b[0].getPixel(420,256) & 0xffffff);
		assertEquals(FILL & 0xffffff,b[1].getPixel(125,128) & 0xffffff);
		assertEquals(0xffff00,b[1].getPixel(210,128) & 0xffffff);
	}
	
	@Test
	public void multiCoverageShadesWhatAnyObserverSees() {
		losight.addObserver(Sample.at(200,256),2);
		losight.addObserver(Sample.at(450,256),2);
		Bitmap b[] = draw((ipar,gc) -> losight.multiCoverage(ipar,gc,FILL));
		assertTrue(shaded(b,100,256));
		assertTrue(shaded(b,480,256));
		// Column 320 is on the flat 1500 m ridge top, behind its nearer edge from each observer.
		assertFalse(shaded(b,320,256));
	}
	
	@Test
	public void nothingIsDrawnWithoutObserver() {
		// Adding an observer and then clearing checks that all five calls see an emptied list.
		losight.addObserver(Sample.at(200,256),2);
		losight.clearObservers();
		Canvas gc = new Canvas(Bitmap.createBitmap(8,8,Bitmap.Config.ARGB_8888));
		ImgPar ipar = new ImgPar(12,Sample.X0,Sample.Y0,8,8);
		assertFalse(losight.coverage(ipar,gc,FILL));
		assertFalse(losight.deadGround(ipar,gc,FILL));
		assertFalse(losight.obPost(ipar,gc,FILL));
		assertFalse(losight.multiCoverage(ipar,gc,FILL));
		assertFalse(losight.visibLine(ipar,gc,FILL,Sample.at(0,0)));
	}
	
	@Test
	public void elevationIsTerrariumDecoded() {
		assertEquals(500,telev.getElv(12,Sample.X0 + 100,Sample.Y0),0);
		// Rising 250 m a pixel from 500 m at column 312, the ground is 1000 m at column 314.
		// Column 320 is on the 1500 m top. X0 - 1 falls in tile column 2172, left of the block,
		// and reads as 0.
		assertEquals(1000,telev.getElv(12,Sample.X0 + 314,Sample.Y0 + 300),0);
		assertEquals(1500,telev.getElv(12,Sample.X0 + 320,Sample.Y0 + 511),0);
		assertEquals(0,telev.getElv(12,Sample.X0 - 1,Sample.Y0),0);
	}
}
