package com.melritec.common.global.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The money-market fund summary of the account: service status (0 closed, 1 opened, 2 opening,
 * 3 closing), the totals in the default currency and the holdings.
 */
public class MMFSummary implements Serializable {
    public int status;
    public String last_pl_dt;
    public BigDecimal last_pl_shown = BigDecimal.ZERO;
    public BigDecimal total_shown = BigDecimal.ZERO;
    public BigDecimal income_shown = BigDecimal.ZERO;
    public List<MMFHold> holdings;
}
