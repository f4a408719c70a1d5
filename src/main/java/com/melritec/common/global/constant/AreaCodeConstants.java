package com.melritec.common.global.constant;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.melritec.common.global.entity.AreaCode;
import com.melritec.core.multilingual.LanguageUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The countries and regions a phone number can belong to, with their dial codes (libphonenumber's
 * regions), named in the app's language, the English name as alias, indexed by the English name's
 * first letter.
 */
public final class AreaCodeConstants {

    private AreaCodeConstants() {
    }

    /** A new list each call (callers add to it), sorted by index and name. */
    public static List<AreaCode> getAreaCodes() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Locale language = Locale.forLanguageTag(LanguageUtils.getLanguage());
        List<AreaCode> codes = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            Locale place = new Locale("", region);
            String english = place.getDisplayCountry(Locale.ENGLISH);
            String index = Normalizer.normalize(english, Normalizer.Form.NFD).substring(0, 1).toUpperCase(Locale.ROOT);
            codes.add(new AreaCode(region, place.getDisplayCountry(language), english,
                    String.valueOf(util.getCountryCodeForRegion(region)), index));
        }
        codes.sort(Comparator.comparing(AreaCode::getIndex).thenComparing(AreaCode::getCountryName));
        return codes;
    }
}
