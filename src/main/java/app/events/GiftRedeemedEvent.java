package app.events;

/** Posted when received gifts were redeemed, so the gifts list reloads. */
public class GiftRedeemedEvent {
}
