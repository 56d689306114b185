package com.evvilio.dinogame.mall;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one food row's child views so findViewById runs once per view.
 */
final class FoodViewHolder {
	final FoodListAdapter adapter;
	TextView nameView;
	TextView contentView;
	ImageView goldView;
	TextView priceView;
	ImageView buttonView;
	
	FoodViewHolder(FoodListAdapter adapter) {
		this.adapter = adapter;
	}
}
