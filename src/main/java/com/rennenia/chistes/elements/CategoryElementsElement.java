/*
 * One pager page: it lists up to 50 parts from CategoryElementsActivity.partsArray, chosen by the
 * 1-based page number in its arguments, and opens PartsSwitcherActivity for the tapped part.
 * onCreateView inflates the layout, then onActivityCreated slices the shared list, builds a
 * PartAdapter and sets the click listener. setUserVisibleHint updates the activity's page counter.
 * The slice comes from the activity's static list, not from the parts field, so a page shows
 * whatever list the activity loaded last.
 */
package com.rennenia.chistes.elements;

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
import android.widget.Toast;

import com.rennenia.chistes.R;
import com.rennenia.chistes.settings.AppStates;
import com.rennenia.chistes.switcher.Part;
import com.rennenia.chistes.switcher.PartsSwitcherActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryElementsElement extends Fragment {
	public static final String ARG_OBJECT = "object";
	private PartAdapter aAdapter;
	/**
	 * Total page count, shown after the slash in the page counter.
	 */
	private int pages;
	private int categoryId;
	private ArrayList<Part> parts;
	private View rootView;
    private AdapterView.OnItemClickListener listener;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Bundle args = this.getArguments();
		if (isVisibleToUser) {

			CategoryElementsActivity.currentPageNumber.setText(args
					.getInt(ARG_OBJECT) + "/" + pages);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d("DATABASE_STATE", "CategoryElementsElement:onCreateView()");
		rootView = inflater.inflate(R.layout.fragment_category_elements,
				container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        List<Part> temp = new ArrayList<Part>();
		ArrayList<Part> subAbstracts = new ArrayList<Part>();
		Bundle args = this.getArguments();
		// Each page shows up to 50 parts
		int limit = 0;
		try {
			// limit is the exclusive end index, capped at the list size. Page 3 gives start 100
			// and end 150; with 120 parts the end becomes 120, so the page holds indices 100 to
			// 119.
			limit = (args.getInt(ARG_OBJECT) - 1) * 50 + 50;
			if (limit > CategoryElementsActivity.partsArray.size()) {
				limit = CategoryElementsActivity.partsArray.size();
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
            // subList is a view backed by the shared list, which the activity clears on every
            // reload.
            temp = CategoryElementsActivity.partsArray.subList(
					(args.getInt(ARG_OBJECT) - 1) * 50, limit);
		} catch (Exception e) {

			// On failure temp stays empty, so after the toast the page shows an empty list.
			Toast.makeText(this.getView().getContext(),
					getString(R.string.exception_occured), Toast.LENGTH_SHORT)
					.show();
		}
		// Copying into a separate list keeps the page's rows independent of later changes to
		// partsArray.
		for (int i = 0; i < temp.size(); i++) {
			subAbstracts.add(temp.get(i));
		}
		try {
			aAdapter = new PartAdapter(this.getView().getContext(),
					R.layout.abstract_layout, subAbstracts);
		} catch (Exception e) {

			Toast.makeText(this.getView().getContext(),
					getString(R.string.exception_occured), Toast.LENGTH_SHORT)
					.show();
		}
        initListener();
		((ListView) rootView
				.findViewById(R.id.category_elements_fragment_list_view))
				.setAdapter(aAdapter);
        ((ListView) rootView
                .findViewById(R.id.category_elements_fragment_list_view))
                .setOnItemClickListener(listener);
	}



    /**
     * The tapped row's first TextView text is only logged. The intent carries the list kind, the
     * current filter, the part's data id, the total count, the category id and name, and the
     * position of the part in the whole list.
     */
    private void initListener(){
        listener = new AdapterView.OnItemClickListener() {
            public void onItemClick (AdapterView< ? > parent, View view, int position, long id) {
                String s = ((TextView)((RelativeLayout)view).getChildAt(0)).getText().toString();
                Log.d("DATABASE_STATE", s + " selected.");
                Bundle args = getArguments();
                Intent nextIntent = new Intent(
                        getView().getContext(),
                        PartsSwitcherActivity.class);

                // Convert the page-local position into an index in the whole list
                position = position + (args.getInt(ARG_OBJECT) - 1) * 50;
                nextIntent.putExtra(AppStates.PART_SWITCHER_COLLECTION_ID, AppStates.CATEGORY_LIST);
                nextIntent.putExtra(AppStates.CATEGORY_COLLECTION_ID, CategoryElementsActivity.categoryCollection);

                nextIntent.putExtra("DATA_ID",
                        CategoryElementsActivity.partsArray.get(position).getData_id());
                nextIntent.putExtra("COUNT",
                        CategoryElementsActivity.partsArray.size());
                // Set by the adapter in getItem.
                nextIntent.putExtra("CATEGORY_ID", categoryId);
                nextIntent.putExtra("CATEGORY_NAME",
                        args.getString("CATEGORY_NAME"));
                nextIntent.putExtra("POSITION", position);
                Log.d("DATABASE_STATE", "position = " + position);
                startActivity(nextIntent);

            }
        };
    }

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public ArrayList<Part> getAbstracts() {
		return parts;
	}

	public void setAbstracts(ArrayList<Part> abstracts) {
		this.parts = abstracts;
	}

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

}
