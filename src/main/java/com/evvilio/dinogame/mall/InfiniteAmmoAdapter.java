package com.evvilio.dinogame.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valranex.mame.Emulator;
import com.ellatec.megaman.MallActivity;
import com.ellatec.megaman.R;
import com.umeng.a.a_2;

import java.util.List;
import java.util.Map;

public final class InfiniteAmmoAdapter extends BaseAdapter implements ListAdapter {
	private LayoutInflater inflater;
	/**
	 * Static so the click listener and the enable methods see the current list and context.
	 * Building a new adapter replaces them for everyone.
	 */
	static List items;
	static Context context;
	/**
	 * Holds the gold balance taken just before a purchase request.
	 */
	static int coins;

	public InfiniteAmmoAdapter(final Context context, final List items) {
		InfiniteAmmoAdapter.items = items;
		InfiniteAmmoAdapter.context = context;
		inflater = LayoutInflater.from(context);
	}

	public static void setItems(final List items) {
		InfiniteAmmoAdapter.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		InfiniteAmmoViewHolder holder;
		if(view == null) {
			holder = new InfiniteAmmoViewHolder(this);
			view = inflater.inflate(R.layout.mall_infinite_ammo_list, null);
			holder.nameView = (TextView) view.findViewById(R.id.mall_infinite_ammo_name);
			holder.contentView = (TextView) view.findViewById(R.id.mall_infinite_ammo_content);
			holder.goldView = (ImageView) view.findViewById(R.id.mall_infinite_ammo_gold);
			holder.buttonView = (ImageView) view.findViewById(R.id.mall_infinite_ammo_button);
			holder.priceView = (TextView) view.findViewById(R.id.mall_infinite_ammo_price);
			view.setTag(holder);
		} else {
			holder = (InfiniteAmmoViewHolder) view.getTag();
		}

		holder.nameView.setText(((Map)(items.get(position))).get("mall_name_pic").toString());
		holder.contentView.setText(((Map)(items.get(position))).get("mall_content_pic").toString());
		holder.goldView.setImageResource((Integer) (((Map) (items.get(position))).get("mall_gold_pic")));
		holder.priceView.setText(((Map) (items.get(position))).get("mall_price_txt").toString());
		// Only "0" counts as active. Any other state shows the "before" button.
		if(((Map) (items.get(position))).get("mall_state").equals("0")) {
			holder.buttonView.setBackgroundResource(R.drawable.mall_button_props_after);
		} else {
			holder.buttonView.setBackgroundResource(R.drawable.mall_button_props_before);
		}
		// A fresh listener on each bind, so a recycled view acts on its current position.
		holder.buttonView.setOnClickListener(new InfiniteAmmoClickListener(this, position));
		return view;
	}

	/**
	 * Row 0 pairs with cheat slot 10, so the list needs at least one row or this throws. State "0"
	 * shows as active on the next bind.
	 */
	public static void enableInfiniteCarLife() {
		Emulator.setCheatStatus(10, 1);
		((Map) (items.get(0))).remove("mall_state");
		((Map) (items.get(0))).put("mall_state", "0");
		a_2.a(MallActivity.mallContext, "CheatInfinityCarLife");
	}

	/**
	 * Row 1 pairs with cheat slot 31, so the list needs at least two rows.
	 */
	public static void enableInfiniteAmmo() {
		Emulator.setCheatStatus(31, 1);
		((Map) (items.get(1))).remove("mall_state");
		((Map) (items.get(1))).put("mall_state", "0");
		a_2.a(MallActivity.mallContext, "CheatInfinityAmmo");
	}
}
