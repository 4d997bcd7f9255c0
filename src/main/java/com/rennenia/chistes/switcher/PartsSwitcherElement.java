package com.rennenia.chistes.switcher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennenia.chistes.R;
import com.rennenia.chistes.dbmapping.DatabaseOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the reader. With multi element switching each page is another joke; without it
 * every page is a part of the one joke DATA_ID.
 */
public class PartsSwitcherElement extends Fragment {
	public static final String ARG_OBJECT = "object";
	/** Page shown last; prev and next move from it. */
	public static int position = 0;
	/** False until the reader has shown the page it opens on. */
	public static boolean flag = false;
	/** Toast text of the last favourite toggle. */
	public static String addToFavState = "";
	private static int shownDataId;

	private ArrayList<Part> parts;
	private ArrayList<Data> dataArray;
	private HashMap<String, String> featuresMap;
	private Context appContext;
	private int dataId;
	private int startPosition;
	private int count;
	private boolean allowMultiElementSwitching;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			return;
		}
		int i = getArguments().getInt(ARG_OBJECT);
		// The pager may show its page 0 for a moment before it moves to the page it opens on
		if (!flag && i != (allowMultiElementSwitching ? startPosition : 0)) {
			return;
		}
		flag = true;
		position = i;
		shownDataId = jokeId(i);
		PartsSwitcherActivity.shareText = parts.get(i).getValue();
		DatabaseOperations db = new DatabaseOperations(appContext, "database", null, 1);
		db.setIsRead(shownDataId);
		PartsSwitcherActivity.currentJokeNumber.setText((i + 1) + "/" + count);
		PartsSwitcherActivity.favButton.setText(db.isFavourite(shownDataId)
				? R.string.rem_from_fav_label : R.string.add_to_fav_label);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
		int i = getArguments().getInt(ARG_OBJECT);
		((TextView) rootView.findViewById(R.id.fragment_textview)).setText(parts.get(i).getValue());
		if (jokeId(i) == dataId) {
			StringBuilder features = new StringBuilder();
			for (Map.Entry<String, String> feature : featuresMap.entrySet()) {
				features.append(feature.getKey()).append(": ").append(feature.getValue()).append("\n");
			}
			((TextView) rootView.findViewById(R.id.fragment_middle_title)).setText(features.toString().trim());
		}
		if (dataArray != null) {
			((TextView) rootView.findViewById(R.id.fragment_sent_by)).setText(dataArray.get(i).getName());
		}
		return rootView;
	}

	private int jokeId(int i) {
		return allowMultiElementSwitching ? parts.get(i).getData_id() : dataId;
	}

	/**
	 * Toggles the favourite flag of the joke shown and sets the label and toast text to match.
	 */
	public static void addToFavourities(DatabaseOperations db) {
		boolean favourite = db.addToFavourities(shownDataId);
		addToFavState = PartsSwitcherActivity.favButton.getContext().getString(
				favourite ? R.string.add_to_fav_label : R.string.rem_from_fav_label);
		PartsSwitcherActivity.favButton.setText(favourite
				? R.string.rem_from_fav_label : R.string.add_to_fav_label);
	}

	public void setPartsArray(ArrayList<Part> parts) {
		this.parts = parts;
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

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAllowMultiElementSwitching(boolean allowMultiElementSwitching) {
		this.allowMultiElementSwitching = allowMultiElementSwitching;
	}
}
