/*
 * Adapter for the upward popup menu: each GnbMenuItem becomes a row showing its name, with no
 * selection state and no change of label colour. Binding reads the item's connect URL and shows a
 * white icon in the image view for "new_YN=Y", or failing that a white icon at the end of the text
 * for "adult_YN=Y". Taps report the row's adapter position to the MenuSelectListener, if one has
 * been set with setOnMenuClickListener.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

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

public class GnbPopupUpMenuRecyclerAdapter extends RecyclerView.Adapter
{
	private ArrayList<GnbMenuItem> menuItems;
	private MenuSelectListener clickListener;

	public GnbPopupUpMenuRecyclerAdapter(ArrayList<GnbMenuItem> items)
	{
		menuItems = items;
	}

	public void setMenuItems(ArrayList<GnbMenuItem> items)
	{
		// The previous list object is emptied unless it is the list passed in, so other holders of
		// it see it cleared; passing null leaves zero rows.
		if (menuItems != null && items != null && menuItems != items)
		{
			menuItems.clear();
		}
		menuItems = items;
	}

	public void setOnMenuClickListener(MenuSelectListener listener)
	{
		clickListener = listener;
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as zero rows.
		if (menuItems == null || menuItems.size() == 0)
		{
			return 0;
		} else
		{
			return menuItems.size();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		View v = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.gnb_popup_up_menu, viewGroup, false);
		return new popupHolder(v);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
	{
		popupHolder itemHolder = (popupHolder) viewHolder;
		GnbMenuItem item = menuItems.get(position);
		// The name is set on every bind, before the badges, so a recycled holder shows the current
		// item's text.
		itemHolder.gnbMenuItemTxt.setText(item.getMenuName());

		// Icons from a recycled row are cleared first, so without a connect URL none shows and
		// otherwise only the badge chosen below remains. "new_YN=Y" wins when both flags are
		// present.
		itemHolder.gnbMenuItemImg.setVisibility(View.GONE);
		itemHolder.gnbMenuItemTxt
				.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		if (TextUtils.isEmpty(item.getConnectUrl()))
		{
			return;
		}
		if (item.getConnectUrl().contains("new_YN=Y"))
		{
			applyNewBadge(itemHolder,item);
		} else if (item.getConnectUrl().contains("adult_YN=Y"))
		{
			applyAdultIcon(itemHolder, item);
		}
	}

	public class popupHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.gnb_popup_menu_item_txt)
		TextView gnbMenuItemTxt;

		@BindView(R.id.gnb_popup_menu_layout)
		ConstraintLayout gnbMenuLayout;

		@BindView(R.id.gnb_menu_item_img)
		ImageView gnbMenuItemImg;

		public popupHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
					// is pending; the value is passed on as is.
					int index = getAdapterPosition();
					if (clickListener != null)
					{
						clickListener.onMenuSelected(index);
					}
				}
			});
		}
	}

	private void applyNewBadge(popupHolder itemHolder,GnbMenuItem gnbMenuItem)
	{

		if (itemHolder == null || gnbMenuItem == null)
		{
			return;
		}

		// Uses the white icon for this menu, where the popup menu adapter uses the red one.
		if (gnbMenuItem.getConnectUrl().contains("new_YN=Y"))
		{
			itemHolder.gnbMenuItemImg.setVisibility(View.VISIBLE);
			itemHolder.gnbMenuItemImg.setImageResource(R.drawable.gnb_40th_icon_white);
		} else
		{
			itemHolder.gnbMenuItemImg.setVisibility(View.GONE);
		}
	}

	private void applyAdultIcon(popupHolder itemHolder, GnbMenuItem item)
	{
		if (itemHolder == null || item == null)
		{
			return;
		}

		// On the path from onBindViewHolder the URL is already known to be non-empty and free of
		// "new_YN=Y", so only the adult flag decides here.
		if (item.getConnectUrl().contains("adult_YN=Y"))
		{
			itemHolder.gnbMenuItemTxt
					.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gnb_adult_icon_white, 0);
		} else
		{
			itemHolder.gnbMenuItemTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

}
