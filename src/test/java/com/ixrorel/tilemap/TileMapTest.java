/*
 * Checks tile drawing against the sample block: where each tile is placed and the white mask, the
 * night filter, and the least-recently-used cache. It also checks a file that does not decode, and
 * overlay tiles that are transparent except for their lines.
 */
package com.ixrorel.tilemap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixrorel.tileos.OvlyMap;

@RunWith(RobolectricTestRunner.class)
public class TileMapTest {
	
	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	
	/**
	 * 512x384 from 64 pixels west and 64 south of the block's corner; the block's tiles start at
	 * x 64 and its lower row at y 192.
	 */
	private ImgPar ipar = new ImgPar(12,Sample.X0 - 64,Sample.Y0 + 64,512,384);
	private TileMap map = new TileMap(Sample.MAP);
	
	@Test
	public void imageHasEachTileAtItsPlaceAndTheMaskWhereNoTile() {
		Bitmap img = map.getImage(ipar);
		assertEquals(512,img.getWidth());
		assertEquals(Color.WHITE,img.getPixel(63,100));
		assertEquals(Color.rgb(200,230,200),img.getPixel(64,191));
		assertEquals(Color.rgb(190,210,245),img.getPixel(64,192));
		// Image x 319 is world X0 + 255, the last column of tile 2173, and x 320 starts tile 2174.
		// Pixel (511,383) lies in tile 2174/1441.
		assertEquals(Color.rgb(200,230,200),img.getPixel(319,0));
		assertEquals(Color.rgb(240,220,170),img.getPixel(320,0));
		assertEquals(Color.rgb(245,200,210),img.getPixel(511,383));
	}
	
	@Test
	public void nightViewFiltersTilesOnTheDarkMask() {
		Bitmap img = Bitmap.createBitmap(512,384,Bitmap.Config.ARGB_8888);
		// This changes only this test's ImgPar, since JUnit makes a new instance per test.
		ipar.isNight = true;
		map.drawImage(new Canvas(img),ipar);
		assertEquals(Color.BLACK,map.getAreaMask(true));
		assertEquals(Color.WHITE,map.getAreaMask(false));
		assertEquals(Color.BLACK,img.getPixel(10,10));
		// Red is dropped, green = .25R + .75G, blue = .25R + .75B.
		int night = img.getPixel(100,100);
		assertEquals(0,Color.red(night));
		// Pixel (100,100) is in tile 2173/1440, colored (200,230,200). Green is 50 + 172.5 = 222.5
		// and blue is 50 + 150 = 200, so a delta of 1 absorbs rounding.
		assertEquals(222,Color.green(night),1);
		assertEquals(200,Color.blue(night),1);
	}
	
	@Test
	public void tilesAreCachedLeastRecentlyUsedFirstOut() {
		assertSame(map.getTileZ(12,2173,1440),map.getTileZ(12,2173,1440));
		assertNotSame(map.getFileTile(12,2173,1440),map.getFileTile(12,2173,1440));
		assertNull(map.getTileZ(12,2172,1440));
		assertNull(map.getFileTile(12,2172,1440));
		map.setCache(2);
		Bitmap a = map.getTileZ(12,2173,1440),b = map.getTileZ(12,2174,1440);
		// Reading 2173/1440 again makes 2174/1440 the least recently used tile. Loading 2173/1441
		// into the two-tile cache then drops it, so a later read gives a new object.
		map.getTileZ(12,2173,1440);
		map.getTileZ(12,2173,1441);
		assertSame(a,map.getTileZ(12,2173,1440));
		assertNotSame(b,map.getTileZ(12,2174,1440));
	}
	
	@Test
	public void tileThatDoesNotDecodeIsMissing() throws Exception {
		File file = new File(tmp.getRoot(),"12/0/0.png");
		file.getParentFile().mkdirs();
		// Three bytes are not a PNG, so both reads report the tile as missing.
		Files.write(file.toPath(),new byte[] {1,2,3});
		TileMap broken = new TileMap(tmp.getRoot().getPath());
		assertNull(broken.getFileTile(12,0,0));
		assertNull(broken.getTileZ(12,0,0));
	}
	
	@Test
	public void overlayIsTransparentButForItsLines() {
		OvlyMap ovly = new OvlyMap(Sample.OVLY);
		Bitmap img = ovly.getImage(ipar);
		assertEquals(0,Color.alpha(img.getPixel(10,10)));
		assertEquals(0,Color.alpha(img.getPixel(100,100)));
		assertEquals(Color.BLACK,img.getPixel(100,36));
		assertEquals(Color.rgb(220,0,0),img.getPixel(400,336));
		Bitmap drawn = map.getImage(ipar);
		ovly.drawImage(new Canvas(drawn),ipar);
		// Drawing the overlay over the map keeps the white mask at (10,10) and the tile color at
		// (100,100).
		assertEquals(Color.WHITE,drawn.getPixel(10,10));
		assertEquals(Color.rgb(200,230,200),drawn.getPixel(100,100));
		assertEquals(Color.BLACK,drawn.getPixel(100,36));
	}
	
	@Test
	public void isBlackOnTheBlackLineAndWithoutTile() {
		OvlyMap ovly = new OvlyMap(Sample.OVLY);
		assertTrue(ovly.isBlack(12,Sample.X0 + 300,Sample.Y0 + 100));
		assertTrue(ovly.isBlack(12,Sample.X0 - 10,Sample.Y0 + 100));
		// Block row 100 is where the image's black pixel (100,36) lies. X0 - 10 is outside the
		// block's tiles.
		assertFalse(ovly.isBlack(12,Sample.X0 + 300,Sample.Y0 + 401));
	}
}
