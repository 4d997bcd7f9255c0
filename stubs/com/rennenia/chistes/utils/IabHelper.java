/*
 * Stand-in for the in-app billing client (no store is reached here). Setup succeeds; the store
 * holds no purchase, so the inventory is empty and the purchase flow fails (unpaid), unless a
 * test's own call to setBought has marked the item as bought. No key is made or checked.
 */
package com.rennenia.chistes.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public static final String TAG = "BillingStandIn";
	private static final Set<String> boughtSkus = new HashSet<String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: marks the item as bought in this stand-in's store, or not. */
	public static void setBought(String sku, boolean bought) {
		if (bought) {
			boughtSkus.add(sku);
		} else {
			boughtSkus.remove(sku);
		}
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (String sku : boughtSkus) {
			inventory.addPurchase(new Purchase(sku));
		}
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (boughtSkus.contains(sku)) {
			listener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(false, "Purchase not completed"), null);
		}
	}

	public void dispose() {
		Log.d(TAG, "disposed");
	}
}
