package com.evvilio.dinogame.mall;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one ammo row's child views for reuse across binds.
 */
final class InfiniteAmmoViewHolder {
	final InfiniteAmmoAdapter adapter;
	TextView nameView;
	TextView contentView;
	ImageView goldView;
	ImageView buttonView;
	TextView priceView;
	
	InfiniteAmmoViewHolder(InfiniteAmmoAdapter adapter) {
		this.adapter = adapter;
	}
}
