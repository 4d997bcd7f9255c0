/*
 * Pager adapter for search results. Each page is a new FindItemFragment that gets the shared
 * partsFound list, the search string and a 1-based page number under "object". Results, search
 * text and page count are all set from outside, and the count is 0 until setCount is called.
 */
package com.rennenia.chistes.categories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.rennenia.chistes.switcher.Part;

import java.util.ArrayList;

public class FindItemAdapter extends FragmentPagerAdapter {

	private int count;
	private String searchString;
	private ArrayList<Part> partsFound;
	private boolean allowed = false;

	public FindItemAdapter(Fragment fragment) {
		super(fragment.getChildFragmentManager());
		Log.d("DATABASE_STATE", "FindItemAdapter()");
	}

	@Override
	public Fragment getItem(int i) {
		FindItemFragment fragment = new FindItemFragment();
		// The result list and search text are handed over when the page is created, so they must
		// be set before the pager asks for its pages.
		fragment.setItemsFound(partsFound);
		fragment.setSearchText(searchString);
		Bundle args = new Bundle();
		args.putInt("object", i + 1);
		fragment.setArguments(args);
		return fragment;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<Part> getPartsFound() {
		return partsFound;
	}

	/**
	 * Logs the new list's size, so the argument must not be null.
	 */
	public void setPartsFound(ArrayList<Part> partsFound) {
		this.partsFound = partsFound;
		Log.d("DATABASE_STATE", "ADAPTER: setPartsFound()" + this.partsFound.size());
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

}
