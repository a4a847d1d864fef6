/*
 * Checkout click handler that collapses the sheet and builds the cart from the view model. An
 * empty cart shows a toast. Otherwise it shows a progress dialog and posts the items through
 * Retrofit to the clip owner's checkout endpoint; CheckoutCallback receives the dialog and the
 * response.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.Item;

import app.paging.sources.api.ContentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CartCheckoutListener implements View.OnClickListener
{
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;
	public final Clip clip;

	public CartCheckoutListener(MainActivity activity, BottomSheetBehavior sheetBehavior, Clip clip)
	{
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
		this.clip = clip;
	}

	@Override
	public void onClick(final View v)
	{

		// collapse the sheet
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// Only entries with a quantity above zero are sent; a cart of {7=2, 9=0} yields one item,
		// id 7 with quantity 2.
		List<Item.CartItem> cartItems = new ArrayList<>();
		for (Map.Entry<Integer, Integer> entry: activity.viewModel.cart.entrySet())
		{
			if (entry.getValue() > 0)
			{
				Item.CartItem ci = new Item.CartItem();
				ci.id = entry.getKey();
				ci.quantity = entry.getValue();
				cartItems.add(ci);
			}
		}

		// The sheet has already collapsed, so an empty cart still closes it before the toast.
		if (cartItems.isEmpty())
		{
			Toast.makeText(activity, R.string.message_empty_cart, Toast.LENGTH_SHORT).show();
			return;
		}

		final KProgressHUD progressDialog = new KProgressHUD(activity);
		progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		progressDialog.d(activity.getString(R.string.progress_title));
		progressDialog.c(false);
		progressDialog.f();

		// Keys follow an indexed form layout: the first item gives "items[0][id]" and
		// "items[0][quantity]", with values as decimal strings.
		Map<String, String> params = new HashMap<>();
		for (int i = 0; i < cartItems.size(); i++)
		{
			params.put("items[" + i + "][id]", "" + cartItems.get(i).id);
			params.put("items[" + i + "][quantity]", "" + cartItems.get(i).quantity);
		}

		// The request is tied to the seller, taken from the clip's user id, not to the current
		// viewer.
		MainApplication.retrofit.create(ContentService.class)
				.checkout(clip.user.id, params)
				.enqueue(new CheckoutCallback(activity, progressDialog));
	}
}
