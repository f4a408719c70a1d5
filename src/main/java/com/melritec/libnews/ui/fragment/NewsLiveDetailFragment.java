/*
 * Shows the details of one live session: title, start time, author, description, a follow button
 * and, when liveType is 1, a subscribe button with a countdown to the start. bindLiveData stores
 * the entity and fills the views only once initViews has set viewReady; initViews then binds the
 * stored entity itself. Subscribe and follow taps go to LiveDetailPresenter, and its callbacks
 * update the entity and re-enable the controls. Booking state also flows through
 * LiveBehaviorViewModel's subscribed data, the activity's LiveEntityModel and a LiveEventBus key,
 * so other screens watching them stay in step.
 */
package com.melritec.libnews.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import liveview.LiveDetailView;

import butterknife.BindView;

import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.common.base.LazyBaseFragment;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.LiveTeacherEntity;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.UserAvatarView;
import com.melritec.common.uiLib.UserNavigator;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.timer.CountDownTimer;
import com.melritec.core.uitls.DateUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.mvp.component.DaggerLiveDetailComponent;
import com.melritec.libnews.mvp.presenter.LiveDetailPresenter;
import com.melritec.libnews.mvp.presenter.LiveDetailUtils;
import com.melritec.libnews.ui.newslive.LiveCountDownHelper;
import com.melritec.libnews.ui.newslive.LiveUtils;
import com.melritec.libnews.viewmodel.LiveBehaviorViewModel;
import com.melritec.libnews.viewmodel.LiveEntityModel;

import liveevent.LiveAnchorFollowEvent;
import liveevent.LiveAuthorVisitedEvent;
import liveevent.LiveStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class NewsLiveDetailFragment extends LazyBaseFragment<LiveDetailPresenter> implements LiveDetailView {
    @BindView(R2.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R2.id.tv_live_count_down)
    TextView tvLiveCountDown;
    @BindView(R2.id.tv_live_desc)
    TextView tvLiveDec;
    @BindView(R2.id.view_author_avatar)
    UserAvatarView viewAuthorAvatar;
    @BindView(R2.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R2.id.rl_subscribe)
    RelativeLayout rlSubscribe;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.root_view)
    View rootView;
    @BindView(R2.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R2.id.tv_author_dec)
    TextView tvAuthorDec;
    @BindView(R2.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_subscribe)
    TextView btnSubscribe;
    @BindView(R2.id.progress_follow)
    ProgressBar progressFollow;

    /**
     * Last entity bound or observed; booking callbacks change it in place and then republish it.
     */
    private LiveEntity liveEntity;
    private boolean hideFollow;
    private String liveId;
    /**
     * Set from liveEntity.user in bindAuthor; follow actions do nothing until it is set.
     */
    private LiveTeacherEntity author;

    /**
     * State passed to bindLiveData; only the value 1 shows the subscribe row and countdown and
     * syncs subscribed data.
     */
    private int liveType;
    /**
     * Set at the end of initViews; until then bindLiveData only stores its arguments.
     */
    private boolean viewReady = false;
    private LiveBehaviorViewModel behaviorViewModel;

    public static NewsLiveDetailFragment newInstance() {
        return new NewsLiveDetailFragment();
    }

    /**
     * Cancelling a booking needs confirmation in a dialog, where the right button dismisses and
     * the left one confirms; booking goes straight to the presenter. The second argument is the
     * current booked state. The button stays disabled until onBookStateChanged or
     * onSubscribeFailed, which blocks repeat requests.
     */
    private void toggleSubscribe() {
        if (liveEntity == null) {
            return;
        }
        if (!LiveUtils.canBook()) {
            return;
        }
        if (liveEntity.isBooked()) {
            CommonDialog dialog = CommonDialog.newInstance(null, getString(R.string.news_live_detail_cancel_subscribe_tip));
            dialog.clearRightBtnTypeFace();
            dialog.setRightBtn(getString(R.string.news_live_detail_cancel_subscribe_left), v -> dialog.dismiss());
            dialog.setLeftBtn(getString(R.string.news_live_detail_cancel_subscribe), v -> {
                btnSubscribe.setEnabled(false);
                mPresenter.subscribeLive(liveId, true);
                dialog.dismiss();
            });
            dialog.show(getChildFragmentManager());
        } else {
            btnSubscribe.setEnabled(false);
            mPresenter.subscribeLive(liveId, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_live_detail;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvLiveDec.setOnClickListener(v -> {
            if (liveEntity != null) {
                LbTrackerManager.trackClickDetail("20072", 2, String.valueOf(liveId), LiveUtils.getStatusTrackParam(liveEntity.status));
            }
        });
        rlFollow.setOnClickListener(v -> {
            toggleFollow();
        });
        btnSubscribe.setOnClickListener(v -> {
            toggleSubscribe();
        });

        // Set before the bind below, so that call passes the viewReady check and fills the views
        // with any entity stored earlier; a null entity still returns early.
        viewReady = true;

        // bind the live view data
        bindLiveData(liveType, liveEntity);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerLiveDetailComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onNoDataView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LiveCountDownHelper is driven through static calls, so the countdown is stopped here
        // explicitly when the fragment is destroyed.
        LiveCountDownHelper.stopCountDown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注主播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAnchorFollowEvent(LiveAnchorFollowEvent event) {
        // Sends the same presenter request as a tap, but without toggleFollow's confirmation
        // dialog or tracking.
        followAuthor();
    }

    /**
     * bind live data
     */
    public void bindLiveData(@IntRange(from = 1, to = 5) int liveState, LiveEntity liveEntity) {
        // A null entity is ignored, so the data shown before stays in place.
        if (null == liveEntity) {
            return;
        }
        this.liveEntity = liveEntity;
        this.liveId = liveEntity.id;
        // Stored before the viewReady check so that initViews can bind these values later.
        this.liveType = liveState;

        // Wait until views are ready.
        if (!viewReady) {
            return;
        }

        if (behaviorViewModel == null) {
            behaviorViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(LiveBehaviorViewModel.class);
        }
        // update state
        hideFollow = LiveDetailUtils.shouldHideFollow(liveEntity);

        // bind live title
        tvTitle.setText(liveEntity.title);
        // bind live start time
        String startTimeTips = getString(R.string.news_live_detail_start_time) + "：" + DateUtils.formatDateTime(liveEntity.started_at * 1000L);
        // started_at is in seconds; multiplying by 1000L turns it into milliseconds in long
        // arithmetic for formatting.
        tvLiveTime.setText(startTimeTips);
        // bind author data
        bindAuthor();
        // Relies on liveType and liveEntity, which were set just above.
        setupCountDown();
        // show live description
        tvLiveDec.setText(liveEntity.description);
        // show/hide follow
        rlFollow.setVisibility(hideFollow ? View.GONE : View.VISIBLE);

        rootView.setVisibility(View.VISIBLE);

        observeViewModels();
    }

    private void onLiveSubscribeChanged(LiveEntity liveEntity) {
        // Applies only to the entity with the same id and only when liveType is 1. It copies the
        // booked flag and pushes it to subscribed data, whose observer then updates the button.
        if (null != this.liveEntity && TextUtils.equals(liveEntity.id, this.liveEntity.id) && liveType == 1) {
            this.liveEntity.setBooked(liveEntity.isBooked());
            behaviorViewModel.getSubscribedData().setValue(liveEntity.isBooked());
        }
    }

    private void onSubscribedChanged(Boolean subscribed) {
        updateSubscribeState(subscribed);
    }

    private void followAuthor() {
        if (null == author) {
            return;
        }
        // The spinner replaces the label until the presenter's callback swaps them back.
        progressFollow.setVisibility(View.VISIBLE);
        tvFollow.setVisibility(View.GONE);
        // The callback's event value is used as the resulting follow state; the success toast
        // appears only when the request succeeded and that state is followed.
        mPresenter.followUser(getActivity(), liveEntity, String.valueOf(author.getMember_id()), author.isFollower(), (status, isSuc, event) -> {
            if (event && isSuc) {
                ToastUtils2.showToast(R.string.follow_success);
            }

            progressFollow.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            updateFollowState(event);
        });
    }

    private void observeViewModels() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }

        // Observed with this fragment's view as lifecycle owner, so updates arrive only while the
        // view is alive, and one observer is kept however often this is called.
        LiveEntityModel entityModel = new ViewModelProvider(fragmentActivity).get(LiveEntityModel.class);
        entityModel.getLiveEntityData().removeObservers(getViewLifecycleOwner());
        entityModel.getLiveEntityData().observe(getViewLifecycleOwner(), new Observer<LiveEntity>() {
            @Override
            public void onChanged(LiveEntity liveEntity) {
                if (null != liveEntity) {
                    // Replaces the stored reference so later taps and callbacks act on the latest
                    // entity.
                    NewsLiveDetailFragment.this.liveEntity = liveEntity;

                    if (liveType == 1) {
                        behaviorViewModel.getSubscribedData().setValue(liveEntity.isBooked());
                    }

                    if (null != liveEntity.user) {
                        updateFollowState(liveEntity.user.isFollower());
                    }
                }
            }
        });

        // Booking changes posted by other screens under this key arrive through
        // onLiveSubscribeChanged.
        LiveEventBusUtils.observeEvent(getViewLifecycleOwner(), "news_live_subscribe", LiveEntity.class, this::onLiveSubscribeChanged);
        behaviorViewModel.getSubscribedData().observe(getViewLifecycleOwner(), this::onSubscribedChanged);
    }

    private void bindAuthor() {
        if (null == liveEntity) {
            return;
        }
        if (null == liveEntity.user) {
            return;
        }

        LiveTeacherEntity user = liveEntity.user;
        author = user;
        viewAuthorAvatar.setUserData(user);
        // The click reads this.author when it fires, so a later bindAuthor changes which member is
        // opened.
        viewAuthorAvatar.setOnClickListener(v -> {
            UserNavigator.navigateToMember(activity, String.valueOf(this.author.getMember_id()));
            EventBus.getDefault().post(new LiveAuthorVisitedEvent());
        });
        tvAuthorName.setText(this.author.getName());
        tvAuthorDec.setText(this.author.getDescription());
        // update author follow state
        updateFollowState(user.isFollower());
    }

    private void setupCountDown() {
        if (liveEntity == null) {
            return;
        }
        if (liveType == 1) {
            updateSubscribeState(liveEntity.isBooked());

            // Milliseconds until the start; for example, a start 90 seconds from now gives 90000.
            LiveCountDownHelper.setCountDownMillis(liveEntity.started_at * 1000L - System.currentTimeMillis());
            LiveCountDownHelper.startCountDown(new CountDownTimer.Listener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The view may already be unbound when a tick arrives.
                    if (null == tvLiveCountDown) {
                        return;
                    }
                    // A tick of exactly 0 hides the countdown and posts LiveStartedEvent; any
                    // other value shows the formatted time left.
                    if (0 == millisUntilFinished) {
                        tvLiveCountDown.setVisibility(View.GONE);
                        if (null != liveEntity) {
                            EventBus.getDefault().post(new LiveStartedEvent());
                        }
                    } else {
                        tvLiveCountDown.setText(LiveUtils.formatCountDown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            // Any liveType other than 1 hides the subscribe row.
            rlSubscribe.setVisibility(View.GONE);
        }
    }

    private void updateSubscribeState(boolean subscribed) {
        // Outside liveType 1 the subscribe row keeps the GONE state set in setupCountDown.
        if (liveType != 1) {
            return;
        }

        rlSubscribe.setVisibility(View.VISIBLE);

        if (subscribed) {
            btnSubscribe.setSelected(true);
            btnSubscribe.setText(R.string.news_live_detail_btn_subscribed);
        } else {
            btnSubscribe.setSelected(false);
            btnSubscribe.setText(R.string.news_live_detail_btn_subscribe);
        }
    }

    /**
     * Copies the state into author, so toggleFollow's next check and followAuthor's request use
     * it, then switches the selected state and label of the follow row.
     */
    private void updateFollowState(boolean follow) {
        if (null != author) {
            author.setFollower(follow);
        }
        if (follow) {
            rlFollow.setSelected(true);
            tvFollow.setText(R.string.comment_followed);
        } else {
            rlFollow.setSelected(false);
            tvFollow.setText(R.string.comment_follow);
        }
    }

    @Override
    public void onBookStateChanged(boolean booked) {
        if (liveEntity != null) {
            // The reminder receives started_at in seconds, unlike the millisecond values used for
            // display and the countdown.
            LiveUtils.updateBookReminder(getActivity(), liveEntity.title, liveEntity.started_at, booked);

            liveEntity.setBooked(booked);
            // The book count moves by one, for example 10 becomes 11 on booking and 9 on
            // cancelling. The entity is then republished through LiveEntityModel, which this
            // fragment's own observer also receives.
            int bookCount = booked ? liveEntity.book_count + 1 : liveEntity.book_count - 1;
            liveEntity.book_count = bookCount;

            LiveEntityModel liveEntityModel = new ViewModelProvider(activity).get(LiveEntityModel.class);
            liveEntityModel.getLiveEntityData().setValue(liveEntity);
        }

        // The button is re-enabled whether or not an entity was present; the null check covers a
        // view that is already gone.
        if (btnSubscribe != null) {
            btnSubscribe.setEnabled(true);
        }
    }

    @Override
    public void onSubscribeFailed(String errorMsg) {
        if (btnSubscribe != null) {
            btnSubscribe.setEnabled(true);
        }
    }

    /**
     * Unfollowing needs confirmation, while following is immediate. Action 6 is tracked when the
     * dialog opens, not when the unfollow is confirmed, and action 5 is tracked for a direct
     * follow.
     */
    public void toggleFollow() {
        if (null == author) {
            return;
        }
        if (author.isFollower()) {
            CommonDialog dialog = CommonDialog.newInstance(null, getString(R.string.news_live_detail_cancel_follow_tip));
            dialog.clearRightBtnTypeFace();
            dialog.setRightBtn(getString(R.string.news_live_detail_cancel_subscribe_left), v -> dialog.dismiss());
            dialog.setLeftBtn(getString(R.string.news_live_detail_cancel_follow), v -> {
                followAuthor();
                dialog.dismiss();
            });
            dialog.show(getChildFragmentManager());
            if (liveEntity != null && author != null) {
                LbTrackerManager.trackClickDetail("20072", 6, String.valueOf(author.getMember_id()), LiveUtils.getStatusTrackParam(liveEntity.status));
            }
        } else {
            followAuthor();
            if (liveEntity != null && author != null) {
                LbTrackerManager.trackClickDetail("20072", 5, String.valueOf(author.getMember_id()), LiveUtils.getStatusTrackParam(liveEntity.status));
            }
        }
    }

    /**
     * 隐藏整体视图
     */
    public void hideRootView() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
