package oa;

/** Asks the main screen to show the portfolio tab. */
public class WealthTabChangeEvent {
}
