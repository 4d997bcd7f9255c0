/*
 * Shows one page of search results, up to 50 of them, taken from the result list that
 * FindItemPagerFragment keeps in a static field. onCreateView inflates the layout into rootView,
 * and onActivityCreated then reads it to fill the list. The page's 1-based number arrives in the
 * arguments under ARG_OBJECT. It is used twice: once to cut this page's slice out of the shared
 * list, and again on a click to turn the tapped row back into a position in the full list. A click
 * opens PartsSwitcherActivity with that position, the searched text and the chosen item's data id.
 */
package com.rennenia.chistes.categories;

import android.content.Intent;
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

import com.rennenia.chistes.R;
import com.rennenia.chistes.dbmapping.DatabaseOperations;
import com.rennenia.chistes.elements.PartAdapter;
import com.rennenia.chistes.settings.AppStates;
import com.rennenia.chistes.switcher.Part;
import com.rennenia.chistes.switcher.PartsSwitcherActivity;

import java.util.ArrayList;
import java.util.List;

public class FindItemFragment extends Fragment {
	private View rootView = null;

	private DatabaseOperations databaseOperations = null;
	private AdapterView.OnItemClickListener itemClickListener;

	private ArrayList<Part> foundItems;
	private String searchText;

	private boolean isOpen = false;
	private boolean firstLoad = true;
	private PartAdapter adapter = null;

	/**
	 * Argument key for this page's 1-based page number; the pager's adapter is expected to set it.
	 */
	public static final String ARG_OBJECT = "object";

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("DATABASE_STATE", "FindItemFragment.onCreateView()");
        rootView = inflater.inflate(R.layout.find_item_fragment_layout, container, false);
        return rootView;
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("DATABASE_STATE", "FindItemFragment.onActivityCreated()");

        ArrayList<Part> partsFoundFragmented = new ArrayList<Part>();

        // Each page shows up to 50 results of the shared search result list
        Bundle args = getArguments();
        // The end index is the page start plus 50, capped at the list size. For example, page 3
        // with 120 results gives a start of 100, an end of 150 capped to 120, and 20 rows shown.
        // The page number must be at least 1, and its start offset must not pass the list size, or
        // subList throws.
        int limit = ((args.getInt(ARG_OBJECT) -1) * 50) + 50;
        if(limit > FindItemPagerFragment.partsFound.size()){
        	limit = FindItemPagerFragment.partsFound.size();
        }
        
        List<Part> temp = FindItemPagerFragment.partsFound.subList((args.getInt(ARG_OBJECT) -1) * 50, limit);
        
        // The slice is copied into a new list, so clearing or replacing the shared list on a later
        // search does not change the rows already handed to this page's adapter.
        for(int i= 0; i < temp.size(); i++){
        	partsFoundFragmented.add(temp.get(i));
        }

		// If the ListView already holds a non-empty adapter from an earlier creation of this view,
		// it is emptied before a fresh adapter is built.
		adapter =(PartAdapter) ((ListView) rootView.findViewById(R.id.found_items_list)).getAdapter();
			
		if(adapter != null){
			if(!adapter.isEmpty()){
				Log.d("DATABASE_STATE", "FRAGMENT: temp.clear()");
				adapter.clear();
				adapter = null;
			}
		}
		Log.d("DATABASE_STATE", "FRAGMENT: foundItems SIZE:"+ partsFoundFragmented.size());
		
		adapter = new PartAdapter(rootView.getContext(), R.layout.abstract_layout, partsFoundFragmented);
        ((ListView) rootView.findViewById(R.id.found_items_list)).setAdapter(adapter);
        Log.d("DATABASE_STATE", "setAdapter()");

		
		((ListView) rootView.findViewById(R.id.found_items_list)).invalidate();
        Log.d("DATABASE_STATE", "invalidate()");

		
        // The listener must exist before it is set on the list; otherwise setOnItemClickListener
        // would receive null.
        initListener();
        Log.d("DATABASE_STATE", "initListener()");

		((ListView) rootView.findViewById(R.id.found_items_list)).setOnItemClickListener(itemClickListener);
        Log.d("DATABASE_STATE", "setListener()");

	}	

	/**
	 * Builds a DatabaseOperations on the view's context for the database named "database" with
	 * version 1, opens it, runs findItems and closes it again. getView() must be non-null when
	 * this is called.
	 */
	private ArrayList<Part> findItems(String searchText) {		
		ArrayList<Part> foundItems = new ArrayList<Part>();

		databaseOperations = new DatabaseOperations(getView().getContext(), "database", null, 1);    
		databaseOperations.openDataBase();    
		foundItems = databaseOperations.findItems(searchText);    
		databaseOperations.close();  
		
		return foundItems;
	}
	

	private void initListener() {
        itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
            	// Assumes each row is a RelativeLayout whose first child is a TextView; any other
            	// row layout makes these casts throw.
            	Log.d("DATABASE_STATE", ((TextView)((RelativeLayout)view).getChildAt(0)).getText().toString() + " selected.");			

        		Bundle args = getArguments();
        		
        		Intent nextIntent = new Intent(getView().getContext(), PartsSwitcherActivity.class);

            	// Turns the row index within the page into an index in the full list. For example,
            	// row 5 on page 2 gives 5 + 50 = 55, which is used both for the data id lookup and
            	// as the POSITION extra.
            	int currentPosition = (position + ((args.getInt(ARG_OBJECT)-1) * 50));
            	
            	nextIntent.putExtra(AppStates.PART_SWITCHER_COLLECTION_ID, AppStates.FOUND_LIST);
    			nextIntent.putExtra("SEARCH_STRING",FindItemPagerFragment.searchedText);    			
    			nextIntent.putExtra("DATA_ID",FindItemPagerFragment.partsFound.get(currentPosition).getData_id());    			
    			// COUNT and POSITION let the next activity place the chosen item within the whole
    			// result set.
    			nextIntent.putExtra("COUNT",FindItemPagerFragment.partsFound.size());
    			nextIntent.putExtra("POSITION", currentPosition);

    			Log.d("DATABASE_STATE", "position = " + currentPosition);

    			startActivity(nextIntent);				
			}
        };
	}

	public void setSearchText(String searchText){
		this.searchText = searchText;
	}
	
	public void setItemsFound(ArrayList<Part> itemsFound){
		this.foundItems = itemsFound;
		Log.d("DATABASE_STATE", "FRAGMENT: setPartsFound()"+ itemsFound.size());
	}
}
