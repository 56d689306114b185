/*
 * Handles taps on mall list rows. For the food and weapons tabs, it marks the tapped row as
 * selected in the activity's list of maps and records its index. It then shows that row's prop
 * icon and has the adapter redraw.
 */
package com.ellatec.megaman;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class MallItemClickListener implements AdapterView.OnItemClickListener
{
	final MallActivity activity;
	
	public MallItemClickListener(MallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		int size;
		int i;
		// currentTab picks the list the row belongs to: 1 for food, 2 for weapons. Any other
		// value, such as the invincible tab's 4, returns before the adapter is touched.
		switch (this.activity.currentTab)
		{
		default:
			return;
		case 1:
			size = this.activity.foodList.size();
			i = 0;
			// The clicked row is marked selected and every other row unselected, so at most one
			// row in the list stays selected.
			while (i < size)
			{
				if (i == position)
				{
					this.activity.selectedFoodIndex = i;
					((Map)this.activity.foodList.get(i)).put("mall_select_boolean", Boolean.valueOf(true));
					this.activity.showPropIcon(this.activity.selectedFoodIndex);
				}
				else
				{
					((Map)this.activity.foodList.get(i)).put("mall_select_boolean", Boolean.valueOf(false));
				}
				i++;
			}
			break;
		case 2:
			size = this.activity.weaponsList.size();
			i = 0;
			while (i < size)
			{
				if (i == position)
				{
					this.activity.selectedWeaponIndex = i;
					((Map)this.activity.weaponsList.get(i)).put("mall_select_boolean", Boolean.valueOf(true));
					this.activity.showPropIcon(this.activity.selectedWeaponIndex);
				}
				else
				{
					((Map)this.activity.weaponsList.get(i)).put("mall_select_boolean", Boolean.valueOf(false));
				}
				i++;
			}
			// The props button image follows the tapped weapon's mall_state: "0" gives the after
			// image and "1" the before image. Any other value leaves the button as it was.
			String state = ((Map)this.activity.weaponsList.get(position)).get("mall_state").toString();
			if (state.equals("0"))
			{
				this.activity.propsButton.setBackgroundResource(R.drawable.mall_button_props_after);
			}
			else if (state.equals("1"))
			{
				this.activity.propsButton.setBackgroundResource(R.drawable.mall_button_props_before);
			}
			break;
		}
		// Invalidating makes the list rebuild every row, so the new mall_select_boolean flags
		// show.
		this.activity.listAdapter.notifyDataSetInvalidated();
	}
}
