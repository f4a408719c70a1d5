package event;

/** Posted when the risk assessment page reports its result (lbRiskResult). */
public class RiskResultEvent {
}
