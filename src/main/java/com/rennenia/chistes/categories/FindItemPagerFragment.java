/*
 * Runs the search screen: a button reads the text field, queries the database, and publishes the
 * results and the search text in public static fields that each FindItemFragment page reads. After
 * each search the page count is set to one page per 50 results, and the adapter is set on the
 * ViewPager again so the pages are rebuilt. In onResume a BillingHelper is created first, because
 * initAds needs it; the bottom banner is then either removed for buyers or loaded with an ad
 * request.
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
import android.widget.EditText;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.switcher.Part;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FindItemPagerFragment extends Fragment{
	private View rootView = null;
	
	private ViewPager viewPager; 
	private FindItemAdapter finderAdapter;
	private DatabaseOperations databaseOperations = null;
	/**
	 * Shared with the page fragments, which slice it by page number; each search replaces it.
	 */
	public static ArrayList<Part> partsFound;
	public static String searchedText;
	
	private AdView bottomAdvert; 
	private boolean ads_loaded;
	private BillingHelper billingHelper;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_item_pager, container, false);
                
        return rootView;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
		Log.d("DATABASE_STATE", "PAGER: onActivityCreated");

	    
        // The adapter starts at one page but is only attached to the pager after the first search.
        finderAdapter = new FindItemAdapter(this);
        finderAdapter.setCount(1);

        viewPager = (ViewPager) rootView.findViewById(R.id.finder_pager);


        
        rootView.findViewById(R.id.search_item_button_pager).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {

				Log.d("DATABASE_STATE", "getText: "+((EditText) rootView.findViewById(R.id.search_string_pager)).getText().toString());
				
				searchedText = ((EditText) rootView.findViewById(R.id.search_string_pager)).getText().toString();
				
				
				// The old result list is emptied before the new one is assigned. Pages copied
				// their own slices, so rows already on screen keep their items.
				if(partsFound != null){
					if(!partsFound.isEmpty()){
						Log.d("DATABASE_STATE", "clear()");

						partsFound.clear();
						partsFound = null;
					}
				}
				
				partsFound = findItems(((EditText) rootView.findViewById(R.id.search_string_pager)).getText().toString());

				Log.d("DATABASE_STATE", "Pager: foundItems SIZE:"+ partsFound.size());
				
				// The count is set before setAdapter, so the pager reads the new number of pages
				// when it attaches.
				setPagesCount();
				finderAdapter.setPartsFound(partsFound);
				finderAdapter.setSearchString(((EditText) rootView.findViewById(R.id.search_string_pager)).getText().toString());
				// Setting the adapter again makes the pager drop its old pages and create new ones
				// for the new results.
				viewPager.setAdapter(finderAdapter);
			}
		});

	}
	
	@Override
	  public void onResume()
	  {
		// Rebuilt on every resume; initAds below calls into it, so it must be created first.
		billingHelper =  new BillingHelper(this.getView().getContext(), BillingConfiguration.getSkuRemoveAds(), BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(), BillingConfiguration.getPrefFileName());
        initAds();
	    super.onResume();
	  }
	
	// One page per 50 results, plus one for the remainder
	private void setPagesCount() {		
		// One page for each full 50 results, plus one more page if any remain. For example, 120
		// results gives 2 full pages and a remainder of 20, so 3 pages; 100 results gives exactly
		// 2; 0 results gives 0 pages.
		int pagesInt = partsFound.size()/50;
		int modulo = partsFound.size()%50;
		
		if(modulo == 0){
			Log.d("DATABASE_STATE", "NON MODULO: PAGES COUNT: "+ (pagesInt));
			finderAdapter.setCount(pagesInt);
		}else{
			Log.d("DATABASE_STATE", "MODULO: PAGES COUNT: "+ (pagesInt+1));

			finderAdapter.setCount(pagesInt+1);
		}
	}

	/**
	 * Same database sequence as in FindItemFragment: open, query by the text, close. It needs
	 * getView() to be non-null, which holds after the view is created.
	 */
	private ArrayList<Part> findItems(String searchText) {		
		ArrayList<Part> foundItems = new ArrayList<Part>();

		databaseOperations = new DatabaseOperations(this.getView().getContext(), "database", null, 1);    
		databaseOperations.openDataBase();    
		foundItems = databaseOperations.findItems(searchText);    
		databaseOperations.close();  
		
		return foundItems;
	}
	
	protected void initAds(){
		bottomAdvert = (AdView) rootView.findViewById(R.id.advert_fragment_finder);
		// Tapping the banner opens a store search link through an ACTION_VIEW intent.
		bottomAdvert.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent bannerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Apps"));
				startActivity(bannerIntent);					
			}
		});
		
		// For a recorded purchase the banner is handed to removeAds; otherwise a default AdRequest
		// is loaded into it.
		if(billingHelper.checkIfAppPurchased()){
			billingHelper.removeAds(bottomAdvert);
		}else{
		    AdRequest request = new AdRequest.Builder().build(); 
		    bottomAdvert.loadAd(request); 
		}
	}
}
