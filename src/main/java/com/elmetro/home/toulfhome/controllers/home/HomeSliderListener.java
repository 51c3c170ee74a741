package com.elmetro.home.toulfhome.controllers.home;

import android.content.Intent;

import com.elmetro.home.toulfhome.callbacks.ValueCallback;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.home.SliderModel;

class HomeSliderListener extends ValueCallback {
	final HomeFragment homeFragment;

	HomeSliderListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onValue(int index) {
		// The index comes from the slider view and picks from the current model, which is the same
		// one renderHome used to fill the slider.
		SliderModel slider = homeFragment.homeModel.sliders.get(index);
		// getActivity() is called twice here, so the fragment must still be attached when the tap
		// arrives.
		Intent intent = new Intent(homeFragment.getActivity().getApplicationContext(), BrowserActivity.class);
		intent.putExtra("title", slider.title);
		intent.putExtra("url", slider.url);
		homeFragment.getActivity().startActivity(intent);
	}
}
