/*
 * Drives the horizontal menu bar: each GnbMenuItem becomes one row showing its name. The selected
 * row gets a red label and a visible bar, and the other rows get a label coloured by the current
 * theme. The theme string ("white" or "black") is shared state read during binding by the colour
 * and badge methods, and setTheme redraws every row through notifyDataSetChanged. Badges come from
 * flags in the item's connect URL: "new_YN=Y" shows an icon in the image view, and failing that
 * "adult_YN=Y" puts an icon at the end of the text. Taps report the row's adapter position to the
 * registered MenuSelectListener.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.gnbmenu.callback.MenuSelectListener;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbMenuItem;

import java.util.ArrayList;

public class GnbMenuRecyclerAdapter extends RecyclerView.Adapter
{
	/**
	 * Held by reference as passed in; a null list is treated by getItemCount as zero rows.
	 */
	private ArrayList<GnbMenuItem> menuItems;
	private MenuSelectListener clickListener;
	/**
	 * Records the theme last applied by useBlackTheme or updateThemeByOffset, so that
	 * updateThemeByOffset can skip a redraw when nothing changed; binding reads theme, not this
	 * field.
	 */
	private String lastTheme = "white";
	private String theme = lastTheme;
	/**
	 * -1 means no row is selected, since no adapter position equals it.
	 */
	private int selectedIndex = -1;

	public GnbMenuRecyclerAdapter(ArrayList<GnbMenuItem> items)
	{
		menuItems = items;
	}

	public void setMenuItems(ArrayList<GnbMenuItem> items)
	{
		// A null or empty list is ignored and the current items stay; nothing here notifies the
		// adapter, so rows change only when they are next rebound.
		if (items != null && items.size() > 0)
		{
			menuItems = items;
		}
	}

	@Override
	public int getItemCount()
	{
		if (menuItems == null || menuItems.size() == 0)
		{
			return 0;
		} else
		{
			return menuItems.size();
		}
	}

	public void setOnMenuClickListener(MenuSelectListener listener)
	{
		clickListener = listener;
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Only stores the index; rows show the new selection when they are next bound.
	 */
	public void setSelectedIndex(int index)
	{
		selectedIndex = index;
	}

	public void setTheme(String theme)
	{
		this.theme = theme;
		// Rebinds every row so label colours and badge icons pick up the new theme.
		notifyDataSetChanged();
	}

	public void useBlackTheme()
	{
		lastTheme = "black";
		setTheme(lastTheme);
	}

	// Switches to the black theme once the offset passes 0.95, otherwise back to white
	public void updateThemeByOffset(final float positionOffset)
	{
		// Example: an offset of 0.96 while lastTheme is "white" switches to black and redraws; a
		// following 0.97 returns early, so repeated scroll callbacks redraw only when the side of
		// 0.95 changes.
		if (positionOffset > 0.95f)
		{
			if (lastTheme == "black")
			{
				return;
			} else
			{
				lastTheme = "black";
				setTheme(lastTheme);
			}
		} else
		{
			if (lastTheme == "white")
			{
				return;
			} else
			{
				lastTheme = "white";
				setTheme(lastTheme);
			}
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		View v = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.gnb_horizontal_menu, viewGroup, false);
		return new ItemHolder(v);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
	{
		ItemHolder itemHolder = (ItemHolder) viewHolder;

		GnbMenuItem item = menuItems.get(position);
		// Holders are recycled, so both branches reset the bar's visibility and the label colour
		// on every bind.
		if (selectedIndex == position)
		{
			itemHolder.gnbMenuItemTxt.setTextColor(Color.parseColor("#e70e0e"));
			itemHolder.gnbMenuItemBar.setVisibility(View.VISIBLE);
		} else {
			itemHolder.gnbMenuItemBar.setVisibility(View.GONE);
			applyTextColor(itemHolder);
		}
		itemHolder.gnbMenuItemTxt.setText(item.getMenuName());
		// Badges run after the colour is set because the icon they pick depends on the theme.
		applyBadges(itemHolder, item);
	}

	private void applyTextColor(ItemHolder itemHolder)
	{
		// For any theme other than "white" or "black" the label keeps whatever colour the holder
		// had before.
		switch (theme)
		{
			case "white":
			{
				itemHolder.gnbMenuItemTxt.setTextColor(Color.parseColor("#ffffff"));
				break;
			}
			case "black":
			{
				itemHolder.gnbMenuItemTxt.setTextColor(Color.parseColor("#333333"));
				break;
			}
			default:
			{
				break;
			}
		}

	}

	private void applyBadges(ItemHolder itemHolder, GnbMenuItem item)
	{
		// The row's image and text drawable are cleared first, so a row with no connect URL shows no badge.
		if (itemHolder == null || item == null)
		{
			return;
		}
		itemHolder.gnbMenuItemImg.setVisibility(View.GONE);
		itemHolder.gnbMenuItemTxt
				.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		if (TextUtils.isEmpty(item.getConnectUrl()))
		{
			return;
		}


		// Flags are matched as substrings anywhere in the URL; when both are present only the new
		// badge is applied.
		if (item.getConnectUrl().contains("new_YN=Y"))
		{
			applyNewBadge(itemHolder, item);
		} else if (item.getConnectUrl().contains("adult_YN=Y"))
		{
			applyAdultIcon(itemHolder, item);
		}
	}

	private void applyAdultIcon(ItemHolder itemHolder, GnbMenuItem item)
	{
		if (itemHolder == null || item == null)
		{
			return;
		}
		if (item.getConnectUrl().contains("adult_YN=Y"))
		{
			// The white theme gets the white icon and the black theme the red one; the text colour
			// is consulted only when the theme is neither.
			if (theme.equalsIgnoreCase("white"))
			{
				itemHolder.gnbMenuItemTxt
						.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gnb_adult_icon_white, 0);
			} else if (theme.equalsIgnoreCase("black"))
			{
				itemHolder.gnbMenuItemTxt
						.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gnb_adult_icon_red, 0);
			} else if (itemHolder.gnbMenuItemTxt.getTextColors()
					.equals(Color.parseColor("#e70e0e")) && item.getConnectUrl().contains("adult_YN=Y"))
			{
				itemHolder.gnbMenuItemTxt
						.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gnb_adult_icon_red, 0);
			}
		} else
		{
			itemHolder.gnbMenuItemTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	private void applyNewBadge(ItemHolder itemHolder, GnbMenuItem gnbMenuItem)
	{
		if (itemHolder == null || gnbMenuItem == null)
		{
			return;
		}
		if (gnbMenuItem.getConnectUrl().contains("new_YN=Y"))
		{
			// Same theme choice as the adult icon, but the badge goes into the separate image view
			// rather than the text's end drawable.
			if (theme.equalsIgnoreCase("white"))
			{
				showIcon(itemHolder.gnbMenuItemImg, R.drawable.gnb_40th_icon_white);
			} else if (theme.equalsIgnoreCase("black"))
			{
				showIcon(itemHolder.gnbMenuItemImg, R.drawable.gnb_40th_icon_red);
			} else if (itemHolder.gnbMenuItemTxt.getTextColors()
					.equals(Color.parseColor("#e70e0e")) && gnbMenuItem.getConnectUrl().contains("new_YN=Y"))
			{
				showIcon(itemHolder.gnbMenuItemImg, R.drawable.gnb_40th_icon_red);
			}
		} else
		{
			itemHolder.gnbMenuItemImg.setVisibility(View.GONE);
		}
	}

	private void showIcon(ImageView iconView, int resourceId)
	{
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(resourceId);
	}

	public class ItemHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.gnb_menu_item_txt)
		TextView gnbMenuItemTxt;

		@BindView(R.id.gnb_menu_item_bar)
		View gnbMenuItemBar;

		@BindView(R.id.gnb_menu_layout)
		ConstraintLayout gnbMenuLayout;

		@BindView(R.id.gnb_menu_item_img)
		ImageView gnbMenuItemImg;

		public ItemHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);



			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
					// is pending, and that value is passed on unchanged.
					int index = getAdapterPosition();
					if (clickListener != null)
					{
						clickListener.onMenuSelected(index);
					}
				}
			});
		}
	}




}
