/*
 * Walks the app in Robolectric from the start screen through the Animales category to the reader,
 * checking ads, analytics and the purchase flag. Ad and analytics activity is counted from log
 * lines under the AdView, Tracker and IabHelper tags. IabHelper.setBought decides whether the
 * store reports the remove-ads SKU as bought. The preferences file holds the saved purchase flag
 * and the page-change counter that times interstitials.
 */
package com.rennenia.chistes.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.categories.TabCategoryElements;
import com.rennenia.chistes.elements.CategoryElementsActivity;
import com.rennenia.chistes.switcher.PartsSwitcherActivity;
import com.rennenia.chistes.testing.App;
import com.rennenia.chistes.utils.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsAndPurchaseTest {
	private static final String SKU = BillingConfiguration.getSkuRemoveAds();

	/**
	 * setBought is static, so a purchase set in one test is undone here before the next test runs.
	 */
	@After
	public void storeForgetsThePurchase() {
		IabHelper.setBought(SKU, false);
	}

	/**
	 * Counts entries under the tag whose message contains the text, so one message logged twice
	 * gives 2.
	 */
	private static int logged(String tag, String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(message)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Same name BillingConfiguration hands to BillingHelper; the purchase flag and the swipe
	 * counter asserted below are kept here.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
	}

	/** Start screen, Animales, and the reader on the joke of the given row. */
	private static Activity[] walkToReader(int row) {
		TabCategoryElements start = App.start().get();
		App.tapCategory(start, "Animales");
		CategoryElementsActivity category = App.follow(CategoryElementsActivity.class).get();
		App.tapRow(App.list(category, R.id.pager_category_elements, 0, R.id.category_elements_fragment_list_view), row);
		PartsSwitcherActivity reader = App.follow(PartsSwitcherActivity.class).get();
		return new Activity[] { start, category, reader };
	}

	@Test
	public void unpaidScreensLoadTheirBannersAndATapOpensTheStoreSearch() {
		Activity[] screens = walkToReader(1);
		// One banner load for each screen walked: start, category list and reader.
		assertEquals(3, logged(AdView.TAG, "banner loadAd"));
		// The default of true makes this fail unless the app has stored false.
		assertFalse(prefs().getBoolean("app_purchased", true));
		int[] banners = { R.id.advert_categories, R.id.advert_category_elements, R.id.advert_fragment_switcher };
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, screens[i].findViewById(banners[i]).getVisibility());
		}

		screens[0].findViewById(R.id.advert_categories).performClick();
		Intent store = shadowOf(screens[0]).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
	}

	@Test
	public void everyFifthPageChangeShowsAnInterstitialAndTheReaderSendsAScreenView() {
		PartsSwitcherActivity reader = (PartsSwitcherActivity) walkToReader(0)[2];
		assertEquals(1, logged(Tracker.TAG, "UA-00000000-0 " + PartsSwitcherActivity.class.getName()));

		// Odd changes press next and even ones press prev, so starting on row 0 the reader moves
		// only between the first two jokes.
		for (int change = 1; change <= 4; change++) {
			reader.findViewById(change % 2 == 1 ? R.id.next_joke_button : R.id.prev_joke_button).performClick();
			App.idle();
		}
		assertEquals(0, logged(AdView.TAG, "interstitial show"));
		// After four changes the counter reads 5 and no ad has shown; the fifth change shows one
		// interstitial and sets the counter back to 1.
		assertEquals(5, prefs().getInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 0));
		reader.findViewById(R.id.next_joke_button).performClick();
		App.idle();
		assertEquals(1, logged(AdView.TAG, "interstitial show"));
		assertEquals(1, prefs().getInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 0));
	}

	@Test
	public void boughtAtTheStartRemovesEveryAdAndTheBottomBarsTakeTheirPlace() {
		IabHelper.setBought(SKU, true);
		// Without a purchase, a counter of 5 means the next change would show an interstitial, so
		// the check at the end shows that the purchase suppresses it.
		prefs().edit().putInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 5).commit();
		Activity[] screens = walkToReader(1);

		assertTrue(prefs().getBoolean("app_purchased", false));
		assertEquals(0, logged(AdView.TAG, "banner loadAd"));
		assertEquals(View.GONE, screens[0].findViewById(R.id.advert_categories).getVisibility());
		assertEquals(View.GONE, screens[1].findViewById(R.id.advert_category_elements).getVisibility());
		assertEquals(View.GONE, screens[2].findViewById(R.id.advert_fragment_switcher).getVisibility());
		// With the banners gone, these bars must be pinned to the bottom of their RelativeLayout
		// parent.
		assertAtBottom(screens[1].findViewById(R.id.category_elements_bottom_container));
		assertAtBottom(screens[2].findViewById(R.id.pager_fav_container));

		screens[2].findViewById(R.id.next_joke_button).performClick();
		App.idle();
		// Matching on the bare word catches any interstitial log line, load or show.
		assertEquals(0, logged(AdView.TAG, "interstitial"));
	}

	/**
	 * Casts the layout params, so the bar must sit in a RelativeLayout; the rule slot holds TRUE
	 * only when ALIGN_PARENT_BOTTOM is set.
	 */
	private static void assertAtBottom(View bar) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void purchaseFlowSavesBoughtOnSuccessOnlyAndTheStartUnbindsWhenDestroyed() {
		ActivityController<TabCategoryElements> controller = App.start();
		BillingHelper helper = new BillingHelper(controller.get(), SKU, BillingConfiguration.getMarketRequest(),
				BillingConfiguration.getPublicKey(), BillingConfiguration.getPrefFileName());
		helper.initGooglePlayBillingService();

		// A saved true survives a flow while the store still reports the SKU as not bought.
		helper.savePurchaseState(true);
		helper.launchPurchaseFlow();
		assertTrue(helper.checkIfAppPurchased());

		// After saving false, a flow without a purchase leaves the flag false; the flow stores
		// true only once the store reports the SKU as bought.
		helper.savePurchaseState(false);
		helper.launchPurchaseFlow();
		assertFalse(helper.checkIfAppPurchased());
		IabHelper.setBought(SKU, true);
		helper.launchPurchaseFlow();
		assertTrue(helper.checkIfAppPurchased());

		// No disposal is logged while the start screen lives, and destroying it logs exactly one.
		assertEquals(0, logged(IabHelper.TAG, "disposed"));
		controller.destroy();
		assertEquals(1, logged(IabHelper.TAG, "disposed"));
	}
}
