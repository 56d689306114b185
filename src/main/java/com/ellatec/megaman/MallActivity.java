/*
 * Mall screen whose item lists are shared with MojoyMameActivity statics. Each row is a Map
 * carrying "mall_select_boolean" (the selected row) and "mall_state" ("0" means active). The props
 * button toggles the selected food or weapon: turning it on charges through MallCheats.buy* and
 * applies the cheat with flag 1, and turning it off applies flag 0. At most one row per list is
 * left active. Back writes the lists back and clears GameState.inMall. The activity and
 * propAdapter are published statically so MainActivity's billing callbacks can reach them.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valranex.mame.state.GameState;
import com.evvilio.dinogame.mall.FoodListAdapter;
import com.evvilio.dinogame.mall.InfiniteAmmoAdapter;
import com.evvilio.dinogame.mall.MallCheats;
import com.evvilio.dinogame.mall.MallItemFactory;
import com.umeng.a.a_2;

import java.util.List;
import java.util.Map;

/**
 * @category 卖场最上层页面
 */
public class MallActivity extends Activity implements View.OnClickListener {

	public static TextView goldText;
	ImageView foodButton, weaponsButton, invincibleButton, rechargeableButton, propsButton;
	/**
	 * Set true in onCreate; nothing in this class sets it back.
	 */
	public static boolean active;
	public static Context mallContext;
	TextView titleText;
	private ImageView propsIcon, backButton;
	/**
	 * Chooses which list onClick and showPropIcon act on; this class only ever sets it to foodTab.
	 */
	int currentTab;
	List foodList, invincibleList, weaponsList;
	ListView listView;
	RelativeLayout detailLayout;
	/**
	 * Tab codes compared in the switches on currentTab.
	 */
	final private int foodTab = 1, weaponsTab = 2, invincibleTab = 4;// 无敌
	private LinearLayout listLayout;
	/**
	 * Row indices of the selected food and weapon, written by updateSelection. A value of -1
	 * matches no row in onClick's loop, so the props button then changes nothing but the other
	 * rows' states.
	 */
	int selectedFoodIndex = -1, selectedWeaponIndex = 1;
	FoodListAdapter listAdapter = null;
	/**
	 * Static so MainActivity.onCheatSelected can enable features on it and refresh it; it is null
	 * until onCreate runs.
	 */
	static InfiniteAmmoAdapter propAdapter = null;
	private MallItemFactory itemFactory;
	private int goldNum;
	private int[] dontKillTitles = new int[] { R.string.dont_kill_txt, };
	private int[] dontKillContents = new int[] { R.string.dont_kill_content_txt };
	private int[] dontKillGold = new int[] { R.string.dont_kill_goldnum_txt };
	/**
	 * Parallel arrays: entry i of the names, contents and gold arrays describes the same weapon.
	 */
	private int[] weaponNames = new int[] { R.string.mall_weapons0_name_text, R.string.mall_weapons1_name_text, R.string.mall_weapons2_name_text, R.string.mall_weapons3_name_text, R.string.mall_weapons4_name_text, R.string.mall_weapons5_name_text };
	private int[] weaponContents = new int[] { R.string.mall_weapons_content0_txt, R.string.mall_weapons_content1_txt, R.string.mall_weapons_content2_txt, R.string.mall_weapons_content3_txt, R.string.mall_weapons_content4_txt, R.string.mall_weapons_content5_txt };
	private int[] weaponGold = new int[] { R.string.mall_weapons_goldnum0_txt, R.string.mall_weapons_goldnum1_txt, R.string.mall_weapons_goldnum2_txt, R.string.mall_weapons_goldnum3_txt, R.string.mall_weapons_goldnum4_txt, R.string.mall_weapons_goldnum5_txt };
	private int[] invincibleNames = new int[] { R.string.mall_invincible_name0_txt, R.string.mall_invincible_name1_txt };
	private int[] invincibleContents = new int[] { R.string.mall_invincible_content0_txt, R.string.mall_invincible_content1_txt };
	private int[] invincibleGold = new int[] { R.string.mall_invincible_goldnum0_txt, R.string.mall_invincible_goldnum1_txt };

	/**
	 * Both buttons get listeners bound to this activity; the context argument picks the window the
	 * dialog opens on.
	 */
	private void showConfirmDialog(String title, String message, String positive, String negative, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setMessage(message);
		builder.setPositiveButton(positive, new MallChargeClickListener(this));
		builder.setNegativeButton(negative, new MallCancelClickListener(this));
		builder.show();
	}

	/**
	 * Finds the first row whose "mall_select_boolean" is true, so that value must be a non-null
	 * Boolean in every row it reaches. For rows [false, true], index 1 is stored and the props
	 * button shows "after" if that row's "mall_state" is "0", otherwise "before". With no selected
	 * row, the button background is cleared and showPropIcon(-1) clears the icon.
	 */
	void updateSelection(List listData) {
		int size = listData.size(), i, newSelected = -1;
		for (i = 0; i < size; i++) {
			Object obj = ((Map) listData.get(i)).get("mall_select_boolean");
			if (!(Boolean) obj) {
				continue;
			}
			newSelected = i;
			// List.equals compares contents, so the food index is written only when listData holds
			// the same rows as foodList.
			if (listData.equals(foodList)) {
				selectedFoodIndex = i;
			} else {
				selectedWeaponIndex = i;
			}
			if (((Map) listData.get(i)).get("mall_state").toString().equals("0")) {
				propsButton.setBackgroundResource(R.drawable.mall_button_props_after);
			} else {
				propsButton.setBackgroundResource(R.drawable.mall_button_props_before);
			}
			break;
		}
		// i equals size only when the loop ended without break, meaning no row was selected.
		if (i == size) {
			propsButton.setBackgroundDrawable(null);
		}
		showPropIcon(newSelected);
	}

	/**
	 * The image depends on both currentTab and index. Any index without a case clears the icon,
	 * while the invincible tab has no case, so the icon is left as it was.
	 */
	public final void showPropIcon(final int index) {
		switch (currentTab) {
		case foodTab:
			switch (index) {
			case 0:
				propsIcon.setBackgroundResource(R.drawable.food_barbecue);
				break;
			case 1:
				propsIcon.setBackgroundResource(R.drawable.food_steak);
				break;
			case 2:
				propsIcon.setBackgroundResource(R.drawable.food_lobster);
				break;
			case 3:
				propsIcon.setBackgroundResource(R.drawable.food_ice_cream);
				break;
			case 4:
				propsIcon.setBackgroundResource(R.drawable.food_doughnuts);
				break;
			default:
				propsIcon.setBackgroundDrawable(null);
				break;
			}
			break;
		case weaponsTab:
			switch (index) {
			case 0:
				propsIcon.setBackgroundResource(R.drawable.weapons_pistol);
				break;
			case 1:
				propsIcon.setBackgroundResource(R.drawable.weapons_submachine_gun);
				break;
			case 2:
				propsIcon.setBackgroundResource(R.drawable.weapons_rifle);
				break;
			case 3:
				propsIcon.setBackgroundResource(R.drawable.weapons_shotgun);
				break;
			case 4:
				propsIcon.setBackgroundResource(R.drawable.weapons_rocket_launcher);
				break;
			case 5:
				propsIcon.setBackgroundResource(R.drawable.weapons_grenades);
				break;
			default:
				propsIcon.setBackgroundDrawable(null);
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks from the other views registered with this listener are ignored here.
		if (view.getId() == R.id.mall_props_button) {
			switch (currentTab) {
			case foodTab:
				int size = foodList.size();
				// A single pass toggles the selected row and forces every other row to "1", so at
				// most one food stays active.
				for (int i = 0; i < size; i++) {
					if (i == selectedFoodIndex) {
						if (((Map) foodList.get(i)).get("mall_state").toString().equals("0")) {
							System.out.println("===食物关闭");
							propsButton.setBackgroundResource(R.drawable.mall_button_props_before);
							((Map) foodList.get(i)).remove("mall_state");
							((Map) foodList.get(i)).put("mall_state", "1");
							MallCheats.applyFoodCheat(selectedFoodIndex, 0, this);
						} else {
							// If the purchase fails, the dialog opens and break leaves the loop.
							// Rows before the selected one have already been reset, while rows
							// after it keep their old state.
							if (!MallCheats.buyFood(selectedFoodIndex)) {
								showConfirmDialog("提示", "金币不足!请冲值", "确定", "取消", this);
								break;
							}
							// The cheat is applied before the row is marked active.
							MallCheats.applyFoodCheat(selectedFoodIndex, 1, this);
							propsButton.setBackgroundResource(R.drawable.mall_button_props_after);
							((Map) foodList.get(i)).remove("mall_state");
							((Map) foodList.get(i)).put("mall_state", "0");
						}
					} else {
						((Map) foodList.get(i)).remove("mall_state");
						((Map) foodList.get(i)).put("mall_state", "1");
					}
				}
				break;
			case weaponsTab:
				System.out.println("===成功");
				// Same toggle as the food tab, using buyGun, applyGunCheat and
				// selectedWeaponIndex.
				size = weaponsList.size();
				for (int i = 0; i < size; i++) {
					if (i == selectedWeaponIndex) {
						if (((Map) weaponsList.get(i)).get("mall_state").toString().equals("0")) {
							System.out.println("===武器关闭");
							propsButton.setBackgroundResource(R.drawable.mall_button_props_before);
							((Map) weaponsList.get(i)).remove("mall_state");
							((Map) weaponsList.get(i)).put("mall_state", "1");
							MallCheats.applyGunCheat(selectedWeaponIndex, 0, this);
						} else {
							if (!MallCheats.buyGun(selectedWeaponIndex)) {
								showConfirmDialog("提示", "金币不足!请冲值", "确定", "取消", this);
								break;
							}
							MallCheats.applyGunCheat(selectedWeaponIndex, 1, this);
							propsButton.setBackgroundResource(R.drawable.mall_button_props_after);
							((Map) weaponsList.get(i)).remove("mall_state");
							((Map) weaponsList.get(i)).put("mall_state", "0");
							System.out.println("===武器开启");
						}
					} else {
						((Map) weaponsList.get(i)).remove("mall_state");
						((Map) weaponsList.get(i)).put("mall_state", "1");
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);
		mallContext = this;
		active = true;
		goldText = (TextView) findViewById(R.id.mall_gold_txt);
		// The gold text, title and tab buttons are hidden, but their content is still set below.
		goldText.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.mainmall_back);
		backButton.setOnTouchListener(new MallTouchListener(this));
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.mall_title);
		titleText.setVisibility(View.GONE);
		foodButton = (ImageView) findViewById(R.id.mall_button_food);
		foodButton.setVisibility(View.GONE);
		weaponsButton = (ImageView) findViewById(R.id.mall_button_weapons);
		weaponsButton.setVisibility(View.GONE);
		invincibleButton = (ImageView) findViewById(R.id.mall_button_invincible);
		invincibleButton.setVisibility(View.GONE);
		rechargeableButton = (ImageView) findViewById(R.id.mall_button_rechargeable);
		rechargeableButton.setVisibility(View.GONE);
		propsIcon = (ImageView) findViewById(R.id.mall_props_icon);
		propsButton = (ImageView) findViewById(R.id.mall_props_button);

		// One listener is shared by these buttons; the back button got its own instance earlier.
		MallTouchListener listener = new MallTouchListener(this);
		foodButton.setOnTouchListener(listener);
		weaponsButton.setOnTouchListener(listener);
		invincibleButton.setOnTouchListener(listener);
		rechargeableButton.setOnTouchListener(listener);
		propsButton.setOnTouchListener(listener);

		propsButton.setOnClickListener(this);
		rechargeableButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.mall_list);
		// Starting on the food tab makes the props button and icon act on foodList.
		currentTab = foodTab;
		titleText.setText("你可以在此购买一种食物,每一个敌人被打败后,都会掉落这类食物");
		itemFactory = new MallItemFactory(this);
		goldNum = MainActivity.getGoldNum();
		goldText.setText("金币:" + goldNum);
		detailLayout = (RelativeLayout) findViewById(R.id.detail_linear);
		detailLayout.setVisibility(View.GONE);
		listLayout = (LinearLayout) findViewById(R.id.mall_linearlayout);
		listView.setOnItemClickListener(new MallItemClickListener(this));

		// These are the same list objects held by MojoyMameActivity, so row edits made in onClick
		// are visible there at once.
		foodList = MojoyMameActivity.mallCoinList;
		listAdapter = new FoodListAdapter(this, foodList);
		listView.setAdapter(listAdapter);
		weaponsList = MojoyMameActivity.mallPackList;
		invincibleList = MojoyMameActivity.mallGoodsList;
		propAdapter = new InfiniteAmmoAdapter(this, invincibleList);
		// This second setAdapter replaces the first, so the list shows invincibleList through
		// propAdapter.
		listView.setAdapter(propAdapter);

		// Sets selectedFoodIndex, the props button and the icon from the food list's current
		// selection.
		updateSelection(foodList);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back is consumed: it restores the shared lists, clears GameState.inMall and
		// finishes. Other keys return false so the default handling runs.
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MojoyMameActivity.mallPackList = weaponsList;
			MojoyMameActivity.mallCoinList = foodList;
			MojoyMameActivity.mallGoodsList = invincibleList;

			GameState.inMall = false;

			finish();
			consumed = true;
		}
		return consumed;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
