package events;

import com.melritec.common.global.entity.AreaCode;

/** A country (dial code) was picked on the country list. */
public class AreaCodeSelectedEvent {
    public final AreaCode areaCode;

    public AreaCodeSelectedEvent(AreaCode areaCode) {
        this.areaCode = areaCode;
    }
}
