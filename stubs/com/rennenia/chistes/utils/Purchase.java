/*
 * Stand-in for the in-app billing client's purchase (no store is reached here).
 */
package com.rennenia.chistes.utils;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
