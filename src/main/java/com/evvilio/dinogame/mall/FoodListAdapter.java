package com.evvilio.dinogame.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ellatec.megaman.R;

import java.util.List;
import java.util.Map;

/**
 * Shows rows from the dont-kill and gun builders. Each Map needs the "_txt" keys, gold and button
 * picture ids, and mall_select_boolean.
 */
public final class FoodListAdapter extends BaseAdapter implements ListAdapter {

	private LayoutInflater inflater;
	private List items;
	private Context context;

	public FoodListAdapter(final Context context, final List items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the list without notifyDataSetChanged, so the caller must notify before the change
	 * shows.
	 */
	public final void setItems(final List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position itself, not the row Map.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}
	
	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		FoodViewHolder holder;
		
		// Views are recycled. A new view gets its holder tagged once and a reused one takes it
		// back, so every field below must be set on every bind.
		if(view == null) {
			holder = new FoodViewHolder(this);
			view = inflater.inflate(R.layout.mall_food_list, null);
			holder.nameView = (TextView) view.findViewById(R.id.mall_food_name);
			holder.contentView = (TextView) view.findViewById(R.id.mall_food_content);
			holder.goldView = (ImageView) view.findViewById(R.id.mall_food_gold);
			holder.buttonView = (ImageView) view.findViewById(R.id.mall_food_button);
			holder.priceView = (TextView) view.findViewById(R.id.mall_food_price);
			view.setTag(holder);
		} else {
			holder = (FoodViewHolder) view.getTag();
		}

		holder.nameView.setText(((Map) (items.get(position))).get("mall_name_txt").toString());
		holder.contentView.setText(((Map) (items.get(position))).get("mall_content_txt").toString());
		holder.goldView.setImageResource((Integer) (((Map) items.get(position)).get("mall_gold_pic")));
		holder.priceView.setText(((Map) (items.get(position))).get("mall_price_txt").toString());
		// A selected row always shows the "after" button and ignores its stored picture.
		final boolean selected = (Boolean) (((Map) items.get(position)).get("mall_select_boolean"));
		if(selected) {
			holder.buttonView.setImageResource(R.drawable.mall_food_button_after);
		} else {
		    holder.buttonView.setImageResource((Integer) (((Map) items.get(position)).get("mall_button_pic")));
		}
		return view;
	}
}
