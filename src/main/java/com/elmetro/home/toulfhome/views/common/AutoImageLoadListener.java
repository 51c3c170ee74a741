/*
 * Volley success callback for image loads: onResponse hands the bitmap to showBitmap, which sets
 * it on imageView, the second constructor argument.
 */
package com.elmetro.home.toulfhome.views.common;

import android.graphics.Bitmap;

import com.android.volley.Response.Listener;

class AutoImageLoadListener implements Listener<Bitmap> {
	final AutoImageView primaryView;
	final AutoImageView imageView;

	AutoImageLoadListener(AutoImageView primary, AutoImageView image) {
		primaryView = primary;
		imageView = image;
	}
	
	/**
	 * Public, so a caller can also show a bitmap without going through a network response.
	 */
	public void showBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onResponse(Bitmap response) {
		showBitmap(response);	
	}
	
}
