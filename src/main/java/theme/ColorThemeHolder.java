/*
 * Hands out one shared ColorService whose rise, fall and flat colours all come from the account
 * service; the holder keeps no colour of its own.
 */
package theme;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/** The member's price colours (rise, fall, flat), as the account service keeps them. */
public final class ColorThemeHolder {

    public interface ColorService {
        int riseColor();

        int fallColor();

        int flatColor();
    }

    private static final ColorService SERVICE = new ColorService() {
        // The account service is looked up through the route table on every colour read rather
        // than kept in a field.
        private AccountService account() {
            return RouteTable.instance.getAccountService().navigate().get();
        }

        @Override
        public int riseColor() {
            return account().getUpColor();
        }

        @Override
        public int fallColor() {
            return account().getDownColor();
        }

        @Override
        public int flatColor() {
            return account().getFlatColor();
        }
    };

    private ColorThemeHolder() {
    }

    public static ColorService colorService() {
        return SERVICE;
    }
}
