/*
 * Shows the attention dialog with its message fixed to the comment_user_special_desc string.
 */
package com.melritec.libcomment.dialog;

import com.melritec.libcomment.R;

import appcontext.AppContextHolder;

/** Suggests following one user closely (a special-attention notice). */
public class SpecialAttentionDialog extends RecommendedAttentionDialog {

    public SpecialAttentionDialog(String id, String avatar, String type, String certification) {
        // The string is read from the application context when the dialog is constructed.
        super(id, avatar, type, certification,
                AppContextHolder.getContext().getString(R.string.comment_user_special_desc));
    }
}
