package com.melritec.android.mdcomment.export.inter;

/**
 * What a post's list rows (its body and action bar models) are handed for the post's actions. No file of
 * the sources calls a member of it, so it declares none. Its one home: `CommentActions.ActionCallback`
 * (the action bar's builder) is this type.
 */
public interface ActionCallback {
}
