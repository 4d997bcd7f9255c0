/*
 * Pager adapter that creates one FavouritiesFragment per page, passing the page number in its
 * arguments. The page count is whatever setCount last stored, and 0 until it is called.
 */
package com.rennenia.chistes.categories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class FavouritiesAdapter extends FragmentPagerAdapter {

	private int count = 0;
	
	public FavouritiesAdapter(Fragment fragment) {
		super(fragment.getChildFragmentManager());
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = new FavouritiesFragment();
		Bundle args = new Bundle();
		// Page index 0 is stored as 1; FavouritiesFragment subtracts 1 to get its offset of 50
		// items per page.
		args.putInt(FavouritiesFragment.ARG_OBJECT, i + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
}
