/*
 * Builds a new PartsSwitcherElement for every page the pager asks for. It hands each page the
 * shared parts list, the features, the context, the joke id, the opening page, the page total and
 * the switching mode kept here. The setters have to run before the pager is attached, because
 * getItem reads these fields when it is called and getCount starts at zero.
 */
package com.rennenia.chistes.switcher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the reader. Keeps what PartsSwitcherActivity sets and hands it to each
 * PartsSwitcherElement.
 */
public class PartsSwitcherAdapter extends FragmentStatePagerAdapter {

	private int count;
	private ArrayList<Part> partsArray;
	private ArrayList<Data> dataArray;
	private HashMap<String, String> featuresMap;
	private Context appContext;
	private int dataId;
	private int languageId;
	private int categoryId;
	/**
	 * Page the reader opens on; pages compare their index with it only when multi element
	 * switching is on.
	 */
	private int position;
	private boolean allowMultiElementSwitching = false;
	/**
	 * When true, each page gets the DATA rows so it can print its sender, read at the page's own
	 * index, so dataArray has to match partsArray row for row.
	 */
	private boolean fromUsers = false;

	public PartsSwitcherAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		PartsSwitcherElement fragment = new PartsSwitcherElement();
		Bundle args = new Bundle();
		args.putInt(PartsSwitcherElement.ARG_OBJECT, i); // 0-based page number
		fragment.setArguments(args);
		fragment.setPartsArray(partsArray);
		// Sender names are shown only in the users' category
		fragment.setDataArray(fromUsers ? dataArray : null);
		fragment.setFeaturesMap(featuresMap);
		fragment.setAppContext(appContext);
		fragment.setDataId(dataId);
		fragment.setStartPosition(position);
		fragment.setCount(count);
		fragment.setAllowMultiElementSwitching(allowMultiElementSwitching);
		return fragment;
	}

	@Override
	public int getCount() {
		// Zero until setCount runs, which leaves the pager with no pages.
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPartsArray(ArrayList<Part> partsArray) {
		this.partsArray = partsArray;
	}

	public void setDataArray(ArrayList<Data> dataArray) {
		this.dataArray = dataArray;
	}

	public void setFeaturesMap(HashMap<String, String> featuresMap) {
		this.featuresMap = featuresMap;
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setAllowMultiElementSwitching(boolean allowMultiElementSwitching) {
		this.allowMultiElementSwitching = allowMultiElementSwitching;
	}

	public void setFromUsers(boolean fromUsers) {
		this.fromUsers = fromUsers;
	}
}
