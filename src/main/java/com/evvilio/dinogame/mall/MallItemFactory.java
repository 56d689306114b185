package com.evvilio.dinogame.mall;

import android.content.Context;

import com.ellatec.megaman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MallItemFactory {
	/**
	 * Used only to resolve string resources when rows are built.
	 */
	private Context context;

	private int[] dontKillNameRes = new int[] {
	    R.string.dont_kill_txt
	};

	private int[] dontKillContentRes = new int[] {
	    R.string.dont_kill_content_txt
	};

	private int[] dontKillPriceRes = new int[] {
			R.string.dont_kill_goldnum_txt
	};

	private int[] gunNameRes = new int[] {
		R.string.guns_name_txt
	};

	private int[] gunContentRes = new int[] {
			R.string.guns_content_txt
	};

	private int[] gunPriceRes = new int[] {
			R.string.guns_goldnum_txt
	};

	/**
	 * The combo arrays pair by index. Entry i of name, content and price make one row, so their
	 * lengths must match or building throws.
	 */
	private int[] comboNameRes = new int[] {
			R.string.dont_kill_txt,
			R.string.guns_name_txt			
	};

	private int[] comboContentRes = new int[] {
			R.string.dont_kill_content_txt,
			R.string.guns_content_txt
	};

	private int[] comboPriceRes = new int[] {
			R.string.dont_kill_goldnum_txt,
			R.string.guns_goldnum_txt
	};

	public MallItemFactory(final Context context) {
		this.context = context;
	}
	
	/**
	 * Combo rows store name and content under the "_pic" keys that InfiniteAmmoAdapter reads.
	 * FoodListAdapter reads "_txt" keys, so the two row shapes can't be swapped.
	 */
	public final List buildComboItems() {
		List items = new ArrayList();

		for(int i = 0; i < comboNameRes.length; i++) {
			Map listItem = new HashMap();
			listItem.put("mall_name_pic", context.getResources().getText(comboNameRes[i]));
			listItem.put("mall_content_pic", context.getResources().getText(comboContentRes[i]));
			listItem.put("mall_gold_pic", R.drawable.mall_food_gold);
			listItem.put("mall_price_txt", context.getResources().getText(comboPriceRes[i]));
			// "1" marks the row inactive. The ammo adapter treats every value except "0" as
			// inactive.
			listItem.put("mall_state", "1");
			listItem.put("mall_button_pic", R.drawable.mall_button_props_before);
			items.add(listItem);			
		}

		return items;
	}

	 public final List buildDontKillItems() {
		 List items = new ArrayList();

		 // Runs exactly once, giving a single-row list.
		 for(int i = 0; i <= 0; i++) {
			 Map listItem = new HashMap();
			 listItem.put("mall_name_txt", context.getResources().getText(dontKillNameRes[0]));
			 listItem.put("mall_content_txt", context.getResources().getText(dontKillContentRes[0]));
			 listItem.put("mall_gold_pic", R.drawable.mall_food_gold);
			 listItem.put("mall_price_txt", context.getResources().getText(dontKillPriceRes[0]));
			 listItem.put("mall_button_pic", R.drawable.mall_food_button_before);
			 listItem.put("mall_state", "1");
			 // FoodListAdapter unboxes this as a Boolean, so a row without it makes getView throw.
			 listItem.put("mall_select_boolean", false);
			 items.add(listItem);
		 }

		 return items;	 
	 }

	 public final List buildGunItems() {
		 List items = new ArrayList();

		 for(int i = 0; i <= 0; i++) {
			 Map listItem = new HashMap();
			 listItem.put("mall_name_txt", context.getResources().getText(gunNameRes[0]));
			 listItem.put("mall_content_txt", context.getResources().getText(gunContentRes[0]));
			 listItem.put("mall_gold_pic", R.drawable.mall_food_gold);
			 listItem.put("mall_price_txt", context.getResources().getText(gunPriceRes[0]));
			 listItem.put("mall_button_pic", R.drawable.mall_food_button_before);
			 listItem.put("mall_state", "1");
			 listItem.put("mall_select_boolean", false);
			 items.add(listItem);
		 }

		 return items;	 
	 }
}
