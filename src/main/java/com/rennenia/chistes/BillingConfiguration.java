package com.rennenia.chistes;

/**
 * Values handed to BillingHelper. The public key is left empty: no key is made here.
 */
public class BillingConfiguration {
	private static final String SKU_REMOVE_ADS = "remove_ads";
	private static final int MARKET_REQUEST = 10001;
	private static final String PUBLIC_KEY = "";
	private static final String PREF_FILE_NAME = "PrefFile";

	public static String getSkuRemoveAds() {
		return SKU_REMOVE_ADS;
	}

	public static int getMarketRequest() {
		return MARKET_REQUEST;
	}

	public static String getPublicKey() {
		return PUBLIC_KEY;
	}

	public static String getPrefFileName() {
		return PREF_FILE_NAME;
	}
}
