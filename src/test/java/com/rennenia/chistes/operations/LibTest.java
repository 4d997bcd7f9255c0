/*
 * Robolectric checks of Lib's sizing and margin helpers against a real Activity: setUp builds one
 * plain View with 1x1 RelativeLayout params and margins 1, 2, 3, 4. It also records the screen
 * width from getDisplaySize, which the fitView test uses as its reference for the expected sizes.
 */
package com.rennenia.chistes.operations;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennenia.chistes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibTest {
	private Activity activity;
	private Lib lib;
	private View view;
	private int screenWidth;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		lib = new Lib();
		view = new View(activity);
		// Known starting margins let the margin test tell changed sides from untouched ones.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
		params.setMargins(1, 2, 3, 4);
		view.setLayoutParams(params);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int[] size = lib.getDisplaySize(activity, 0, 0);
		assertEquals(metrics.widthPixels, size[0]);
		assertEquals(metrics.heightPixels, size[1]);
		screenWidth = size[0];
	}

	@Test
	public void fitViewKeepsTheNaturalSizeWhenItFitsUnlessForced() {
		// Expected natural size of the drawable in pixels: 48 times the density, e.g. 96 at
		// density 2.0.
		int natural = Math.round(48 * activity.getResources().getDisplayMetrics().density);
		// With no flag set, fitView still returns the target width, half the screen from the 0.5
		// factor, but sizes the view to its natural size.
		assertEquals(screenWidth / 2, lib.fitView(activity.getResources(), view, 0.5, R.drawable.list1, false, false, false));
		assertEquals(natural, view.getLayoutParams().width);
		assertEquals(natural, view.getLayoutParams().height);

		lib.fitView(activity.getResources(), view, 0.5, R.drawable.list1, false, true, false);
		assertEquals(screenWidth / 2, view.getLayoutParams().width);
		assertEquals(screenWidth / 2, view.getLayoutParams().height);

		// With all three flags set the target becomes the full screen width, applied to the width
		// only while the height stays natural.
		assertEquals(screenWidth, lib.fitView(activity.getResources(), view, 0.5, R.drawable.list1, true, true, true));
		assertEquals(screenWidth, view.getLayoutParams().width);
		assertEquals(natural, view.getLayoutParams().height);
	}

	@Test
	public void addMarginsSetsAllButThoseGivenAsMinusOne() {
		// A -1 marks a side to keep, so top and bottom keep the 2 and 4 set in setUp.
		lib.addMargins(view, 10, -1, 30, -1);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertEquals(10, params.leftMargin);
		assertEquals(2, params.topMargin);
		assertEquals(30, params.rightMargin);
		assertEquals(4, params.bottomMargin);
	}
}
