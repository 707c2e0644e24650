/*
 * Renders a sample scene from the tiles under example/tiles onto one Android Bitmap through its
 * Canvas, in this order: map and overlay tiles, a visibility shading and sight line, a walking
 * area, and a route profile. Later layers cover earlier ones. Each step prints a line, and the
 * bitmap is finally saved as a JPEG.
 */
package com.ixrorel.tilemap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixrorel.tileos.FileIo;
import com.ixrorel.tileos.OvlyMap;
import com.ixrorel.tileos.TbitMap;

/**
 * Example: draws the sample tiles with a visibility shading, a walking area and a walking profile
 * into one Bitmap and writes it to target/example.jpg. Run with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	
	@Test
	public void run() throws Exception {
		// 512x384 pixels from 64 pixels west of the block, where there is no tile.
		ImgPar ipar = new ImgPar(12,Sample.X0 - 64,Sample.Y0 + 64,512,384);
		Bitmap bitmap = Bitmap.createBitmap(ipar.width,ipar.height,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		new TileMap(Sample.MAP).drawImage(canvas,ipar);
		new OvlyMap(Sample.OVLY).drawImage(canvas,ipar);
		System.out.println("Drew the map and overlay tiles of zoom 12 at " + ipar.axn + "," + ipar.ayn + ", 512x384, white where no tile exists");
		
		TileElv telev = new TileElv(Sample.ELEV);
		LoSight losight = new LoSight(telev,12);
		losight.addObserver(Sample.at(200,256),2);
		// 0x600000ff is ARGB, alpha 0x60 over pure blue, so the map stays visible under the
		// shading.
		System.out.println("Coverage of an observer 2 m high, 120 pixels west of the ridge, in blue: " + losight.coverage(ipar,canvas,0x600000ff));
		System.out.println("Sight line across the ridge, seen in green, hidden in magenta: " + losight.visibLine(ipar,canvas,0xff00ff00,Sample.at(440,300)));
		
		WalkArea walkArea = new WalkArea(telev,12);
		walkArea.calcArea(Sample.at(290,320),30);
		walkArea.drawArea(ipar,canvas,0x60ff8000);
		System.out.println("Shaded in orange where one walks in 30 minutes from 22 pixels west of the ridge");
		
		WalkCalc walkCalc = new WalkCalc(telev);
		double minutes = walkCalc.calcRoute(new LatLon[] {Sample.at(150,200),Sample.at(480,200)},12);
		// With the image 384 high, the profile box starts at y 296 and, being 80 high, ends 8
		// pixels above the bottom edge.
		walkCalc.drawProfile(canvas,8,ipar.height - 88,200,80);
		System.out.printf("Route of 330 pixels west to east across the ridge: %.1f minutes, profile drawn at the bottom left%n",minutes);
		
		// Tile 2173/1440 is the block's top-left tile, the one at Sample.X0, Sample.Y0.
		TbitMap tile = FileIo.getImage(new File(Sample.MAP + "/12/2173/1440.png"));
		System.out.println("Read tile 12/2173/1440 with FileIo: " + tile.getWidth() + "x" + tile.getHeight());
		FileIo.write(new TbitMap(bitmap),"jpg",new File("target/example.jpg"));
		System.out.println("Wrote target/example.jpg");
	}
}
