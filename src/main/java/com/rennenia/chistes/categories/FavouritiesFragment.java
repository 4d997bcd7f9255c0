/*
 * Shows one page of up to 50 favourites taken from the static list in FavouritiesPagerFragment,
 * choosing the page from the 1-based ARG_OBJECT argument. The same slice and adapter are rebuilt
 * in onActivityCreated and again in onResume, so the page follows the list after the pager reloads
 * it. Tapping a row opens PartsSwitcherActivity with that row's index in the whole favourites
 * list.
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
import com.rennenia.chistes.elements.PartAdapter;
import com.rennenia.chistes.settings.AppStates;
import com.rennenia.chistes.switcher.Part;
import com.rennenia.chistes.switcher.PartsSwitcherActivity;

import java.util.ArrayList;
import java.util.List;

public class FavouritiesFragment extends Fragment {
	public static final String ARG_OBJECT = "object";
	private View rootView;
	private AdapterView.OnItemClickListener itemClickListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.favourities_fragment_layout, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		List<Part> temp = new ArrayList<Part>();
		//fill ArrayList for 50 parts
		ArrayList<Part> subFavourities = new ArrayList<Part>();
		Bundle args = getArguments();
		// End of the page slice, clamped to the list size: for page 3 with 120 favourites,
		// (3-1)*50+50 = 150 becomes 120.
		int limit = (args.getInt(ARG_OBJECT)-1)*50 + 50;
		if (limit > FavouritiesPagerFragment.favourities.size()) {
			limit = FavouritiesPagerFragment.favourities.size();
		}
		// Math.min keeps the start no higher than limit, since subList throws when from exceeds
		// to; a page past the list end, e.g. after the list shrank, gets an empty slice. With 120
		// items, page 3 covers rows 100 to 119.
		temp = FavouritiesPagerFragment.favourities.subList(Math.min((args.getInt(ARG_OBJECT)-1)*50, limit), limit);
		// subList returns a view over the shared list, so its items are copied into a separate
		// ArrayList for the adapter.
		for (int i = 0; i < temp.size(); i++) {
			subFavourities.add(temp.get(i));
		}
		PartAdapter adapter = new PartAdapter(getView().getContext(), R.layout.abstract_layout, subFavourities);
		((ListView)rootView.findViewById(R.id.favourities_items_list)).setAdapter(adapter);
		initListener();
		((ListView)rootView.findViewById(R.id.favourities_items_list)).setOnItemClickListener(itemClickListener);
	}
	
	private void initListener() {
		itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				Log.d("DATABASE_STATE", ((TextView)((RelativeLayout)view).getChildAt(0)).getText().toString() + " selected.");
				Bundle args = getArguments();
				Intent nextIntent = new Intent(getView().getContext(), PartsSwitcherActivity.class);
				// Turns the row position in this page into an index in the whole list, e.g. row 5
				// on page 2 gives 5 + 50 = 55.
				int currentPosition = position + (args.getInt(ARG_OBJECT)-1)*50;
				// Marks the favourites list as the source and passes the total count and absolute
				// position, so the switcher can locate the part in the same list.
				nextIntent.putExtra(AppStates.PART_SWITCHER_COLLECTION_ID, AppStates.FAVOURITE_LIST);
				nextIntent.putExtra("DATA_ID", FavouritiesPagerFragment.favourities.get(currentPosition).getData_id());
				nextIntent.putExtra("COUNT", FavouritiesPagerFragment.favourities.size());
				nextIntent.putExtra("POSITION", currentPosition);
				Log.d("DATABASE_STATE", "position = " + currentPosition);
				startActivity(nextIntent);
			}
		};
	}
	
	@Override
	public void onResume() {
		super.onResume();
		List<Part> temp = new ArrayList<Part>();
		//fill ArrayList for 50 parts
		ArrayList<Part> subFavourities = new ArrayList<Part>();
		Bundle args = getArguments();
		int limit = (args.getInt(ARG_OBJECT)-1)*50 + 50;
		if (limit > FavouritiesPagerFragment.favourities.size()) {
			limit = FavouritiesPagerFragment.favourities.size();
		}
		// Same slicing as in onActivityCreated, repeated here so a reloaded favourites list is
		// shown when the page returns.
		temp = FavouritiesPagerFragment.favourities.subList(Math.min((args.getInt(ARG_OBJECT)-1)*50, limit), limit);
		for (int i = 0; i < temp.size(); i++) {
			subFavourities.add(temp.get(i));
		}
		PartAdapter adapter = new PartAdapter(getView().getContext(), R.layout.abstract_layout, subFavourities);
		((ListView)rootView.findViewById(R.id.favourities_items_list)).setAdapter(adapter);
	}
}
