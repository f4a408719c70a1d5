package social;

import java.io.Serializable;

/** A page of blocked members. */
public class BlacklistResult implements Serializable {
}
