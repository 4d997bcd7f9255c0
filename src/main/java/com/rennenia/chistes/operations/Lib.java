package com.rennenia.chistes.operations;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Lib {
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Stores the screen size in pixels on this instance, and fitView scales against it, so call
	 * this first on the same Lib. The width and height arguments are not read.
	 */
	public int [] getDisplaySize(Activity activity,int width,int height) {
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		this.screenWidth = displaymetrics.widthPixels;
		this.screenHeight = displaymetrics.heightPixels;
		Log.d("SLEEP_SHEEP","width: " + screenWidth);
		Log.d("SLEEP_SHEEP","height: " + screenHeight);
		int [] screenSizeWH = {screenWidth,screenHeight};
		return screenSizeWH;
	}
	
	/**
	 * Sizes the view to the bounds of the given drawable resource, scaled to the screen width.
	 * 
	 * @param fullWidth - if true the width fills the whole screen, else it is the given percentage of the screen width
	 * @param customPTG - if true the calculated size is always applied
	 * @param widthOnly - if true, the height is not scaled
	 * @return the calculated width
	 */
	
	public int fitView(Resources res,View view,double ptg,int id,boolean fullWidth,boolean customPTG,boolean widthOnly) {


		int calculatedHeight = 0;
		int calculatedWidth = 0;

		ViewGroup.LayoutParams params = view.getLayoutParams();
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;

		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
		// allocated.
		BitmapFactory.decodeResource(res, id, opt);
		calculatedWidth = opt.outWidth;
		calculatedHeight = opt.outHeight;

		// Example: screen 720 px, ptg 0.5, drawable 360x200 gives scale 1.0, so the height stays
		// 200.
		double scale = screenWidth*ptg/calculatedWidth;
		// With widthOnly the drawable's own height is kept unscaled.
		if(!widthOnly) {
			calculatedHeight = (int)(calculatedHeight*scale);
		}
		if(fullWidth){
			calculatedWidth = screenWidth;
		}
		else{
			calculatedWidth = (int)(screenWidth*ptg);
		}
		
		
		// A drawable no wider than the target keeps its natural size unless customPTG forces the
		// calculated one, so small images are not enlarged.
		if(opt.outWidth<=calculatedWidth && customPTG==false){
			params.height = opt.outHeight;
			params.width = opt.outWidth;
			view.setLayoutParams(params);			
		}
		else{
			params.height = calculatedHeight;
			params.width = calculatedWidth;
			view.setLayoutParams(params);
		}
		
		// Returns the target width even when the natural size was applied.
		return calculatedWidth;
	}
	
	/**
	 * Passing -1 leaves that margin as it is. The view's parent must be a RelativeLayout, or the
	 * cast throws ClassCastException.
	 */
	public void addMargins(View view,int left,int top,int right,int bottom) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                view.getLayoutParams();
		
        if(bottom!=-1)
        layoutParams.bottomMargin = bottom;
        
        if(top!=-1)
        layoutParams.topMargin = top;
        
        if(left!=-1)
        layoutParams.leftMargin = left;
        
        if(right!=-1)
        layoutParams.rightMargin = right;
        
        view.setLayoutParams(layoutParams);
        
	}
}
