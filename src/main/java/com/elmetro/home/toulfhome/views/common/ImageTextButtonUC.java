/*
 * Builds a vertical, centred LinearLayout in code rather than inflating a layout: an icon over a
 * label. Callers fill it afterwards through setText and setImgResource, since the constructor
 * leaves both empty.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.utils.AppUtils;

/**
 * Menu button: an icon over a label.
 */
public class ImageTextButtonUC extends LinearLayout {

	private ImageView imageView;
	private TextView textView;

	public ImageTextButtonUC(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		imageView = new ImageView(context);
		// The icon box is a fixed 30 by 30 dp square, sized through AppUtils.dpToPx, whatever the
		// picture's own size.
		addView(imageView, new LayoutParams(AppUtils.dpToPx(context, 30), AppUtils.dpToPx(context, 30)));

		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(AppUtils.colorDarkGray);
		// The label wraps its text, so the button's width follows the longer of the label and the
		// icon.
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setImgResource(int resId) {
		imageView.setImageResource(resId);
	}
}
