package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Home menu button; the same icon over a label as the account menu's.
 */
public class ImageTextButtonHome extends ImageTextButtonUC {

	/**
	 * Adds nothing to ImageTextButtonUC; the separate type lets layouts name it.
	 */
	public ImageTextButtonHome(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
