package net.xk.douya.fragment;

import android.view.View;
import android.widget.TextView;

import app.action.UserSession;
import app.event.UnreadCountEvent;
import app.media.ListUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.xk.douya.R;
import net.xk.douya.activity.MsgListActivity;
import net.xk.douya.bean.other.MsgBean;
import net.xk.douya.bean.other.MsgCountBean;
import net.xk.douya.databinding.FragmentMsgBinding;

import org.greenrobot.eventbus.EventBus;

public class MsgFragment extends BaseFragment<FragmentMsgBinding> implements View.OnClickListener {

    /**
     * The counts are static, so they outlive any one fragment instance. updateCount can store them
     * before a view exists.
     */
    private static MsgCountBean likeCount;
    private static MsgCountBean funCount;

    private static MsgCountBean commentCount;
    private static MsgCountBean fansCount;
    private static MsgCountBean giftCount;
    private static MsgCountBean sysCount;
    private static MsgCountBean replyCount;
    private static MsgCountBean favCount;

    private int currentType;

    public MsgFragment() {
    }

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    /**
     * Type codes: 1 like, 2 comment, 3 fans, 4 reply, 5 gift, 6 fun, 7 fav, 100 system. A new bean
     * replaces the previous one for its type, and unknown types are ignored.
     */
    public static void updateCount(MsgCountBean bean) {
        if (bean.getMsgType() == MsgBean.TYPE_LIKE) {
            likeCount = bean;
        } else if (bean.getMsgType() == MsgBean.TYPE_COMMENT) {
            commentCount = bean;
        } else if (bean.getMsgType() == MsgBean.TYPE_FANS) {
            fansCount = bean;
        } else if (bean.getMsgType() == MsgBean.TYPE_REPLY) {
            replyCount = bean;
        } else if (bean.getMsgType() == MsgBean.TYPE_GIFT) {
            giftCount = bean;
        } else if (bean.getMsgType() == MsgBean.TYPE_SYS_MSG) {
            sysCount = bean;
        }else if (bean.getMsgType() == MsgBean.TYPE_FUN) {
            funCount = bean;
        }else if (bean.getMsgType() == MsgBean.TYPE_FAV) {
            favCount = bean;
        }
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners() {
        binding.layoutFun.setOnClickListener(this);
        binding.layoutLike.setOnClickListener(this);
        binding.layoutComment.setOnClickListener(this);
        binding.layoutFans.setOnClickListener(this);
        binding.layoutGift.setOnClickListener(this);
        binding.layoutSys.setOnClickListener(this);
        binding.layoutReply.setOnClickListener(this);
        binding.layoutFav.setOnClickListener(this);
    }

    @Override
    public void initData() {
        refreshBadges();
    }

    /**
     * This zeroes the stored bean in place and returns the new total. A type with no bean yet
     * changes nothing but still refreshes the badges.
     */
    public int clearCount(int type) {
        if (type == MsgBean.TYPE_LIKE && likeCount != null) {
            likeCount.setCount(0);
        } else if (type == MsgBean.TYPE_COMMENT&& commentCount != null) {
            commentCount.setCount(0);
        } else if (type == MsgBean.TYPE_FANS&& fansCount != null) {
            fansCount.setCount(0);
        } else if (type == MsgBean.TYPE_REPLY&& replyCount != null) {
            replyCount.setCount(0);
        } else if (type == MsgBean.TYPE_GIFT&& giftCount != null) {
            giftCount.setCount(0);
        } else if (type == MsgBean.TYPE_SYS_MSG&& sysCount != null) {
            sysCount.setCount(0);
        }else if (type == MsgBean.TYPE_FUN&& funCount != null) {
            funCount.setCount(0);
        }else if (type == MsgBean.TYPE_FAV && favCount!= null) {
            favCount.setCount(0);
        }

        refreshBadges();
        return updateTotalCount();
    }

    @Override
    public FragmentMsgBinding createBinding() {
        return FragmentMsgBinding.inflate(getLayoutInflater());
    }

    /**
     * Only types that have a bean are written. Badges for types never received keep their layout
     * state.
     */
    protected void refreshBadges() {
        if (funCount != null) {
            setCountText(binding.funCount, funCount.getCount());
        }
        if (likeCount != null) {
            setCountText(binding.likeCount, likeCount.getCount());
        }
        if (commentCount != null) {
            setCountText(binding.commentCount, commentCount.getCount());
        }
        if (fansCount != null) {
            setCountText(binding.focusCount, fansCount.getCount());
        }
        if (giftCount != null) {
            setCountText(binding.giftCount, giftCount.getCount());
        }
        if (sysCount != null) {
            setCountText(binding.sysCount, sysCount.getCount());
        }
        if (replyCount != null) {
            setCountText(binding.replyCount, replyCount.getCount());
        }
        if (favCount != null) {
            setCountText(binding.favCount, favCount.getCount());
        }

        updateTotalCount();
    }
    /**
     * Counts of 0 or less are hidden. Up to 999 the number is shown as is. From 1000 to 9999 it
     * shows thousands with one floored decimal ("1234" becomes "1.2k"). From 10000 to 99999 it
     * shows units of 10000 ("45678" becomes "4.5w"). Anything larger shows "9.9w".
     */
    private void setCountText(TextView view, int count) {
        if (view == null) {
            return;
        }
        if (count <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (count <= 99) {
            view.setText("" + count);
        } else if (count <= 999) {
            view.setText("" + count);
        } else if (count <= 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setMaximumFractionDigits(1);
            decimalFormat.setGroupingSize(0);
            // Rounding down keeps 9999 at "9.9k" instead of rounding up to "10.0k".
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            view.setText(decimalFormat.format(count / 1000d) + "k");
        } else if (count <= 99999) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setMaximumFractionDigits(1);
            decimalFormat.setGroupingSize(0);
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            view.setText(decimalFormat.format(count / 10000d) + "w");
        } else {
            view.setText("9.9w");
        }
    }

    /**
     * Both guards return before any count is cleared, so a tap from a logged-out user or a fast
     * repeat leaves the badges as they are.
     */
    @Override
    public void onClick(View v) {
        // 用户是否需要先登陆
        if (!UserSession.checkLogin(getActivity())) {
            return;
        }
        // 防止多次点击
        if (ListUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_fun: {
                currentType = MsgBean.TYPE_FUN;
                openList();
                break;
            }
            case R.id.layout_like: {
                currentType = MsgBean.TYPE_LIKE;
                // 点击就消除
                clearCount(currentType);
                openList();
                break;
            }
            case R.id.layout_comment: {
                currentType = MsgBean.TYPE_COMMENT;
                openList();
                break;
            }
            case R.id.layout_fans: {
                currentType = MsgBean.TYPE_FANS;
                openList();
                break;
            }
            case R.id.layout_gift: {
                currentType = MsgBean.TYPE_GIFT;
                openList();
                break;
            }
            case R.id.layout_sys: {
                currentType = MsgBean.TYPE_SYS_MSG;
                openList();
                break;
            }
            case R.id.layout_reply: {
                currentType = MsgBean.TYPE_REPLY;
                openList();
                break;
            }
            case R.id.layout_fav:{
                currentType = MsgBean.TYPE_FAV;
                openList();
                break;
            }
            default:
                break;
        }
        // This clears the badge for the tapped type after its list has been opened.
        clearCount(currentType);
    }

    /**
     * This sums every stored count, e.g. like 3 plus system 2 gives 5. It posts the total on each
     * call, including the calls made from refreshBadges and clearCount.
     */
    public int updateTotalCount() {
        int count = 0;
        if (likeCount != null) {
            count += likeCount.getCount();
        }
        if (commentCount != null) {
            count += commentCount.getCount();
        }
        if (fansCount != null) {
            count += fansCount.getCount();
        }
        if (giftCount != null) {
            count += giftCount.getCount();
        }
        if (sysCount != null) {
            count += sysCount.getCount();
        }
        if (replyCount != null) {
            count += replyCount.getCount();
        }
        if (funCount != null) {
            count += funCount.getCount();
        }
        if (favCount != null) {
            count += favCount.getCount();
        }
        // 通知未读消息总数变化
        EventBus.getDefault().post(new UnreadCountEvent(count));
        return count;
    }

    private void openList() {
        // currentType is passed using the same type codes as updateCount.
        MsgListActivity.launch(getContext(), currentType);
    }
}
