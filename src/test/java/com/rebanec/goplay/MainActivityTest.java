/*
 * Checks under Robolectric that launching the package opens the main activity and that its layout
 * builds the expected custom views. The image tests write small JPEGs into the app's cache folder
 * and expect three things in turn: each image view shows the cached file, it switches to an old_
 * copy after reloading, and it falls back to its bundled drawable once its context is cleared.
 * Image width tells which file is on screen, and the resource id identifies a bundled drawable.
 * The web view tests check each page address, the view's settings, and that tapped links load in
 * the same view.
 */
package com.rebanec.goplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obvidor.Task.mATVView;
import com.obvidor.Task.mATVViewBG;

import cylania.sinha.dev.FireApps_JogosWebView;
import cylania.sinha.dev.PanaciWebViewTema4;
import cylania.sinha.dev.PanaciWebViewTema5;
import cylania.sinha.dev.PanaciWebViewTema6;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Starts the app as Android does: at the launcher activity that the manifest names.
	private MainActivity start() {
		// The launch intent comes from the manifest through the package manager, so a changed
		// launcher entry fails here rather than in a later view lookup.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rebanec.goplay");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume, so the views are built before any test inspects
		// them.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void startShowsTheSixViews() {
		MainActivity activity = start();
		assertTrue(activity.findViewById(R.id.background) instanceof mATVViewBG);
		assertTrue(activity.findViewById(R.id.logo) instanceof mATVView);
		assertTrue(activity.findViewById(R.id.sport) instanceof FireApps_JogosWebView);
		assertTrue(activity.findViewById(R.id.banner1) instanceof PanaciWebViewTema4);
		assertTrue(activity.findViewById(R.id.banner2) instanceof PanaciWebViewTema5);
		assertTrue(activity.findViewById(R.id.banner3) instanceof PanaciWebViewTema6);
		// The cache folder is empty: the bundled images show.
		assertEquals(R.drawable.home_logo, drawableId(activity.findViewById(R.id.logo)));
		assertEquals(R.drawable.carlos_ae_7a, drawableId(activity.findViewById(R.id.background)));
	}

	@Test
	public void logoShowsCachedImageElseBundledLogo() throws Exception {
		// Written before start(), because checkImage expects the 3-pixel image to show right after
		// setup, without a reload.
		writeJpeg("image0.jpg", 3);
		mATVView logo = start().findViewById(R.id.logo);
		// "0" selects the image0 and old_image0 file pair, and the lambda lets checkImage clear
		// the view's mContext field.
		checkImage(logo, "0", R.drawable.home_logo, logo::loadImage, c -> logo.mContext = c);
	}

	@Test
	public void backgroundShowsCachedImageElseBundledBackground() throws Exception {
		writeJpeg("image1.jpg", 3);
		mATVViewBG background = start().findViewById(R.id.background);
		checkImage(background, "1", R.drawable.carlos_ae_7a, background::loadImage, c -> background.mContext = c);
	}

	// The new image is 3 pixels wide and the old one 5, so the width tells which file is shown.
	private void checkImage(ImageView view, String n, int bundled, Runnable loadImage, Consumer<Context> setContext)
			throws Exception {
		assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

		// Written while image0 or image1 is still present, so the reload is expected to prefer the
		// old_ file.
		writeJpeg("old_image" + n + ".jpg", 5);
		loadImage.run();
		assertEquals(5, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

		// With a null context the view is expected to show its bundled drawable instead of any
		// cached file.
		setContext.accept(null);
		loadImage.run();
		assertEquals(bundled, drawableId(view));
	}

	private static int drawableId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void writeJpeg(String name, int width) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		// ImageIO.write returns false when no writer takes the format, so the assertion catches a
		// file that was never written. The height of 2 is arbitrary, since only width is checked.
		assertTrue(ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "jpg", file));
	}

	@Test
	public void webViewsLoadTheirPagesAndKeepLinks() {
		MainActivity activity = start();
		checkWebView(activity.findViewById(R.id.sport), "https://panel.example/sport.php");
		checkWebView(activity.findViewById(R.id.banner1), "https://panel.example/ads/anuncio1.php");
		checkWebView(activity.findViewById(R.id.banner2), "https://panel.example/ads/anuncio2.php");
		checkWebView(activity.findViewById(R.id.banner3), "https://panel.example/ads/anuncio3.php");
	}

	private void checkWebView(WebView view, String page) {
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		// Every web view is expected to have user agent "1", JavaScript on and built-in zoom on.
		assertEquals("1", view.getSettings().getUserAgentString());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertTrue(view.getSettings().getBuiltInZoomControls());

		// Appending a query makes the link differ from the page, so the last assertion proves a
		// new load happened.
		String link = page + "?link";
		// Returning true means the client handles the link itself, and the next line shows it
		// loads it in the same view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
	}

}
