/*
 * An ARouter provider of followed stocks, addressed by stock code and follow group id; callers
 * add, regroup or remove codes and read them back as code sets or BaseStock lists.
 */
package com.melritec.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.BaseStock;

import java.util.List;
import java.util.Set;

public interface FollowService extends IProvider {

    void removeFollow(String stockCode);

    void setFollowGroup(String followedCode, String followGroupId);

    void addFollow(String followGroupId, String stockCode);

    boolean isFollowed(String counter_id);

    List<BaseStock> getFollowStocks(String groupId);

    Set<String> getFollowCodes();

    Set<String> getAllFollowCodes();

    List<BaseStock> getFollowedStocks();
}
