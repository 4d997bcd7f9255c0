/*
 * Hosts the ViewPager of favourite pages. It loads all favourites from the database into the
 * public static favourities list that every page fragment reads, and sets the page count to size
 * divided by 50, rounded up. onActivityCreated creates the adapter before the count is set.
 * onResume reloads the list, recomputes the count, notifies the adapter and shows or hides the
 * bottom banner from the stored purchase flag.
 */
package com.rennenia.chistes.categories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.switcher.Part;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavouritiesPagerFragment extends Fragment {

	private ViewPager pager;
	private FavouritiesAdapter adapter;
	private DatabaseOperations databaseOperations;
	/**
	 * Shared with every FavouritiesFragment, which slices it directly; each load replaces it, so
	 * it must be loaded before any page is built.
	 */
	public static ArrayList<Part> favourities;
	private View rootView;

	private BillingHelper billingHelper;
	private AdView bottomAdvert;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.favourities_pager, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before setPagesCount, which writes the page count into this adapter.
		adapter = new FavouritiesAdapter(this);
		loadFavourities();
		pager = (ViewPager) rootView.findViewById(R.id.favourities_pager);
		setPagesCount();
		pager.setAdapter(adapter);
	}

	private void loadFavourities() {
		//load favourities from SQLite
		databaseOperations = new DatabaseOperations(getView().getContext(), "database", null, 1);
		// The result of openDataBase is not checked before the favourites are queried.
		databaseOperations.openDataBase();
		favourities = databaseOperations.getFavourities();
		databaseOperations.close();
		Log.d("DATABASE_STATE", "favourities size:" + favourities.size());
	}
	
	/**
	 * Rounds up to whole pages of 50: 120 favourites give 2 full pages plus 20 left, so 3 pages;
	 * 100 give 2; an empty list gives 0 pages.
	 */
	private void setPagesCount() {
		int pages_count = favourities.size() / 50;
		int modulo = favourities.size() % 50;
		if ( modulo == 0) {
			Log.d("DATABASE_STATE", "NON MODULO: PAGES COUNT: "+ pages_count);
			adapter.setCount(pages_count);
		} else {
			Log.d("DATABASE_STATE", "MODULO: PAGES COUNT: "+ (pages_count + 1));
			adapter.setCount((pages_count + 1));
		}
	}
	
	@Override
	public void onResume() {
		Log.d("DATABASE_STATE", "FavPagerFrag: onResume()");
		billingHelper = new BillingHelper(this.getView().getContext(), BillingConfiguration.getSkuRemoveAds(),
				BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(),
				BillingConfiguration.getPrefFileName());
		// initAds reads billingHelper, so the helper has to be created on the line above first.
		initAds();
		// The list and page count are refreshed on every resume, then the adapter is notified so
		// the pager picks up the new count.
		loadFavourities();
		setPagesCount();
		adapter.notifyDataSetChanged();
		super.onResume();
	}
	
	protected void initAds() {

		bottomAdvert = (AdView) rootView.findViewById(R.id.advert_fragment_favs);
		bottomAdvert.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent bannerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Publisher"));
				startActivity(bannerIntent);
			}
		});

		// A stored purchase hides the banner with View.GONE; otherwise an ad request is built and
		// loaded into it.
		if (billingHelper.checkIfAppPurchased()) {
			// Remove ads if application purchased
			billingHelper.removeAds(bottomAdvert);
		} else {
			// Load the adv. asynchronously
			AdRequest adRequest = new AdRequest.Builder().build();
			bottomAdvert.loadAd(adRequest);
		}
	}
}
