/*
 * Opens post 2's detail page through RouteTable, taps the fold button under its comments and
 * checks the dialog that lists the one folded comment. Tapping that comment opens a reply dialog,
 * and the test sends a reply. The test then waits until the backend's comments for post 2 hold the
 * reply, and checks its parent id. The two helpers find a model's position in an Epoxy list and
 * bind the row at that position, so the tests can click the real views.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.router.RouteTable;
import com.melritec.libcomment.ui.view.CommentFoldButtonModel;
import com.melritec.libcomment.ui.view.CommentFoldItemView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import backend.CommunityEndpoints;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A post's folded comments: the fold button under its comments lists them (CommentFoldItemViewModel rows); a tap replies to one. */
@RunWith(RobolectricTestRunner.class)
public class FoldedCommentsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    /**
     * Creates a fresh holder and binds the model at that position, so the returned view carries
     * its bound click listener without a layout pass.
     */
    private static View row(EpoxyRecyclerView list, int position) {
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void foldedCommentIsListedAndRepliedTo() throws Exception {
        RouteTable.instance.showTopicDetail("2", "test").navigate();
        // The route navigation starts the detail activity, and follow() returns it.
        Activity page = new AppDriver().follow();
        EpoxyRecyclerView comments = page.findViewById(R.id.rv_comments);
        // The comments load later, so the test waits for both an adapter and a fold button model
        // before it looks up that model's position.
        AppDriver.await(() -> comments.getAdapter() != null && indexOf(comments, CommentFoldButtonModel.class) >= 0);
        row(comments, indexOf(comments, CommentFoldButtonModel.class)).performClick();

        AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The folded list sits inside the dialog's decor view and is found there by its type.
        EpoxyRecyclerView folded = AppDriver.find(dialog.getWindow().getDecorView(), EpoxyRecyclerView.class);
        // Exactly one folded comment is expected for post 2.
        AppDriver.await(() -> folded.getAdapter() != null && folded.getAdapter().getItemCount() == 1);
        View item = row(folded, 0);
        assertTrue(item instanceof CommentFoldItemView);
        // A folded row shows the author and the body joined by ": ".
        assertEquals("member8: folded comment on post 2", ((TextView) item).getText().toString());

        item.performClick();
        AlertDialog reply = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The reply dialog's input is the first child of its custom content container.
        EditText input = (EditText) ((android.view.ViewGroup) reply.findViewById(android.R.id.custom)).getChildAt(0);
        input.setText("a reply");
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the backend to store a comment on post 2 with the reply text.
        AppDriver.await(() -> CommunityEndpoints.comments.get("2").stream().anyMatch(c -> "a reply".equals(c.getString("body"))));
        JSONObject sent = CommunityEndpoints.comments.get("2").stream().filter(c -> "a reply".equals(c.getString("body"))).findFirst().get();
        // The stored reply must carry parent_id "290".
        assertEquals("290", sent.getString("parent_id"));
    }

    /**
     * Returns the position of the first model of the given type, or -1 if none, using the
     * adapter's copy of its model list.
     */
    private static int indexOf(EpoxyRecyclerView list, Class<?> type) {
        int i = 0;
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
            if (type.isInstance(model)) return i;
            i++;
        }
        return -1;
    }
}
