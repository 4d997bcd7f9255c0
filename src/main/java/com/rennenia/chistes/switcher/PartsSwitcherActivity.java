/*
 * Shows parts one per page in a ViewPager, with previous, next, random, favourite, share and back
 * buttons. onCreate opens the database, looks up the language id and reads the data item's
 * features into a map, then branches on the collection code in the extras. Category lists load in
 * a background task whose onPostExecute sets up and attaches the adapter, while favourite and
 * search lists are loaded and attached at once. Each of these three paths closes the database
 * after loading. Page swipes advance an interstitial counter kept in preferences, and the purchase
 * state decides whether ads show and whether shared text gets a footer.
 */
package com.rennenia.chistes.switcher;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.settings.AppStates;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PartsSwitcherActivity extends FragmentActivity implements
		View.OnClickListener{

	private Button nextButton;
	private Button prevButton;
	/**
	 * Static, so every instance of this activity shares it and it outlives the activity; it holds
	 * the view from the most recently created instance.
	 */
	public static Button favButton;
	private ViewPager partsPager;
	private PartsSwitcherAdapter partsAdapter;
	private DatabaseOperations dbOperations;
	public static TextView currentJokeNumber;
	private int partsSize;
	private int dataSize;
	private int languageId;
	private ArrayList<Data> dataArray;
	private ArrayList<Part> partsArray;
	private ArrayList<Part> favourities;
	private ArrayList<Part> randomItem;
	private ArrayList<Part> foundParts;
	private HashMap<String, String> featuresMap;
	/**
	 * Extras of the launching intent, read throughout onCreate and by the loader task for DATA_ID,
	 * CATEGORY_ID, POSITION and COUNT.
	 */
	private Bundle b;
	private ImageButton backButton;
	private ImageButton randomJoke;
	/**
	 * Set in the category path when CATEGORY_NAME equals the user category literal; it makes the
	 * loader also fetch data rows and is passed to the adapter.
	 */
	private boolean flagFromUsers=false;
	private RelativeLayout bottomContainer;
	private AdView bottomAdvert;
	private BillingHelper billingHelper;
	private InterstitialAd interstitial;
	private Button shareButton;
	/**
	 * Only read here, by the share handler; this class never assigns it.
	 */
	public static String shareText;
	private static String shareSubject;
	private TextView categoryTitle;
	
	
	@Override
	public void onStart() {
	    super.onStart();
	    try {
	    	// Get an Analytics tracker
	    	 
	        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	        // A new tracker is built on every start; any exception in the analytics setup is
	        // caught and printed, so the screen still opens.
	        Tracker t = analytics.newTracker(getString(R.string.ga_trackingId));
	        t.enableAdvertisingIdCollection(true);
	        t.enableAutoActivityTracking(true);
	        
	        t.setScreenName(this.getClass().getName());

	        // Send a screen view when the Activity is displayed to the user.
	        t.send(new HitBuilders.AppViewBuilder().build());

	        // Set the screen name to null so that subsequent automatic hits are not recorded.
	        t.setScreenName(null);
		}
	    catch (Exception exc) {
	        exc.printStackTrace();
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parts_switcher_pager);
		// Opened here. The category loader closes it in onPostExecute, the favourite and search
		// paths once their list is loaded.
		dbOperations = new DatabaseOperations(this.getApplicationContext(),
				"database", null, 1);
		// The extras must be present, because the category title and the features lookup below
		// call methods on b directly.
		b = getIntent().getExtras();
		String str = getString(R.string.app_language);

		dbOperations.openDataBase();
		// The id scopes the part queries in every path below.
		languageId = dbOperations.getLanguageId(str);
		partsAdapter = new PartsSwitcherAdapter(
				getSupportFragmentManager());
		partsPager = (ViewPager) findViewById(R.id.pager);
		
		partsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
				
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				
			}

			@Override
			public void onPageSelected(int pageNumber) {
				SharedPreferences sharedPrefs = getSharedPreferences("PrefFile", MODE_PRIVATE);
				// show an interstitial every fifth swipe
				if(sharedPrefs.getInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 1)>=5){
					// This only requests the ad; the listener set in loadInterstitialAd shows it
					// once loading finishes.
					loadInterstitialAd();
					Log.e("IMPORT","interstitial showed!");
					SharedPreferences.Editor editSave = sharedPrefs.edit();
					editSave.putInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 1);
					editSave.commit();
				}
				else{
					Log.d("IMPORT","interstitial count incremented");
					SharedPreferences.Editor editSave = sharedPrefs.edit();
					editSave.putInt("INTERSTITIAL_COUNT_PAGE_SWIPE", sharedPrefs.getInt("INTERSTITIAL_COUNT_PAGE_SWIPE", 1)+1);
					editSave.commit();
				}
				
				try{
					// Shows a one-based page over the list size, e.g. page 0 of 12 becomes 1/12.
					// The try covers partsArray, which only the category loader assigns; when the
					// array is null the label is left as it was.
					currentJokeNumber.setText(pageNumber+1 + "/"
							+ partsArray.size());
				}
				catch(Exception exc)
				{
					exc.printStackTrace();
				}
				
				Log.d("IMPORT","chistes page number: "+ pageNumber);
				
				
			}
			
		});
		favButton = (Button) findViewById(R.id.add_to_fav_button);
		currentJokeNumber = (TextView) findViewById(R.id.page_number_switcher_pager);
		categoryTitle = (TextView) findViewById(R.id.switcher_category_title);
		categoryTitle.setText(b.getString("CATEGORY_NAME"));
		favButton.setOnClickListener(this);
		prevButton = (Button) findViewById(R.id.prev_joke_button);
		prevButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next_joke_button);
		nextButton.setOnClickListener(this);
		backButton = (ImageButton)findViewById(R.id.switcher_back_button);
		backButton.setOnClickListener(this);
		shareButton = (Button)findViewById(R.id.pager_share_button);
		shareButton.setOnClickListener(this);
		randomJoke = (ImageButton) findViewById(R.id.switcher_random_joke_button);
		randomJoke.setOnClickListener(this);
		featuresMap = new HashMap<String, String>();
		// Each link row gives a feature_id, and the matching feature row supplies a name and value
		// for the map; if a name repeats, the last value wins.
		Cursor features = dbOperations.getDataFeatures(b.getInt("DATA_ID"));
		features.moveToFirst();
		for (int i = 0; i < features.getCount(); i++) {
			Cursor feature = dbOperations.getFeature(features.getInt(features.getColumnIndex("feature_id")));
			feature.moveToFirst();
			String key = feature.getString(feature
					.getColumnIndex("name"));
			String value = feature.getString(feature
					.getColumnIndex("value"));
			featuresMap.put(key, value);
			features.moveToNext();
			// Closed on every iteration, so at most one inner cursor is open at a time.
			feature.close();
		}
		
		features.close();

		// Picks how parts are loaded from the collection code; any other code leaves the pager
		// without an adapter.
		switch (b.getInt(AppStates.PART_SWITCHER_COLLECTION_ID)) {
		case AppStates.CATEGORY_LIST:
			// The loader compares these two sizes: when they are equal it loads the category
			// lists, otherwise it loads the parts of the single DATA_ID item.
			partsSize = dbOperations.getPartsSize(languageId);
			dataSize = dbOperations.getDataSize();
			// CATEGORY_NAME must be present on this path, since equals is called on it directly.
			if(getIntent().getExtras().getString("CATEGORY_NAME").equals("De los usuarios")){
				flagFromUsers = true;
			}
			else{
				flagFromUsers = false;
			}
			Log.d("IMPORT","parts: " +partsSize +" data: " +dataSize);
			if(partsArray == null)
				Log.d("IMPORT","parts: null");
			if(dataArray == null)
				Log.d("IMPORT","data: null");
			// doInBackground never reads these string arguments; the task works on this activity's
			// fields and assigns partsArray and dataArray itself.
			new DataLoaderTask().execute("param1","param2");
			break;
		case AppStates.FAVOURITE_LIST:
			// Loaded on the main thread, unlike the category path.
			favourities = dbOperations.getFavourities();
			partsAdapter.setPartsArray(favourities);
			partsAdapter
					.setAppContext(getApplicationContext());
			partsAdapter.setDataId(b.getInt("DATA_ID"));

			partsAdapter
					.setLanguageId(languageId);
			partsAdapter.setFeaturesMap(featuresMap);
			partsAdapter.setCategoryId(b
					.getInt("CATEGORY_ID"));
			partsAdapter.setPosition(b
					.getInt("POSITION"));
			partsAdapter.setCount(b.getInt("COUNT"));
			
			partsAdapter.setAllowMultiElementSwitching(true);
			partsPager.setAdapter(partsAdapter);
			// Called after setAdapter, because the pager needs an adapter before it can move to a
			// position.
			partsPager.setCurrentItem(b.getInt("POSITION"));
			dbOperations.close();

			break;
		case AppStates.FOUND_LIST:
			foundParts = dbOperations
					.findItems(b.getString("SEARCH_STRING"));
			partsAdapter.setPartsArray(foundParts);
			partsAdapter.setDataId(b.getInt("DATA_ID"));
			partsAdapter.setLanguageId(languageId);
			partsAdapter.setFeaturesMap(featuresMap);
			partsAdapter.setCategoryId(b
					.getInt("CATEGORY_ID"));
			partsAdapter.setPosition(b
					.getInt("POSITION"));
			partsAdapter.setCount(b.getInt("COUNT"));
			partsAdapter
					.setAppContext(getApplicationContext());
			partsAdapter.setAllowMultiElementSwitching(true);
			partsPager.setAdapter(partsAdapter);
			partsPager.setCurrentItem(b.getInt("POSITION"));
			dbOperations.close();

			break;
		default:
			break;
		}
		PartsSwitcherElement.flag=false;

	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switcher_back_button:
			finish();
			break;
		case R.id.switcher_random_joke_button:
			Bundle received = getIntent().getExtras();
			Random randomizer = new Random();
            // COUNT must be positive, because Random.nextInt requires a positive bound. The result
            // is a page index from 0 to COUNT-1; for example, COUNT 10 gives 0 to 9.
            int randomInt = randomizer.nextInt(received.getInt("COUNT"));

			partsPager.setCurrentItem(randomInt);
			break;
		case R.id.prev_joke_button:
			partsPager
					.setCurrentItem(PartsSwitcherElement.position - 1);
			break;
		case R.id.add_to_fav_button:
			// The toast text is the addToFavState message that this call leaves behind.
			PartsSwitcherElement.addToFavourities(dbOperations);
			Toast.makeText(getApplicationContext(),
					PartsSwitcherElement.addToFavState, Toast.LENGTH_SHORT)
					.show();			
			break;
		case R.id.pager_share_button:
			shareSubject = getString(R.string.share_subject_joke);
			final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The chooser target is cleared from this task if the task is reset.
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
			// onResume builds billingHelper before any click can arrive. Buyers share the bare
			// text; everyone else gets the share footer appended.
			if(billingHelper.checkIfAppPurchased()) {
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			}
			else {
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + getString(R.string.share_footer));
			}
			startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_question)));
			break;
		case R.id.next_joke_button:
			partsPager
					.setCurrentItem(PartsSwitcherElement.position + 1);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		// A fresh helper on every resume picks up the current purchase state. initAds reads it, so
		// it must be built first.
		billingHelper = new BillingHelper(getApplicationContext(), BillingConfiguration.getSkuRemoveAds(), BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(), BillingConfiguration.getPrefFileName());
		initAds();
		super.onResume();
	}
	
	private void loadInterstitialAd() {
		// Rebuilt here too, so the purchase check is current at each fifth swipe.
		billingHelper = new BillingHelper(getApplicationContext(), BillingConfiguration.getSkuRemoveAds(), BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(), BillingConfiguration.getPrefFileName());
		if(!billingHelper.checkIfAppPurchased()){
			interstitial= new InterstitialAd(this);
			AdRequest adRequest = new AdRequest.Builder().build();
		    // Prepare the Interstitial Ad
		    interstitial.setAdUnitId(getString(R.string.interstitial));
		    // Load Interstitial ad
		    interstitial.loadAd(adRequest);
		    
		    // The listener shows the ad as soon as it finishes loading, so nothing else has to
		    // call displayInterstitial.
		    interstitial.setAdListener(new AdListener() {
		    	@Override
		    	public void onAdLoaded() {
		    		displayInterstitial();
		    		super.onAdLoaded();
		    	}
		    });
		}
	}
	private void displayInterstitial() {
	    interstitial.show();
	   
	}
	protected void initAds() {
		bottomAdvert = (AdView) findViewById(R.id.advert_fragment_switcher);
		bottomAdvert.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// This click handler is set whether or not ads are later removed.
				Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:RenneNia+S.A."));
				startActivity(mIntent);
			}
		});
		
		// For buyers, the favourite bar is pinned to the bottom of its parent, taking the banner's
		// place, and the helper removes the banner. Everyone else gets a banner request.
		if(billingHelper.checkIfAppPurchased()) {
			bottomContainer = (RelativeLayout) findViewById(R.id.pager_fav_container);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomContainer.setLayoutParams(params);
			
			billingHelper.removeAds(bottomAdvert);
		}
		else {
			AdRequest request = new AdRequest.Builder().build();
			bottomAdvert.loadAd(request);
		}
	}
	/**
	 * doInBackground fills partsArray, dataArray and some adapter settings off the main thread;
	 * onPostExecute then runs on the main thread, hands them to the adapter and attaches it.
	 */
	class DataLoaderTask extends AsyncTask{
		private ProgressDialog progress;
		
		@Override
		protected void onPreExecute(){
			progress = new ProgressDialog(PartsSwitcherActivity.this);
			progress.setMessage(getString(R.string.loading_data));
			// Not cancelable, so the user cannot dismiss it while loading is still running.
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}
		@Override
		protected void onProgressUpdate(Object... values){
			super.onProgressUpdate(values);
		}
		@Override
		protected void onPostExecute(Object result){
			
			try{
				// The dismiss is wrapped because it can throw if the activity's window is gone by
				// the time loading ends.
				progress.dismiss();
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
			
			partsAdapter.setDataId(b.getInt("DATA_ID"));
			partsAdapter.setLanguageId(languageId);
			partsAdapter.setFeaturesMap(featuresMap);
			partsAdapter.setCategoryId(b.getInt("CATEGORY_ID"));
			partsAdapter.setPartsArray(partsArray);
			partsAdapter.setDataArray(dataArray);
			partsAdapter.setFromUsers(flagFromUsers);
			partsAdapter.setPosition(b.getInt("POSITION"));	
			// The adapter is attached only after every list and setting has been handed over, so
			// its first pages see the loaded data.
			partsPager.setAdapter(partsAdapter);
			// Only the category-list case jumps to POSITION; the single-item case starts at page
			// 0.
			if(partsSize == dataSize)
			{
				partsPager.setCurrentItem(b.getInt("POSITION"));
			}
			dbOperations.close();
			super.onPostExecute(result);
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Equal sizes select the category list chosen by CATEGORY_COLLECTION_ID; otherwise the
			// count and parts come from the DATA_ID item.
			if(partsSize==dataSize){
				partsAdapter.setCount(b.getInt("COUNT"));
				partsAdapter.setAllowMultiElementSwitching(true);
				partsAdapter
						.setAppContext(getApplicationContext());
				switch(b.getInt(AppStates.CATEGORY_COLLECTION_ID)){
					case AppStates.CATEGORY_ALL_LIST: {
						// get all parts in category
						dbOperations.setFromUsers(flagFromUsers);
						partsArray = dbOperations.getCategoryParts(
								languageId, b.getInt("CATEGORY_ID"));
						// dataArray is loaded only for the user category; in every other category
						// it stays null, and null is what onPostExecute passes to the adapter.
						if(flagFromUsers){
							dataArray = dbOperations.getCategoryData(
									b.getInt("CATEGORY_ID"));
						}
						
						break;
				
					}
					case AppStates.CATEGORY_READ_LIST: {
						// get read parts in category
						dbOperations.setFromUsers(flagFromUsers);
						partsArray = 
								dbOperations.getReadCategoryParts(
										languageId, 
										b.getInt("CATEGORY_ID"));
						if(flagFromUsers){
							dataArray = dbOperations.getReadCategoryData(
									b.getInt("CATEGORY_ID"));
						}
						break;
					}
						case AppStates.CATEGORY_UNREAD_LIST: {
							// get unread parts in category
							dbOperations.setFromUsers(flagFromUsers);
							partsArray = dbOperations.
									getUnReadCategoryParts(
											languageId, 
											b.getInt("CATEGORY_ID"));
							if(flagFromUsers){
								dataArray = dbOperations.getUnReadCategoryData(
										b.getInt("CATEGORY_ID"));
							}
							break;
						}
						default:
							break;
				
				}
			}
			else{
				// Here the adapter count is the number of parts for DATA_ID rather than COUNT from
				// the extras, and multi-element switching is not turned on.
				partsAdapter.setCount(dbOperations.getPartsNumber(
						languageId, b.getInt("DATA_ID")));
				partsAdapter.setAppContext(getApplicationContext());
				partsArray = dbOperations.getDataParts(languageId,
						b.getInt("DATA_ID"));
			}
			return null;
		} 
	}
}
