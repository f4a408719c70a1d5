/*
 * Lets the user find a community member. A text field and a list are built in code, each edit of
 * the field runs a member search, and a tap on a row returns that member. show keeps users and the
 * adapter in step, so one list position indexes both. latestKeyword lets only the answer to the
 * most recent keyword reach the list.
 */
package com.melritec.libcomment.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import callback.RequestCallback2
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.global.entity.SearchUser
import com.melritec.libcomment.R
import comment.api.SocialApi

/**
 * Finds members to mention in a post: each change of the keyword searches the community's members,
 * and the chosen one is handed back as the result ("member_id", "name").
 */
class UserSearchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, articleId: String?) {
            context ?: return
            val intent = Intent(context, UserSearchActivity::class.java).putExtra("article_id", articleId)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; an
            // Activity context keeps the current task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val users = ArrayList<SearchUser>()
    private lateinit var adapter: ArrayAdapter<String>
    private var latestKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { id = R.id.comment_user_search_input; setHint(R.string.comment_user_search_hint) }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        val list = ListView(this).apply { id = R.id.comment_user_search_list; adapter = this@UserSearchActivity.adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(list)
        })
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so typing "ab" sends one search for "a" and one for "ab";
                // surrounding spaces are trimmed first.
                search(s?.toString()?.trim() ?: "")
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            val user = users.getOrNull(position) ?: return@setOnItemClickListener
            setResult(RESULT_OK, Intent().putExtra("member_id", user.member_id).putExtra("name", user.name))
            finish()
        }
    }

    private fun search(keyword: String) {
        latestKeyword = keyword
        // An empty keyword clears the list locally without a request, and it also becomes
        // latestKeyword, so a late reply for an older keyword is discarded.
        if (keyword.isEmpty()) {
            show(emptyList())
            return
        }
        SocialApi.api.searchUsers(keyword, null, intent.getStringExtra("article_id"))
            .enqueue(object : RequestCallback2<FPageResult<SearchUser>> {
                override fun onReqSuccess(result: FPageResult<SearchUser>?) {
                    // Replies may come back out of order; if "a" answers after "ab", its keyword
                    // no longer matches and the reply is ignored.
                    if (keyword != latestKeyword) return
                    show(result?.list ?: emptyList())
                }
            })
    }

    private fun show(found: List<SearchUser>) {
        users.clear()
        users.addAll(found)
        adapter.clear()
        // A null name shows as an empty row, so rows and users stay aligned by position.
        adapter.addAll(found.map { it.name ?: "" })
    }
}
