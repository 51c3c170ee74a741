package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;

/**
 * Image view that loads its picture from an address.
 */
public class AutoImageView extends ImageView {

	public AutoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Goes through VolleyRequestSender's one queue; the bitmap is shown when it arrives.
	 */
	public void setImageWithUrl(String url) {
		// Max width and height of 0 decode without scaling down. One listener gets the bitmap and
		// the other gets the error.
		ImageRequest request = new ImageRequest(url, new AutoImageLoadListener(this, this), 0, 0,
				Bitmap.Config.ARGB_8888, new AutoImageErrorListener(this));
		VolleyRequestSender.getQueue(getContext()).add(request);
	}
}
