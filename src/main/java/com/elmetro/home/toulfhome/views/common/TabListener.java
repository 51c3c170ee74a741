package com.elmetro.home.toulfhome.views.common;

public interface TabListener {

	// tabIndex is 1 to 4 from left to right
	public void onTabSelected(int tabIndex);
	 
}
