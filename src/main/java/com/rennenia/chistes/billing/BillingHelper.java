package com.rennenia.chistes.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.rennenia.chistes.utils.IabHelper;
import com.rennenia.chistes.utils.IabResult;
import com.rennenia.chistes.utils.Inventory;
import com.rennenia.chistes.utils.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for billing handling. It can perform following operations:<br>
 * <ul>
 * 	<li>initialize ad banner</li>
 * 	<li>initialize or unbind from GooglePlayBillingService (handle in-app transactions)</li>
 * 	<li>handle purchased/not purchased data storage</li>
 * </ul>
 */
public class BillingHelper {

	private final String TAG = "DATABASE_STATE";
	private static final String PREFS_FIRST_LAUNCH = "first_launch";
	private IabHelper iabHelper;
	private Context context;
	private String prefsName;
	private String skuRemoveAds;
	private int marketRequest;
	private String publicKey;
	public static boolean isQueryInventoryFinished = false;
	private View view;
	private static boolean isSetup = true;
	
	/**
	 * Creates a new instance of BillingHelper.
	 * @param context 
	 * 				<i>android.content.Context</i> for shared preferences saving and to access activity layout resources (like ImageView resId to hide)
	 * @param skuRemoveAds
	 * 				<i>String</i> sku of the in-app product that removes ads
	 * @param marketRequest
	 * 				<i>int</i> request code passed to the purchase flow
	 * @param publicKey
	 * 				<i>String</i> public key handed to IabHelper
	 * @param prefsName
	 * 				<i>String</i> name of the shared preferences file
	 */
	public BillingHelper(Context context, String skuRemoveAds, int marketRequest, String publicKey, String prefsName) {
		Log.d(TAG, "Initializating billing helper");
		isSetup = true;
		this.context = context;
		this.skuRemoveAds = skuRemoveAds;
		this.marketRequest = marketRequest;
		this.publicKey = publicKey;
		this.prefsName = prefsName;
	}

	public IabHelper getIabHelper() {
		return iabHelper;
	}

	public View initAds(int r_id) {
		Log.d(TAG, "initializating ads");
		view = ((Activity) context).findViewById(r_id);
		return view;
	}

	public void removeAds(View v) {
		Log.d(TAG, "Should remove ads");
		v.setVisibility(View.GONE);
	}

	public boolean checkIfAppPurchased() {
		boolean purchased = false;
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		boolean isPurchased = sharedPreferences.getBoolean("app_purchased", false);
		if (isPurchased) {
			purchased = true;
			Log.d(TAG, "App purchased");
		} else {
			Log.d(TAG, "App not purchased");
		}
		return purchased;
	}

	/**
	 * Save info about if application was purchased or not.<br>
	 * Can be called from outside of class BillingHelper.<br>
	 * @param purchase
	 * 				<i>boolean</i> - <b>true </b><i>if yes</i>, <b>false </b><i>if no</i>
	 */
	public void savePurchaseState(boolean purchase) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		if (purchase) {
			edit.putBoolean("app_purchased", true);
			Log.d(TAG, "saving app purchased");
		} else {
			edit.putBoolean("app_purchased", false);
			Log.d(TAG, "saving app not purchased");
		}
		edit.commit();
	}
	
	/**
	 * Checks if application was launched for the first time. Don't call it from outside of BillingHelper class<br>
	 * @return 
	 * 			<i>boolean</i> - <b>true </b><i>if yes</i>, <b>false </b><i>if no</i>
	 */
	private boolean checkIfFirstLaunch() {
		boolean isFirstLaunch = true;
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if (preferences.getBoolean(PREFS_FIRST_LAUNCH, true)) {
			Log.d(TAG, "application first launch");
			editor.putBoolean(PREFS_FIRST_LAUNCH, false);
			editor.commit();
		} else {
			isFirstLaunch = false;
			Log.d(TAG, "application not first launch");
		}
		return isFirstLaunch;
	}

	/**
	 * Initialize Google Play Billing Service 
	 */
	public void initGooglePlayBillingService() {
		Log.d(TAG, "initGooglePlayBillingService()");
		iabHelper = new IabHelper(context, publicKey);
		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
					isSetup = false;
				} else if (iabHelper != null) {
					Log.d(TAG, "checkIfFirstLaunch() true");
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add(skuRemoveAds);
					iabHelper.queryInventoryAsync(true, additionalSkuList, queryFinishedListener);
				}
			}

		});
	}

	IabHelper.QueryInventoryFinishedListener queryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				Log.d(TAG, "query inventory failed");
			} else {
				// does the user have the premium upgrade?
				if (inventory.hasPurchase(skuRemoveAds)) {
					Log.d(TAG, "query inventory has purchase");
					savePurchaseState(true);
				} else {
					savePurchaseState(false);
					Log.d(TAG, "Don't have item");
				}

				isQueryInventoryFinished = true;
				Log.d(TAG, "query inventory finished");
			}
		}
	};
	

	public void launchPurchaseFlow() {
		if (iabHelper != null) {
			iabHelper.launchPurchaseFlow((Activity) context, skuRemoveAds, marketRequest, purchaseFinishedListener, "kjghuig");
		}
	}

	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				Log.d(TAG, "Error while purchasing");
			} else if (purchase.getSku().equals(skuRemoveAds)) {
				savePurchaseState(true);
				Log.d(TAG, "The item is successfully purchased");
			} else {
				savePurchaseState(false);
				Log.d(TAG, "query inventory failed");
			}
		}
	};

	public void unbindFromGooglePlay() {
		if (iabHelper != null && isSetup) {
			iabHelper.dispose();
		}
		iabHelper = null;
	}

}
