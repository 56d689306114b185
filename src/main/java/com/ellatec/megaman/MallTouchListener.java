/*
 * Touch handler for the mall screen's buttons. On touch down, the food, weapons and invincible
 * buttons act as tabs. The pressed tab gets the after image and the others the before image,
 * currentTab becomes 1, 2 or 4, and the list view gets the matching adapter and items. The back
 * button stores the three lists in MojoyMameActivity's static fields, clears GameState.inMall and
 * closes the mall. The recharge button only changes its image on down, then restores it and opens
 * ChargeActivity on up.
 */
package com.ellatec.megaman;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valranex.mame.state.GameState;
import com.evvilio.dinogame.mall.InfiniteAmmoAdapter;

public final class MallTouchListener implements View.OnTouchListener
{
	final MallActivity activity;

	public MallTouchListener(MallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			switch (view.getId())
			{
			case R.id.mall_button_rechargeable:
				this.activity.rechargeableButton.setBackgroundResource(R.drawable.recharg_button_after);
				// Returning true on down keeps the rest of this gesture, including the up event
				// that opens the charge screen, coming to this listener.
				return true;
			case R.id.mall_button_weapons:
				this.activity.weaponsButton.setBackgroundResource(R.drawable.mall_button_after);
				this.activity.foodButton.setBackgroundResource(R.drawable.mall_button_before);
				this.activity.invincibleButton.setBackgroundResource(R.drawable.mall_button_before);
				// currentTab is what MallItemClickListener reads to decide which list a tapped row
				// belongs to.
				this.activity.currentTab = 2;
				this.activity.listAdapter.setItems(this.activity.weaponsList);
				this.activity.listView.setAdapter(this.activity.listAdapter);
				this.activity.weaponsButton.setVisibility(View.GONE);
				this.activity.titleText.setText("\u4f60\u53ef\u4ee5\u8d2d\u4e70\u4e00\u6b3e\u6b66\u5668\u88c5\u5907,\u6bcf\u4e00\u4e2a\u6876\u88ab\u51fb\u7834\u540e,\u90fd\u4f1a\u6389\u843d\u8fd9\u4ef6\u6b66\u5668");
				this.activity.detailLayout.setVisibility(View.GONE);
				// updateSelection gets the same list that was just loaded into the adapter, as the
				// food tab does below. The invincible tab skips this call.
				this.activity.updateSelection(this.activity.weaponsList);
				return true;
			case R.id.mall_button_invincible:
				this.activity.invincibleButton.setBackgroundResource(R.drawable.mall_button_after);
				this.activity.weaponsButton.setBackgroundResource(R.drawable.mall_button_before);
				this.activity.foodButton.setBackgroundResource(R.drawable.mall_button_before);
				// Tab 4 has no branch in MallItemClickListener, so tapping rows on this tab
				// changes no selection there.
				this.activity.currentTab = 4;
				// The invincible tab uses the shared static propAdapter, whose items are static too.
				InfiniteAmmoAdapter.setItems(this.activity.invincibleList);
				this.activity.listView.setAdapter(MallActivity.propAdapter);
				this.activity.detailLayout.setVisibility(View.GONE);
				this.activity.titleText.setText("");
				return true;
			case R.id.mall_button_food:
				this.activity.foodButton.setBackgroundResource(R.drawable.mall_button_after);
				this.activity.weaponsButton.setBackgroundResource(R.drawable.mall_button_before);
				this.activity.invincibleButton.setBackgroundResource(R.drawable.mall_button_before);
				this.activity.currentTab = 1;
				this.activity.listAdapter.setItems(this.activity.foodList);
				this.activity.listView.setAdapter(this.activity.listAdapter);
				this.activity.detailLayout.setVisibility(View.GONE);
				this.activity.updateSelection(this.activity.foodList);
				return true;
			case R.id.mainmall_back:
				MojoyMameActivity.mallPackList = this.activity.weaponsList;
				MojoyMameActivity.mallCoinList = this.activity.foodList;
				MojoyMameActivity.mallGoodsList = this.activity.invincibleList;
				GameState.inMall = false;
				this.activity.finish();
				return true;
			default:
				return false;
			}
		// Only the recharge button acts on up, and it returns false. Every other view also returns
		// false on up.
		case MotionEvent.ACTION_UP:
			switch (view.getId())
			{
			case R.id.mall_button_rechargeable:
				this.activity.rechargeableButton.setBackgroundResource(R.drawable.recharg_button_before);
				Intent intent = new Intent();
				intent.setClass(this.activity, ChargeActivity.class);
				this.activity.startActivity(intent);
				return false;
			default:
				return false;
			}
		default:
			break;
		}
		return false;
	}
}
