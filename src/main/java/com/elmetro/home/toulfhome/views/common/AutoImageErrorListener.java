/*
 * Volley error callback for image loads that only logs the error's text at verbose level under a
 * fixed tag; it changes no view.
 */
package com.elmetro.home.toulfhome.views.common;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class AutoImageErrorListener implements ErrorListener {
	
	final AutoImageView imageView;

	AutoImageErrorListener(AutoImageView image) {
		imageView = image;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.v("AutoImageView Error", error.toString());
	}
}
