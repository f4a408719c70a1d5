/*
 * Turns the parsed indicator catalogue into lists for each chart. optimizeUsageFields must first
 * run on each IndicatorInfo to set its usage flags. The public getters then walk every non-empty
 * group from groups(), and either flatten the accepted indicators (collect) or build trimmed
 * copies of the groups (collectGroups). Until the flags are set, every getter returns an empty
 * list.
 */
package com.melritec.market.config.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicator catalogue the server offers: types, each a list of groups of indicators. Where an
 * indicator can be drawn (K-line main chart, K-line deputy chart, timeline deputy chart) is named
 * in its usage list.
 */
public class AllIndicatorInfoNew {

    /**
     * These are the usage strings optimizeUsageFields looks for; an indicator that lists several
     * counts for each of those charts.
     */
    public static final String USAGE_KLINE_MAIN = "kline_main";
    public static final String USAGE_KLINE_DEPUTY = "kline_deputy";
    public static final String USAGE_TIMELINE_DEPUTY = "timeline_deputy";

    /**
     * Top level of the parsed JSON; null is read as an empty catalogue.
     */
    public List<IndicatorType> system_indicators;

    public static class IndicatorType {
        public String name;
        public List<IndicatorGroup> lists;
    }

    public static class IndicatorGroup {
        public String name;
        public List<IndicatorInfo> indicators;
    }

    public static class IndicatorInfo {
        public String indicator_id;
        public String name;
        public String script;
        public boolean default_selected;
        public List<String> usage;

        /**
         * Derived from usage and false until optimizeUsageFields runs; transient keeps them out of
         * serialized output.
         */
        public transient boolean klineMain;
        public transient boolean klineDeputy;
        public transient boolean timelineDeputy;

        /** Reads the usage list once into flags, so the lookups below need not scan it again. */
        public void optimizeUsageFields() {
            klineMain = usage != null && usage.contains(USAGE_KLINE_MAIN);
            klineDeputy = usage != null && usage.contains(USAGE_KLINE_DEPUTY);
            timelineDeputy = usage != null && usage.contains(USAGE_TIMELINE_DEPUTY);
        }
    }

    private interface Filter {
        boolean accept(IndicatorInfo info);
    }

    private List<IndicatorInfo> collect(Filter filter) {
        List<IndicatorInfo> result = new ArrayList<>();
        for (IndicatorGroup group : groups()) {
            for (IndicatorInfo info : group.indicators) {
                // contains relies on equals, which IndicatorInfo does not override, so only the
                // very same object met in two groups is dropped; indicators keep the order in
                // which they were first seen.
                if (filter.accept(info) && !result.contains(info)) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    private List<IndicatorGroup> groups() {
        List<IndicatorGroup> result = new ArrayList<>();
        // Null lists at any level are skipped here, so collect and collectGroups can loop over
        // group.indicators without checks.
        if (system_indicators == null) {
            return result;
        }
        for (IndicatorType type : system_indicators) {
            if (type.lists == null) {
                continue;
            }
            for (IndicatorGroup group : type.lists) {
                if (group.indicators != null) {
                    result.add(group);
                }
            }
        }
        return result;
    }

    /** The groups that hold at least one indicator passing the filter, with just those indicators. */
    private List<IndicatorGroup> collectGroups(Filter filter) {
        List<IndicatorGroup> result = new ArrayList<>();
        for (IndicatorGroup group : groups()) {
            // A fresh group is built so the catalogue's own lists stay whole; for example, a group
            // of three indicators with one klineMain yields a copy holding just that one, under
            // the same name.
            IndicatorGroup copy = new IndicatorGroup();
            copy.name = group.name;
            copy.indicators = new ArrayList<>();
            for (IndicatorInfo info : group.indicators) {
                if (filter.accept(info)) {
                    copy.indicators.add(info);
                }
            }
            if (!copy.indicators.isEmpty()) {
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * serialize = false stops fastjson from writing these computed lists as properties when the
     * object is serialized.
     */
    @JSONField(serialize = false)
    public List<IndicatorInfo> getAllKlineMainIndicator() {
        return collect(info -> info.klineMain);
    }

    @JSONField(serialize = false)
    public List<IndicatorInfo> getAllKlineDeputyIndicator() {
        return collect(info -> info.klineDeputy);
    }

    @JSONField(serialize = false)
    public List<IndicatorInfo> getAllTimelineDeputyIndicator() {
        return collect(info -> info.timelineDeputy);
    }

    @JSONField(serialize = false)
    public List<IndicatorGroup> getKlineMainIndicatorGroup() {
        return collectGroups(info -> info.klineMain);
    }

    @JSONField(serialize = false)
    public List<IndicatorGroup> getKlineDeputyIndicatorGroup() {
        return collectGroups(info -> info.klineDeputy);
    }
}
