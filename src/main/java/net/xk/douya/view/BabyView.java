/*
 * Shows either an "add baby" prompt or a card with the baby's avatar and name, and opens
 * AddBabyActivity when either is tapped. setBabyBean decides which of the two is visible. The card
 * passes the current bean to the activity, while the prompt opens it with no extra. The views must
 * be inflated before listeners are bound, which init does in that order.
 */
package net.xk.douya.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;

import app.media.ImageLoader;

import net.xk.douya.R;
import net.xk.douya.activity.AddBabyActivity;
import net.xk.douya.bean.baby.BabyBean;

public class BabyView extends FrameLayout {

    public TextView addBabyView;
    public View containerView;
    public ImageView headView;
    public TextView nickView;

    /**
     * Set only by a non-null setBabyBean call; the card's click handler sends this bean as the
     * KEY_BABY extra.
     */
    public BabyBean babyBean;

    public BabyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void bindClickListeners() {
        addBabyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap logs an analytics event by name before starting the activity.
                TCAgent.onEvent(getContext(), "mine_add_baby_click");
                Intent intent = new Intent(getContext(), AddBabyActivity.class);
                getContext().startActivity(intent);
            }
        });

        containerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(getContext(), "mine_check_baby_click");
                Intent intent = new Intent(getContext(), AddBabyActivity.class);
                // The bean is passed so AddBabyActivity receives the existing baby instead of
                // starting empty.
                intent.putExtra("KEY_BABY", babyBean);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Views must be found before listeners are attached, since bindClickListeners uses the fields
     * initViews assigns.
     */
    public final void init(Context context, AttributeSet attrs) {
        initViews(context, attrs);
        bindClickListeners();
    }

    public final void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_baby, this);
        addBabyView = findViewById(R.id.tv_add_baby);
        containerView = findViewById(R.id.container_baby);
        headView = findViewById(R.id.iv_head);
        nickView = findViewById(R.id.tv_nick);
    }

    public void setBabyBean(BabyBean babyBean) {
        // A null bean shows only the add prompt and leaves the stored bean as it was; a non-null
        // bean fills the card and hides the prompt.
        if (babyBean == null) {
            addBabyView.setVisibility(VISIBLE);
            containerView.setVisibility(GONE);
        } else {
            this.babyBean = babyBean;
            ImageLoader.loadKidsAvatar(babyBean.getAvatar(), headView);
            nickView.setText(babyBean.getBabyName());
            addBabyView.setVisibility(GONE);
            containerView.setVisibility(VISIBLE);
        }
    }
}
