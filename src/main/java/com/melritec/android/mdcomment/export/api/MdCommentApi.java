package com.melritec.android.mdcomment.export.api;

import com.melritec.android.mdcomment.export.entity.MemberSocial;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.POST;

/** The member's community profile: its state and the community agreement. */
public interface MdCommentApi {

    MdCommentApi api = NetworkManager.getInstance().create(MdCommentApi.class);

    /** Accepts the community's privacy agreement. */
    @POST("/social/member/agree")
    ApiCall<String> agree();

    @GET("/social/member/info")
    ApiCall<MemberSocial> getMemberSocial();
}
