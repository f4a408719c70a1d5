package bf;

import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.trade.R;

/** How the order ticket of a counter shows quantities and what it allows: shares or contracts, short selling. */
public class DealConfig {
    private final String counterId;

    public DealConfig(String counterId) {
        this.counterId = counterId;
    }

    /** The format of a quantity ("%s shares", "%s contracts" for an option). */
    public int getQuantityFormat() {
        return QuoteCenterUtils.isOption(counterId) ? R.string.trade_qty_format_contract : R.string.trade_qty_format;
    }

    public boolean isShortSellEnabled() {
        return TradeRules.INSTANCE.canShortSell(counterId);
    }
}
