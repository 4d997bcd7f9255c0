/*
 * Lists the categories read from the SQLite database, with the last category moved to the top and
 * flagged red, and opens CategoryElementsActivity for the tapped one. onActivityCreated first
 * fills the categories field, then builds the display order from it, then attaches the adapter and
 * click listener, so loadCategories must run before switchCategories. On each resume a
 * BillingHelper is built to read the stored purchase flag, which decides whether the bottom banner
 * is hidden or loaded.
 */
package com.rennenia.chistes.categories;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.elements.CategoryElementsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class CategoryListFragment extends Fragment {
	
	private Category categories[];
	private DatabaseOperations databaseOperations;
	private boolean isOpen = false;
	private ListView listContainer;
	private AdapterView.OnItemClickListener itemClickListener;
	private View rootView;
	
	private BillingHelper billingHelper;
	private boolean ads_loaded;
	private AdView bottomAdvert;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.categories_layout, container, false);
		Log.d("DATABASE_STATE", "Tab1: onCreateView");
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The return value is ignored; what matters is that the categories field is filled, since
		// switchCategories and the click listener both read it.
		loadCategories();
		CategoriesAdapter aAdapter = new CategoriesAdapter(getView().getContext(),
				R.layout.list_item, switchCategories());
		((ListView)rootView.findViewById(R.id.android_R_id_list)).setAdapter(aAdapter);
		// The listener must be built before the next line passes it to the ListView, or a null
		// listener would be set.
		initListener();
		((ListView) rootView.findViewById(R.id.android_R_id_list)).setOnItemClickListener(itemClickListener);
		Log.d("DATABASE_STATE", "Tab1: onActivityCreated");
	}
	
	/**
	 * Copies the database if needed, opens it, turns every cursor row into a Category with its _id
	 * and name, then closes cursor and database. An IOException from createDataBase is only
	 * printed, and the method still goes on to open and query.
	 */
	private Category[] loadCategories() {
		//load data from SQLite
		databaseOperations = new DatabaseOperations(getView().getContext(), "database", null, 1);
		try {
			databaseOperations.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		isOpen = databaseOperations.openDataBase();
		
		Cursor temp = databaseOperations.getCategories();
		temp.moveToFirst();
		// The array is sized to the row count and the cursor moves one row per loop pass, so an
		// empty table gives an empty array.
		categories = new Category[temp.getCount()];
		for (int i = 0; i < temp.getCount(); i++) {
			//create category from current row
			Category category = new Category(
					temp.getInt(temp.getColumnIndex("_id")),
					temp.getString(temp.getColumnIndex("name")));
			categories[i] = category;
			//switch cursor to next place
			temp.moveToNext();
		}
		//close cursor and database
		temp.close();
		databaseOperations.close();
		Log.d("DATABASE_STATE", "Tab1: loadCategories");
		return categories;
	}
	
	/**
	 * Rotates the last category to the front, e.g. [A, B, C] becomes [C, A, B] with C flagged red.
	 * setRed changes the shared Category object, so the flag also shows in the categories field;
	 * an empty array returns an empty array.
	 */
	private Category[] switchCategories() {
		//move last category to front of array and mark it red
		Category[] finalCategories = new Category[categories.length];
		for (int index = 0; index < categories.length; index++) {
			if (index == 0) {
				categories[categories.length -1].setRed(true);
				finalCategories[index] = categories[categories.length -1];
			} else {
				finalCategories[index] = categories[index -1];
			}
		}
		return finalCategories;
	}
	
	private void initListener() {
		Log.d("DATABASE_STATE", "Tab1: initListener");
		itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Reads the tapped row's title as the first child of a RelativeLayout, so the row
				// layout must keep that structure or the cast fails.
				Log.d("DATABASE_STATE", ((TextView)((RelativeLayout)view).getChildAt(0)).getText().toString() + " selected.");
				Intent nextActivityIntent = new Intent(getView().getContext(), CategoryElementsActivity.class);
				int categoryId = 0;
				String categoryName = "";
				// Looks the category up by its displayed name in the unrotated array, with no
				// break: with duplicate names the later one wins, and with no match the extras
				// stay id 0 and an empty name.
				for (int i = 0; i < categories.length; i++) {
					if (categories[i].getName().equals(((TextView)((RelativeLayout)view).getChildAt(0)).getText().toString())) {
						categoryId = categories[i].getId();
						categoryName = categories[i].getName();
					}
				}
				Log.d("DATABASE_STATE", ""+categoryId);
				nextActivityIntent.putExtra("CATEGORY_ID", categoryId);
				nextActivityIntent.putExtra("CATEGORY_NAME", categoryName);
				startActivity(nextActivityIntent);
			}
		};
	}
	
	@Override
	public void onResume() {
		// A fresh BillingHelper is made on every resume; only its stored purchase flag is read
		// here, as the billing service is never started from this fragment.
		billingHelper = new BillingHelper(this.getView().getContext(), BillingConfiguration.getSkuRemoveAds(),
				BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(),
				BillingConfiguration.getPrefFileName());
		initAds();
		super.onResume();
	}

	protected void initAds() {
		bottomAdvert = (AdView)rootView.findViewById(R.id.advert_categories);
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
