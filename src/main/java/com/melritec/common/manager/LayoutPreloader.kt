/*
 * Inflates layouts ahead of need through AsyncLayoutInflater, caches each view by layout resource
 * id and hands it out once, rebasing any MutableContextWrapper contexts in its tree onto the
 * caller's context. preloadLayouts records the unwrapped context by class name and, after the last
 * requested layout completes, stores the skin delegate's helpers under that name. switchContext
 * consumes both entries, rebasing the helpers' view contexts and merging them into the new
 * context's skin helpers. Idle-time inflation is queued separately on the main looper.
 */
package com.melritec.common.manager

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.melritec.common.AsyncLayoutInflater
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import skin.support.app.SkinActivityLifecycle
import skin.support.widget.SkinCompatSupportable

object LayoutPreloader {
    private val preloadedViews = ConcurrentHashMap<Int, View>()
    private val preloadStates = ConcurrentHashMap<Int, Boolean>()
    /**
     * Keyed by the base context's class name, so contexts of the same class share one entry;
     * written by preloadLayouts and removed by switchContext.
     */
    private val skinHelpersByContext = ConcurrentHashMap<String, List<WeakReference<SkinCompatSupportable>>>()
    private val contextsByName = mutableMapOf<String, Context>()
    private val idlePreloadTasks = SparseArray<IdlePreloadTask>()
    private val globalSkinHelpers = mutableListOf<WeakReference<SkinCompatSupportable>>()
    /**
     * Once addGlobalSkinHelpers sets it, it is never cleared, and switchContext then rebases the
     * global list instead of the origin context's helpers.
     */
    private var useGlobalSkinHelpers = false

    fun addGlobalSkinHelpers(skinHelpers: List<WeakReference<SkinCompatSupportable>>) {
        useGlobalSkinHelpers = true
        globalSkinHelpers.addAll(skinHelpers)
    }

    fun runIdlePreload(@LayoutRes layoutResId: Int) {
        idlePreloadTasks[layoutResId]?.queueIdle()
    }

    fun markPreloaded(@LayoutRes layoutResId: Int) {
        // Only ids that currently have a cached view are flagged; after that, preloadLayouts drops
        // any later async result for that id.
        if (preloadedViews.containsKey(layoutResId)) {
            preloadStates[layoutResId] = true
        }
    }

    fun getIdlePreloadTasks() = idlePreloadTasks

    fun getPreloadedViews() = preloadedViews

    fun switchContext(fromContext: String, toContext: Context) {
        val currentSkinHelpers = SkinActivityLifecycle.getInstance()?.getSkinDelegate(toContext)?.getSkinHelpers()
        val originContext = contextsByName.remove(fromContext)
        val originSkinHelpers = if (!useGlobalSkinHelpers) {
            SkinActivityLifecycle.getInstance()?.getSkinDelegate(originContext)?.getSkinHelpers()
        } else {
            globalSkinHelpers
        }
        originSkinHelpers?.forEach {
            val skinHelper = it.get()
            if (skinHelper is View) {
                val context = skinHelper.context
                if (context is MutableContextWrapper) {
                    context.baseContext = toContext
                }
            }
        }
        // Merges the origin helpers into the target list, skipping references already present, so
        // repeated switches add no duplicates.
        currentSkinHelpers?.let { helpers ->
            helpers.addAll((originSkinHelpers ?: emptyList()).filter { helper -> helper !in helpers })
        }
        skinHelpersByContext.remove(fromContext)?.let {
            currentSkinHelpers?.let { helpers -> helpers.addAll(it.filter { helper -> helper !in helpers }) }
        }
    }

    /**
     * Removing the view means each preload serves one caller; the result is null when the id was
     * never preloaded or was already taken.
     */
    fun takePreloadedView(@LayoutRes layoutResId: Int, context: Context) = preloadedViews.remove(layoutResId)?.apply {
        updateContextRecursive(this, context)
    }

    fun preloadLayouts(@LayoutRes layoutResIds: IntArray, context: Context) {
        var tempContext = context
        // Unwraps the wrapper so the key names the real context, while the inflater and skin
        // delegate still receive the wrapper itself.
        if (context is MutableContextWrapper) {
            tempContext = context.baseContext
        }
        val contextName = tempContext.javaClass.name
        contextsByName[contextName] = tempContext
        SkinActivityLifecycle.getInstance()?.getSkinDelegate(context)?.also { skinDelegate ->
            val asyncLayoutInflater = AsyncLayoutInflater(context, skinDelegate)
            layoutResIds.forEachIndexed { position, layoutResId ->
                if (!preloadedViews.containsKey(layoutResId)) {
                    preloadStates[layoutResId] = false
                    asyncLayoutInflater.inflate(layoutResId, null) { view, resid, parent ->
                        if (preloadStates[resid] != true) {
                            view?.let {
                                preloadedViews[resid] = it
                            }
                            // Helpers are captured only in the callback for the last array
                            // position, e.g. for ids [a, b, c] when c finishes; if c was already
                            // cached, nothing is captured.
                            if (position == layoutResIds.size - 1) {
                                val contextKey = tempContext.javaClass.name
                                skinHelpersByContext[contextKey] = skinDelegate.getSkinHelpers()
                            }
                        }
                    }
                }
            }
        }
    }

    fun scheduleIdlePreload(
        @LayoutRes layoutResId: Int,
        inflater: LayoutInflater,
        lifecycleOwner: LifecycleOwner?
    ) {
        val idlePreloadTask = IdlePreloadTask(layoutResId, inflater, lifecycleOwner)
        idlePreloadTasks.put(layoutResId, idlePreloadTask)
        Looper.getMainLooper().queue.addIdleHandler(idlePreloadTask)
    }

    /**
     * Walks the tree depth-first; a view whose context is not a MutableContextWrapper keeps it,
     * but its children are still visited.
     */
    private fun updateContextRecursive(view: View, context: Context) {
        val viewContext = view.context
        if (viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                updateContextRecursive(childView, context)
            }
        }
    }
}
