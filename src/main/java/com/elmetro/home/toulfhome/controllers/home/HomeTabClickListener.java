/*
 * Switches the main screen to tab 2 when the home tab button is tapped; the hosting activity must
 * be a MainActivity for the cast to hold.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.view.View;

import com.elmetro.home.toulfhome.MainActivity;

class HomeTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HomeTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		MainActivity activity = (MainActivity)fragment.getActivity();
		activity.selectTab(2);
	}
}
