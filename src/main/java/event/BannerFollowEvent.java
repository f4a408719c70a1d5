package event;

/** Posted when the watchlist banner page is tapped (lbBannerClick). */
public class BannerFollowEvent {
}
