/*
 * Hosts three tabs in a TabHost: category list, search and favourites. The TabContent objects only
 * satisfy the TabHost; the real screens are fragments swapped into R.id.realtabcontent when the
 * tab changes. On each change, every existing tab fragment is detached and its tab gets the white
 * background and inactive icon. The selected tab's fragment is then added on first use or
 * reattached, and its tab is highlighted orange. All of this happens in one transaction. The tags
 * given to newTabSpec must match the fragment tags used in onTabChanged. The billing service is
 * bound in onCreate and unbound in onDestroy.
 */
package com.rennenia.chistes.categories;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import com.rennenia.chistes.BillingConfiguration;
import com.rennenia.chistes.R;
import com.rennenia.chistes.billing.BillingHelper;
import com.rennenia.chistes.elements.TabContent;

public class TabCategoryElements extends FragmentActivity implements TabHost.OnTabChangeListener{
	
	private TabHost tabHost;
	private TabHost.TabSpec categoryList;
	private TabHost.TabSpec foundItemsList;
	private TabHost.TabSpec favouritiesList;
	private BillingHelper billingHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tabs_activity);
		billingHelper = new BillingHelper(this, BillingConfiguration.getSkuRemoveAds(),
				BillingConfiguration.getMarketRequest(), BillingConfiguration.getPublicKey(),
				BillingConfiguration.getPrefFileName());
		// Started here and released in onDestroy, so the binding follows the activity's lifetime.
		billingHelper.initGooglePlayBillingService();
		
		tabHost = (TabHost) findViewById(R.id.categories_tab_host);
		tabHost.setup();

		// Registered before any tab is added; the TabHost selects its first added tab, so this
		// listener also builds the first screen.
		tabHost.setOnTabChangedListener(this);
		
		categoryList = tabHost.newTabSpec("category_list");		
		categoryList.setIndicator("");
		categoryList.setContent(new TabContent(getApplicationContext()));
		tabHost.addTab(categoryList);

		foundItemsList = tabHost.newTabSpec("find_item");
		foundItemsList.setIndicator("");
		foundItemsList.setContent(new TabContent(getApplicationContext()));
		tabHost.addTab(foundItemsList);

		favouritiesList = tabHost.newTabSpec("favourities_list");		
		favouritiesList.setIndicator("");
		favouritiesList.setContent(new TabContent(getApplicationContext()));
		tabHost.addTab(favouritiesList);
		
		// Only tabs 1 and 2 are styled here as inactive; tab 0 gets its active look from
		// onTabChanged when it is selected.
		try{
			tabHost.getTabWidget().getChildTabViewAt(1).setBackgroundResource(R.drawable.white_header_tab);
		}catch (Exception ex){
			Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
		}
		// Assumes the indicator view's first child is an ImageView; the icon is drawn as its
		// background.
		ViewGroup tabIndicator = (ViewGroup) tabHost.getTabWidget().getChildTabViewAt(1);
		((ImageView) tabIndicator.getChildAt(0)).setBackgroundResource(R.drawable.find2);
		
		try{
			tabHost.getTabWidget().getChildTabViewAt(2).setBackgroundResource(R.drawable.white_header_tab);
		}catch (Exception ex){
			Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
		}
		ViewGroup tabIndicator2 = (ViewGroup) tabHost.getTabWidget().getChildTabViewAt(2);
		((ImageView) tabIndicator2.getChildAt(0)).setBackgroundResource(R.drawable.favourites1);
	}
	
	
	@Override
	protected void onDestroy() {
		billingHelper.unbindFromGooglePlay();
		super.onDestroy();
	}

	public boolean onTouchEvent(MotionEvent event){
		return super.onTouchEvent(event);
	}


	@Override
	public void onTabChanged(String tabId) {
		FragmentManager fm = getSupportFragmentManager();
		CategoryListFragment categoryListFragment = (CategoryListFragment)fm.findFragmentByTag("category_list");
		FindItemPagerFragment findItemFragment = (FindItemPagerFragment) fm.findFragmentByTag("find_item");
		FavouritiesPagerFragment favouritiesPagerFragment = (FavouritiesPagerFragment) fm.findFragmentByTag("favourities_list");

		// All detaches and the one add or attach share this transaction, so the content area
		// switches in a single step at commit.
		FragmentTransaction ft = fm.beginTransaction();
		
		// A fragment is only found here once its tab has been shown; a null result means that
		// tab's fragment was never created.
		if((categoryListFragment) != null) {
			try{
				tabHost.getTabWidget().getChildTabViewAt(0).setBackgroundResource(R.drawable.white_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(0)).getChildAt(0)).setBackgroundResource(R.drawable.list2);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}			
			// Detaching keeps the fragment in the manager under its tag, so a later lookup finds
			// it and attach can show it again without a new instance.
			ft.detach(categoryListFragment);
		}
		
		if((findItemFragment) != null) {
			try{
				tabHost.getTabWidget().getChildTabViewAt(1).setBackgroundResource(R.drawable.white_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(1)).getChildAt(0)).setBackgroundResource(R.drawable.find2);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}			
			ft.detach(findItemFragment);
		}

		if((favouritiesPagerFragment) != null) {
			try{
				tabHost.getTabWidget().getChildTabViewAt(2).setBackgroundResource(R.drawable.white_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(2)).getChildAt(0)).setBackgroundResource(R.drawable.favourites1);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}			
			ft.detach(favouritiesPagerFragment);
		}
		
		// Only the tab whose id matches is shown and highlighted. The same fragment tag is used
		// for creation and for later lookup, which makes the add-or-attach choice work.
		if(tabId.equalsIgnoreCase("category_list")){
			if(categoryListFragment==null){
				ft.add(R.id.realtabcontent, new CategoryListFragment(), "category_list");
			}else{
				ft.attach(categoryListFragment);
			}
			try{
				tabHost.getTabWidget().getChildTabViewAt(0).setBackgroundResource(R.drawable.orange_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(0)).getChildAt(0)).setBackgroundResource(R.drawable.list1);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
		}
		
		if(tabId.equalsIgnoreCase("find_item")){
			if(findItemFragment==null){
				// A fresh search fragment is created only on the first visit; later visits
				// reattach it, which rebuilds its view through onCreateView.
				ft.add(R.id.realtabcontent, new FindItemPagerFragment(), "find_item");
			}else{
				ft.attach(findItemFragment);
			}
			try{
				tabHost.getTabWidget().getChildTabViewAt(1).setBackgroundResource(R.drawable.orange_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(1)).getChildAt(0)).setBackgroundResource(R.drawable.find1);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
		}
		
		// The favourites tab follows the same pattern, with its own icon pair for the active and
		// inactive states.
		if(tabId.equalsIgnoreCase("favourities_list")){
			if(favouritiesPagerFragment==null){
				ft.add(R.id.realtabcontent, new FavouritiesPagerFragment(), "favourities_list");
			}else{
				ft.attach(favouritiesPagerFragment);
			}
			try{
				tabHost.getTabWidget().getChildTabViewAt(2).setBackgroundResource(R.drawable.orange_header_tab);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
			try{
				((ImageView)((ViewGroup)tabHost.getTabWidget().getChildTabViewAt(2)).getChildAt(0)).setBackgroundResource(R.drawable.favourites2);
			}catch (Exception ex){
				Toast.makeText(getApplicationContext(), getString(R.string.exception_occured), Toast.LENGTH_SHORT).show();
			}
		}
		
		// The detaches and the add or attach take effect when this commit is processed,
		// asynchronously after this method returns.
		ft.commit();

	}
}
