package com.melritec.android.mdcomment.export.api;

import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;

/**
 * The community's routes, in the form of RouteTable: each method names an ARouter path, and the
 * ServiceRouter it returns reaches the provider or page behind it.
 */
public interface CommentApiRegistry {

    CommentApiRegistry instance = RouteManager.getInstance().create(CommentApiRegistry.class);

    @ARPath("/community/service")
    ServiceRouter<CommentService> getCommentService();
}
