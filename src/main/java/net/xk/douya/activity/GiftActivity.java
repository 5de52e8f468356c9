/*
 * Shows the user's gift package as a paged carousel, lets priced gifts be sold, and keeps a
 * displayed wallet balance. initData attaches the adapter to the shared gifts list, then asks for
 * the gift list and the balance. onSuccess branches on the request code: 1703 fills the list, 1601
 * stores the wallet, and 1702 (a sale) removes the sold gift and adds its value to the balance.
 * Each page's sell button sets selectedGift before calling sellGift, and the 1702 branch reads it
 * later. Every response ends by notifying the adapter, which rebuilds the pages.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.action.UserActions;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.gift.GiftBean;
import net.xk.douya.bean.gift.UserGiftBean;
import net.xk.douya.bean.result.UserGiftResult;
import net.xk.douya.bean.wallet.WalletBean;
import net.xk.douya.databinding.ActivityGiftBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.gift.SellGiftParam;
import net.xk.douya.net.param.gift.UserGiftParam;
import net.xk.douya.view.other.ScalePageTransformer;

/**
 * 功能：礼物包裹
 */
public class GiftActivity extends BaseNetActivity<ActivityGiftBinding> implements ResultListener<ResultBase> {
    /**
     * The adapter is given this same list object, so adding or removing here and then calling
     * notifyDataSetChanged is what changes the pages.
     */
    public List<UserGiftBean> gifts = new ArrayList<>();
    public GiftPagerAdapter giftAdapter;
    /**
     * Written by a page's sell click just before sellGift runs. The sale branch of onSuccess reads
     * it to know which entry to remove and how much to credit.
     */
    public UserGiftBean selectedGift;
    /**
     * Null until the 1601 response arrives, which is why the sale branch checks it before touching
     * the balance.
     */
    public WalletBean wallet;
    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityGiftBinding createBinding() {
        return ActivityGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Keeps up to two pages on each side of the current one instantiated, so neighbouring
        // pages exist for the scale transformer.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setPageTransformer(false, new ScalePageTransformer());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must be set before any request goes out, because every onSuccess branch ends
        // with giftAdapter.notifyDataSetChanged.
        giftAdapter = new GiftPagerAdapter(this, gifts);
        binding.viewPager.setAdapter(giftAdapter);
        loadGifts();
        UserActions.loadBalance(presenter);
    }

    @Override
    public void bindListeners() {

    }

    public final void loadGifts() {
        showLoadingDialog();
        UserGiftParam param = new UserGiftParam();
        presenter.request(param);
    }

    public final void sellGift() {
        showLoadingDialog();
        // Uses the gift id of selectedGift, so it needs a prior sell click to have set that field.
        SellGiftParam param = new SellGiftParam(selectedGift.getGiftId());
        presenter.post(param);
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        dismissProgressDialog();
        // The code of the finished request picks the branch: 1702 is the sale, 1703 is the gift
        // list and 1601 is the wallet.
        if (param.code() == 1702) {
            ToastUtil.showToastRes(R.string.operation_success);
            // List.remove(Object) finds the entry by equals, and selectedGift was taken from this
            // list by the page that was clicked.
            gifts.remove(selectedGift);
            // Without a loaded wallet the balance is left as shown. For example, a balance of 100
            // and a gift with count 3 at price 20 give 100 + 3 × 20 = 160.
            if (wallet != null) {
                wallet.setBalance(wallet.getBalance() + selectedGift.getCount() * selectedGift.getGift().getPrice());
                binding.tvBalance.setText(wallet.getBalance() + "");
            }
            // Plays the bell sound resource as feedback after a successful sale.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.bell);
            mp.start();
        } else if (param.code() == 1703) {
            List<UserGiftBean> list = ((UserGiftResult) result).getData();
            if (!ListUtils.isEmpty(list)) {
                binding.emptyView.setVisibility(View.GONE);
                // Appends to what is already in the list rather than replacing it.
                gifts.addAll(list);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (param.code() == 1601) {
            wallet = (WalletBean) result.getData();
            binding.tvBalance.setText(wallet.getBalance() + "");
        }
        // Runs after every branch, including the wallet one. Because getItemPosition returns
        // POSITION_NONE, this re-creates every page.
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        dismissProgressDialog();
        ToastUtil.showToast(exception.getMessage());
    }

    /**
     * A non-static inner class, so its click listener can write selectedGift and call sellGift on
     * the activity.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        public Context context;
        public List<UserGiftBean> gifts;
        public GiftPagerAdapter(Context context, List<UserGiftBean> gifts) {
            this.context = context;
            this.gifts = gifts;
        }

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager discard and re-instantiate each page on
            // notifyDataSetChanged, so a sold gift's page goes away and later pages move up.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_gift, container, false);
            ImageView headView = view.findViewById(R.id.iv_head);
            TextView nameText = view.findViewById(R.id.tv_name);
            TextView countText = view.findViewById(R.id.tv_count);
            TextView sellText = view.findViewById(R.id.tv_sell);

            UserGiftBean userGift = gifts.get(position);
            GiftBean gift = userGift.getGift();
            // With no gift detail, the page is still added, but its image and texts are left
            // unfilled and it has no sell listener.
            if (gift != null) {
                ImageLoader.loadImage(gift.getPicUrl(), headView);
                nameText.setText(gift.getGiftName() + userGift.getCount() + "株");
                // Value is count times unit price. For example, 3 gifts at 20 show 价值60 followed
                // by the coin string.
                countText.setText("价值" + (userGift.getCount() * gift.getPrice()) + context.getString(R.string.coin));
                //免费礼物不能出售
                if (gift.getPrice() == 0) {
                    sellText.setVisibility(View.GONE);
                } else {
                    sellText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedGift = userGift;
                            sellGift();
                        }
                    });
                }
            }
            // The inflated view is both added and returned, which is what lets isViewFromObject
            // match it by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
