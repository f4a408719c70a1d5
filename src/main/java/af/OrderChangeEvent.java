package af;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;

/** The order written on a ticket changed; the submit result panel of its counter repeats it. */
public class OrderChangeEvent {
    private final DealInfoBean dealInfo;

    public OrderChangeEvent(DealInfoBean dealInfo) {
        this.dealInfo = dealInfo;
    }

    public DealInfoBean getDealInfo() {
        return dealInfo;
    }
}
