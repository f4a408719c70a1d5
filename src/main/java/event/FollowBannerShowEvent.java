package event;

/** Posted when the watchlist banner page reports that it shows (lbNotifyBannerShow). */
public class FollowBannerShowEvent {
}
