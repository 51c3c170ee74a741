/*
 * Bottom bar of four tappable tabs built entirely in code, each a column with a 30dp icon above a
 * 20dp label. A tap maps the tapped column's tag to an index from 1 to 4 and passes it to
 * setSelectedTab. setSelectedTab repaints every icon and label, tells the listener and records the
 * choice. initViews draws tab 1 highlighted to match selectedTab's starting value of 1.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;

public class TabBar extends LinearLayout  implements View.OnClickListener {
	
	/**
	 * Notified with the new index after each real change of tab; may stay null, in which case
	 * changes are only drawn.
	 */
	public TabListener listener;
	
	private ImageView tab1Icon;
	private ImageView tab2Icon;
	private ImageView tab3Icon;
	private ImageView tab4Icon;
	
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	private TextView tab4Text;

	TextView emptyText = null;
	ImageView emptyIcon = null;
	
	// selectedTab 1 - 1st tab, etc.
	private int selectedTab = 1;
	
	/**
	 * Does nothing when tab equals the current selection, so reselecting a tab neither repaints
	 * nor notifies. Example: at start selectedTab is 1, so setSelectedTab(1) is ignored, while
	 * setSelectedTab(3) highlights tab 3 and calls listener.onTabSelected(3).
	 */
	public void setSelectedTab(int tab) {
		if (selectedTab != tab) {

			/* text colors and icons */
			switch (tab) {
				// Each case colors one label orange and the rest dark gray, and gives only the
				// chosen icon its resource ending in b. A value outside 1 to 4 matches no case, so
				// nothing is repainted, though the listener is still called and the value stored.
				case 1: {
					tab1Text.setTextColor(AppUtils.colorOrange);
					tab2Text.setTextColor(AppUtils.colorDarkGray);
					tab3Text.setTextColor(AppUtils.colorDarkGray);
					tab4Text.setTextColor(AppUtils.colorDarkGray);
					
					tab1Icon.setImageResource(R.drawable.tab1b);
					tab2Icon.setImageResource(R.drawable.tab2);
					tab3Icon.setImageResource(R.drawable.tab3);
					tab4Icon.setImageResource(R.drawable.tab4);
					break;
				}
				case 2: {
					tab1Text.setTextColor(AppUtils.colorDarkGray);
					tab2Text.setTextColor(AppUtils.colorOrange);
					tab3Text.setTextColor(AppUtils.colorDarkGray);
					tab4Text.setTextColor(AppUtils.colorDarkGray);
					
					tab1Icon.setImageResource(R.drawable.tab1);
					tab2Icon.setImageResource(R.drawable.tab2b);
					tab3Icon.setImageResource(R.drawable.tab3);
					tab4Icon.setImageResource(R.drawable.tab4);
					break;
				}
				case 3: {
					tab1Text.setTextColor(AppUtils.colorDarkGray);
					tab2Text.setTextColor(AppUtils.colorDarkGray);
					tab3Text.setTextColor(AppUtils.colorOrange);
					tab4Text.setTextColor(AppUtils.colorDarkGray);
					
					tab1Icon.setImageResource(R.drawable.tab1);
					tab2Icon.setImageResource(R.drawable.tab2);
					tab3Icon.setImageResource(R.drawable.tab3b);
					tab4Icon.setImageResource(R.drawable.tab4);
					break;
				}
				case 4: {
					tab1Text.setTextColor(AppUtils.colorDarkGray);
					tab2Text.setTextColor(AppUtils.colorDarkGray);
					tab3Text.setTextColor(AppUtils.colorDarkGray);
					tab4Text.setTextColor(AppUtils.colorOrange);

					tab1Icon.setImageResource(R.drawable.tab1);
					tab2Icon.setImageResource(R.drawable.tab2);
					tab3Icon.setImageResource(R.drawable.tab3);
					tab4Icon.setImageResource(R.drawable.tab4b);
					break;
				}
			}
			
			if (listener != null) {
				listener.onTabSelected(tab);
			}
			selectedTab = tab;
		}
	}
	
	/**
	 * Code-only constructor; it delegates with null attributes so both paths build the same views.
	 */
	public TabBar(Context context) {
		this(context, null);
	}	
	
	/**
	 * Used when inflated from XML; the tab views are created here, before any setSelectedTab call
	 * can reach the fields it repaints.
	 */
	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews(context);
	}
	
	/**
	 * Builds a vertical root with a divider on top and a horizontal row of four tab columns. It
	 * then copies the icon and label references into the fields setSelectedTab uses.
	 */
	private void initViews(Context context) {		

		ImageView tab1I, tab2I, tab3I, tab4I;
		TextView tab1T, tab2T, tab3T, tab4T;
	
		setOrientation(VERTICAL);
		
		// add divider
		View divider = new View(context);
		// The divider is one pixel high, not one dp, with weight 1 in the vertical root.
		divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1, 1));
		divider.setBackgroundResource(R.color.LineColor);
		addView(divider);
		
		LinearLayout tabBarLayout = new LinearLayout(context);
		tabBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
		tabBarLayout.setOrientation(HORIZONTAL);
		addView(tabBarLayout);
		
		// All four tabs share these four LayoutParams objects, so editing one after setup changes
		// all four. Equal weight 1 on each column splits the row's width evenly.
		LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		// The icon box spans the column width at 30dp high; its CENTER gravity keeps the 30x30dp
		// icon in the middle.
		LinearLayout.LayoutParams tabIContainerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 30), 1);
		LinearLayout.LayoutParams tabIConLayoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(context, 30), AppUtils.dpToPx(context, 30), 1);
		LinearLayout.LayoutParams tabTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 20), 1);

		// (1) home
		LinearLayout tabLayout = new LinearLayout(context);
		tabLayout.setLayoutParams(tabLayoutParams);
		tabLayout.setOrientation(VERTICAL);
		// onClick reads this tag to find the tab index, so it must stay one of tab1 to tab4.
		tabLayout.setTag("tab1");
		// The whole column, icon and label together, is the click target.
		tabLayout.setOnClickListener(this);		
	
		tabBarLayout.addView(tabLayout);
		

		LinearLayout tabIconContainer = new LinearLayout(context);
		tabIconContainer.setLayoutParams(tabIContainerLayoutParams);
		tabIconContainer.setGravity(Gravity.CENTER);		
		tabLayout.addView(tabIconContainer);

		tab1I = new ImageView(context);
		tab1I.setLayoutParams(tabIConLayoutParams);
		tab1I.setImageResource(R.drawable.tab1b);
		tabIconContainer.addView(tab1I);

		tab1T = new TextView(context);
		tab1T.setLayoutParams(tabTextLayoutParams);
		tab1T.setGravity(Gravity.CENTER);
		tab1T.setTextSize(14);
		// Only tab 1's label gets an explicit color here; the other labels keep the TextView
		// default until a tab change sets them to colorDarkGray.
		tab1T.setTextColor(AppUtils.colorOrange);
		tab1T.setText("首页");

		tabLayout.addView(tab1T);
		
		// (2) tab2
		tabLayout = new LinearLayout(context);
		tabLayout.setLayoutParams(tabLayoutParams);
		tabLayout.setOrientation(VERTICAL);
		tabLayout.setTag("tab2");
		tabLayout.setOnClickListener(this);		
		tabBarLayout.addView(tabLayout);

		tabIconContainer = new LinearLayout(context);
		tabIconContainer.setLayoutParams(tabIContainerLayoutParams);
		tabIconContainer.setGravity(Gravity.CENTER);
		tabLayout.addView(tabIconContainer);

		tab2I = new ImageView(context);
		tab2I.setLayoutParams(tabIConLayoutParams);
		tab2I.setImageResource(R.drawable.tab2);
		tabIconContainer.addView(tab2I);

		tab2T = new TextView(context);
		tab2T.setLayoutParams(tabTextLayoutParams);
		tab2T.setGravity(Gravity.CENTER);
		tab2T.setTextSize(14);
		tab2T.setText("投资项目");
		tabLayout.addView(tab2T);

		
		// (3) investor circle
		tabLayout = new LinearLayout(context);
		tabLayout.setLayoutParams(tabLayoutParams);
		tabLayout.setOrientation(VERTICAL);
		tabLayout.setTag("tab3");
		tabLayout.setOnClickListener(this);		
		tabBarLayout.addView(tabLayout);		
		
		tabIconContainer = new LinearLayout(context);
		tabIconContainer.setLayoutParams(tabIContainerLayoutParams);
		tabIconContainer.setGravity(Gravity.CENTER);
		tabLayout.addView(tabIconContainer);

		tab3I = new ImageView(context);
		tab3I.setLayoutParams(tabIConLayoutParams);
		tab3I.setImageResource(R.drawable.tab3);
		tabIconContainer.addView(tab3I);

		tab3T = new TextView(context);
		tab3T.setLayoutParams(tabTextLayoutParams);
		tab3T.setGravity(Gravity.CENTER);
		tab3T.setTextSize(14);
		tab3T.setText("投友圈");
		tabLayout.addView(tab3T);

		
		// (4) my account
		tabLayout = new LinearLayout(context);
		tabLayout.setLayoutParams(tabLayoutParams);
		tabLayout.setOrientation(VERTICAL);
		tabLayout.setTag("tab4");
		tabLayout.setOnClickListener(this);		
		tabBarLayout.addView(tabLayout);		
		
		tabIconContainer = new LinearLayout(context);
		tabIconContainer.setLayoutParams(tabIContainerLayoutParams);
		tabIconContainer.setGravity(Gravity.CENTER);
		tabLayout.addView(tabIconContainer);

		tab4I = new ImageView(context);
		tab4I.setLayoutParams(tabIConLayoutParams);
		tab4I.setImageResource(R.drawable.tab4);
		tabIconContainer.addView(tab4I);

		tab4T = new TextView(context);
		tab4T.setLayoutParams(tabTextLayoutParams);
		tab4T.setGravity(Gravity.CENTER);
		tab4T.setTextSize(14);
		tab4T.setText("我的账户");
		tabLayout.addView(tab4T);
		
		// store the desired components
		tab1Icon = tab1I;
		tab2Icon = tab2I;
		tab3Icon = tab3I;
		tab4Icon = tab4I;
		
		tab1Text = tab1T;
		tab2Text = tab2T;
		tab3Text = tab3T;
		tab4Text = tab4T;
	}
	
	/**
	 * Turns the tapped column's tag into an index from 1 to 4; any other tag string leaves tab at
	 * 1. Example: a tap on the third column carries tag tab3, so setSelectedTab(3) runs.
	 */
	@Override
	public void onClick(View v) {
		int tab = 1;
		switch (v.getTag().toString()) {
			case "tab1": {
				tab = 1;
				break;
			}
			case "tab2": {
				tab = 2;
				break;
			}
			case "tab3": {
				tab = 3;
				break;
			}
			case "tab4": {
				tab = 4;
				break;
			}
		}
		setSelectedTab(tab);
	}
	
}
