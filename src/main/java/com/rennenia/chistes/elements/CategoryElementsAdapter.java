/*
 * Pager adapter that makes one CategoryElementsElement per page of a category's parts. The
 * activity sets the count, category id, name and parts list before attaching it. getItem copies
 * these into each new fragment and puts the 1-based page number in the fragment's arguments. As a
 * state pager adapter, it keeps only nearby page fragments alive and recreates the others when the
 * user swipes back to them.
 */
package com.rennenia.chistes.elements;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rennenia.chistes.switcher.Part;

import java.util.ArrayList;

public class CategoryElementsAdapter extends FragmentStatePagerAdapter {

	private int count;
	private String categoryName;
	private int categoryId;
	private ArrayList<Part> parts;

	public CategoryElementsAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		CategoryElementsElement fragment = new CategoryElementsElement();
		Bundle args = new Bundle();
		args.putInt(CategoryElementsElement.ARG_OBJECT, i + 1); // 1-based page number
		args.putString("CATEGORY_NAME", categoryName);
		fragment.setArguments(args);
		fragment.setCategoryId(categoryId);
		fragment.setAbstracts(parts);
		fragment.setPages(count);
		return fragment;
	}

	@Override
	public int getCount() {
		// Set by the activity's setPagesCount; zero leaves the pager empty.
		return count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every page uses the category name as its title.
		return categoryName;
	}

	public void setCount(int count) {
		this.count = count;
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

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
