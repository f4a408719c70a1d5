package reward

/** A payment for a paid post (or a reward to it) went through: the post's id. */
class RewardPaySuccessEvent(val targetId: String?)
