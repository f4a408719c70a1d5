package com.melritec.account.mvp.model.entity;

import com.melritec.common.global.entity.MemberInfo;

import java.util.List;
import java.util.Map;

/**
 * Answer of the member info request: the member, its settings and its verification level.
 */
public class MemberInfoBean {
    public MemberInfo member;
    public Map<String, Object> setting;
    public LevelInfo level_info;

    public static class LevelInfo {
        public int level;
        public List<VerifyInfo> verify_info;
    }
}
