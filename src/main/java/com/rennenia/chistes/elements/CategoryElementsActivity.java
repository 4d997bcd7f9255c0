/*
 * Shows one category's parts in a ViewPager of 50-row pages, with buttons to filter them by
 * unread, read or all. onCreate wires the views and starts DataLoaderTask. Its background step
 * creates and opens the database and loads the unread parts into the static partsArray; its UI
 * step passes the list to the adapter, sets the page count and attaches the adapter. Filter clicks
 * and every onResume after the first reuse the same db to query again, then reattach the adapter.
 * partsArray, categoryCollection and currentPageNumber are static because the page fragments read
 * and write them directly.
 */
package com.rennenia.chistes.elements;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.settings.AppStates;
import com.rennenia.chistes.switcher.Part;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryElementsActivity extends FragmentActivity implements
		OnClickListener {

	private ViewPager pager;
	private TextView categoryTitle;
	private ImageButton backButton;
	private CategoryElementsAdapter adapter;
	/**
	 * Intent extras; CATEGORY_ID and CATEGORY_NAME are read from it for every query and for the
	 * title.
	 */
	private Bundle b;
	private Button showUnreadJokes;
	private Button showReadJokes;
	private Button showAllJokes;
	private Button submitJokeButton;
	private Cursor c;
	private DatabaseOperations db;
	/**
	 * Shared with CategoryElementsElement, which slices it into pages and indexes it on item
	 * clicks; it is replaced on every reload.
	 */
	public static ArrayList<Part> partsArray;
	/**
	 * Current filter, one of the AppStates CATEGORY_*_LIST values; onResume uses it to pick which
	 * query to rerun, and it is forwarded to PartsSwitcherActivity.
	 */
	public static int categoryCollection = 0;
	/**
	 * Page fragments write "page/pages" here when they become visible.
	 */
	public static TextView currentPageNumber;
	private BillingHelper billingHelper;
	private RelativeLayout bottomButtons;
	/**
	 * True until the first onResume finishes, so the first resume skips the reload while
	 * DataLoaderTask is still loading; later resumes do reload.
	 */
	private boolean doNotExecute = true;
	private AdView bottomAdvert;
	/**
	 * Passed to db.setFromUsers before every query.
	 */
	private boolean fromUsersFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_elements_pager);

		initializeElements();

	}

	private void initializeElements() {
		// Unread is the starting filter, which matches the highlighted unread button and the
		// unread query in loadParts.
		categoryCollection = AppStates.CATEGORY_UNREAD_LIST;
		pager = (ViewPager) findViewById(R.id.pager_category_elements);

		currentPageNumber = (TextView) findViewById(R.id.page_count_cat_el);
		categoryTitle = (TextView) findViewById(R.id.category_title_cat_el);

		showAllJokes = (Button) findViewById(R.id.category_el_all_button);
		showAllJokes.setOnClickListener(this);

		showReadJokes = (Button) findViewById(R.id.category_el_read_button);
		showReadJokes.setOnClickListener(this);

		showUnreadJokes = (Button) findViewById(R.id.category_el_unread_button);
		showUnreadJokes.setOnClickListener(this);
		showUnreadJokes.setBackgroundResource(R.drawable.orange_footer_bg_2);
		showUnreadJokes.setTextColor(Color.WHITE);

		backButton = (ImageButton) findViewById(R.id.back_button_cat_el);
		backButton.setOnClickListener(this);

		submitJokeButton = (Button) findViewById(R.id.submit_joke_button_category_elements);
		submitJokeButton.setOnClickListener(this);
		// The launching intent must carry CATEGORY_NAME and CATEGORY_ID; the comparison below
		// dereferences the name.
		b = getIntent().getExtras();
		// Only the users' category offers submitting a joke
		if (b.getString("CATEGORY_NAME").equals("De los usuarios")) {
			fromUsersFlag = true;
		} else {
			submitJokeButton.setVisibility(View.GONE);
			fromUsersFlag = false;
		}

		adapter = new CategoryElementsAdapter(getSupportFragmentManager());
		adapter.setCategoryId(b.getInt("CATEGORY_ID"));

		categoryTitle.setText(b.getString("CATEGORY_NAME"));

		adapter.setCategoryName(b.getString("CATEGORY_NAME"));
		// Loads off the UI thread; doInBackground never reads these arguments.
		new DataLoaderTask().execute("param1", "param2");
	}

	/**
	 * Rounds up to whole pages of 50: 120 parts give 2 pages with a remainder of 20, so 3 pages;
	 * 100 parts give exactly 2; 0 parts give 0 pages.
	 */
	private void setPagesCount() {
		int pagesInt = partsArray.size() / 50;
		int modulo = partsArray.size() % 50;
		if (modulo == 0) {
			adapter.setCount(pagesInt);
		} else {
			adapter.setCount(pagesInt + 1);
		}
	}

	/**
	 * Runs on the DataLoaderTask background thread. It creates the DatabaseOperations that db
	 * keeps for later reloads, queries the unread parts for the app language and the category,
	 * then closes the database. The click and resume handlers reopen this same instance. An
	 * IOException from createDataBase is only printed, and the query still runs.
	 */
	private ArrayList<Part> loadParts() {
		db = new DatabaseOperations(getApplicationContext(), "database", null,
				1);
		db.openDataBase();

		b = getIntent().getExtras();
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The app_language string resource is turned into a database language id for the query.
		String language = getString(R.string.app_language);

		db.setFromUsers(fromUsersFlag);
		partsArray = db.getUnReadCategoryParts(db.getLanguageId(language),
				b.getInt("CATEGORY_ID"));
		Log.d("DATABASE_STATE", "Categ ID: " + b.getInt("CATEGORY_ID"));
		Log.d("DATABASE_STATE", "parts loaded: " + partsArray.size());

		// Closed after each query; every later reload reopens it first.
		db.close();
		return partsArray;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button_cat_el: {
			finish();
			break;
		}

		case R.id.submit_joke_button_category_elements:
			Intent viewIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://apps.company.example/jokes/anadir/"));
			Intent intent = Intent.createChooser(viewIntent, "");
			startActivity(intent);
			break;
		// Each filter case highlights its own button, resets the other two, records the filter in
		// categoryCollection, then queries, sets the page count and reattaches the adapter.
		case R.id.category_el_unread_button: {
			showUnreadJokes
					.setBackgroundResource(R.drawable.orange_footer_bg_2);
			showUnreadJokes.setTextColor(Color.WHITE);
			showReadJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showReadJokes.setTextColor(Color.BLACK);
			showAllJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showAllJokes.setTextColor(Color.BLACK);
			categoryCollection = AppStates.CATEGORY_UNREAD_LIST;
			// Empties the list the adapter and fragments still reference before partsArray is
			// pointed at the new query result.
			partsArray.clear();
			String language = getString(R.string.app_language);
			db.openDataBase();
			db.setFromUsers(fromUsersFlag);
			partsArray = db.getUnReadCategoryParts(db.getLanguageId(language),
					b.getInt("CATEGORY_ID"));
			db.close();
			adapter.setAbstracts(partsArray);
			setPagesCount();
			// Setting the adapter again makes the pager drop its current fragments and create new
			// ones with the new count and list.
			pager.setAdapter(adapter);

			break;
		}
		case R.id.category_el_read_button: {
			showUnreadJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showUnreadJokes.setTextColor(Color.BLACK);
			showReadJokes.setBackgroundResource(R.drawable.orange_footer_bg_2);
			showReadJokes.setTextColor(Color.WHITE);
			showAllJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showAllJokes.setTextColor(Color.BLACK);
			categoryCollection = AppStates.CATEGORY_READ_LIST;
			partsArray.clear();
			String language = getString(R.string.app_language);
			db.openDataBase();
			db.setFromUsers(fromUsersFlag);
			partsArray = db.getReadCategoryParts(db.getLanguageId(language),
					b.getInt("CATEGORY_ID"));
			db.close();
			adapter.setAbstracts(partsArray);
			setPagesCount();
			pager.setAdapter(adapter);
			break;
		}
		case R.id.category_el_all_button: {
			showUnreadJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showUnreadJokes.setTextColor(Color.BLACK);
			showReadJokes.setBackgroundResource(R.drawable.orange_footer_bg);
			showReadJokes.setTextColor(Color.BLACK);
			showAllJokes.setBackgroundResource(R.drawable.orange_footer_bg_2);
			showAllJokes.setTextColor(Color.WHITE);
			categoryCollection = AppStates.CATEGORY_ALL_LIST;
			partsArray.clear();
			String language = getString(R.string.app_language);
			db.openDataBase();
			db.setFromUsers(fromUsersFlag);
			partsArray = db.getCategoryParts(db.getLanguageId(language),
					b.getInt("CATEGORY_ID"));
			db.close();
			adapter.setAbstracts(partsArray);
			setPagesCount();
			pager.setAdapter(adapter);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Builds a new BillingHelper on every resume before initAds, which needs it. On resumes after
	 * the first, it reruns the query for the current filter so the list reflects database changes
	 * made while the activity was away. Any exception is printed, and super.onResume still runs.
	 */
	@Override
	protected void onResume() {
		try {
			billingHelper = new BillingHelper(getApplicationContext(),
					BillingConfiguration.getSkuRemoveAds(),
					BillingConfiguration.getMarketRequest(),
					BillingConfiguration.getPublicKey(),
					BillingConfiguration.getPrefFileName());

			initAds();

			// Reload the list for the current filter when coming back
			if (!doNotExecute) {
				switch (categoryCollection) {
				case AppStates.CATEGORY_ALL_LIST: {
					showUnreadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showUnreadJokes.setTextColor(Color.BLACK);
					showReadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showReadJokes.setTextColor(Color.BLACK);
					showAllJokes
							.setBackgroundResource(R.drawable.orange_footer_bg_2);
					showAllJokes.setTextColor(Color.WHITE);
					categoryCollection = AppStates.CATEGORY_ALL_LIST;
					partsArray.clear();
					String language = getString(R.string.app_language);
					db.openDataBase();
					db.setFromUsers(fromUsersFlag);
					partsArray = db.getCategoryParts(db.getLanguageId(language),
							b.getInt("CATEGORY_ID"));
					db.close();
					adapter.setAbstracts(partsArray);
					setPagesCount();
					pager.setAdapter(adapter);
					break;
				}
				case AppStates.CATEGORY_READ_LIST: {
					showUnreadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showUnreadJokes.setTextColor(Color.BLACK);
					showReadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg_2);
					showReadJokes.setTextColor(Color.WHITE);
					showAllJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showAllJokes.setTextColor(Color.BLACK);
					categoryCollection = AppStates.CATEGORY_READ_LIST;
					partsArray.clear();
					String language = getString(R.string.app_language);
					db.openDataBase();
					db.setFromUsers(fromUsersFlag);
					partsArray = db.getReadCategoryParts(
							db.getLanguageId(language),
							b.getInt("CATEGORY_ID"));
					db.close();
					adapter.setAbstracts(partsArray);
					setPagesCount();
					pager.setAdapter(adapter);
					break;
				}
				case AppStates.CATEGORY_UNREAD_LIST: {
					showUnreadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg_2);
					showUnreadJokes.setTextColor(Color.WHITE);
					showReadJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showReadJokes.setTextColor(Color.BLACK);
					showAllJokes
							.setBackgroundResource(R.drawable.orange_footer_bg);
					showAllJokes.setTextColor(Color.BLACK);
					categoryCollection = AppStates.CATEGORY_UNREAD_LIST;

					partsArray.clear();
					String language = getString(R.string.app_language);
					db.openDataBase();
					db.setFromUsers(fromUsersFlag);
					partsArray = db.getUnReadCategoryParts(
							db.getLanguageId(language),
							b.getInt("CATEGORY_ID"));
					db.close();
					adapter.setAbstracts(partsArray);
					setPagesCount();
					pager.setAdapter(adapter);
					break;
				}
				default:
					break;
				}
			}
			// From now on every resume reloads the list.
			doNotExecute = false;
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		super.onResume();
	}

	/**
	 * Clicking the banner opens a market search. If the helper reports the app as purchased, the
	 * bottom button bar is pinned to the parent's bottom and the helper removes the ad view;
	 * otherwise a banner ad request is loaded.
	 */
	protected void initAds() {
		bottomAdvert = (AdView) findViewById(R.id.advert_category_elements);
		bottomAdvert.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent bannerIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:Example+Publisher"));
				startActivity(bannerIntent);
			}
		});

		if (billingHelper.checkIfAppPurchased()) {
			bottomButtons = (RelativeLayout) findViewById(R.id.category_elements_bottom_container);

			LayoutParams params = (LayoutParams) bottomButtons
					.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomButtons.setLayoutParams(params);
			billingHelper.removeAds(bottomAdvert);
		} else {
			AdRequest request = new AdRequest.Builder().build();
			bottomAdvert.loadAd(request);
		}
	}

	/**
	 * A raw AsyncTask: it shows a non-cancelable progress dialog, loads the parts in the
	 * background, then on the UI thread fills the adapter, sets the page count, attaches the
	 * adapter and dismisses the dialog.
	 */
	class DataLoaderTask extends AsyncTask {

		private ProgressDialog progress;
		private int lock = 2;

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(CategoryElementsActivity.this);
			progress.setMessage(getString(R.string.loading_data));
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs after loadParts has filled partsArray, so the adapter and setPagesCount see the
			// loaded list.
			adapter.setAbstracts(partsArray);
			setPagesCount();
			pager.setAdapter(adapter);
			progress.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected Object doInBackground(Object... params) {
			partsArray = loadParts();
			return null;
		}

	}

}
