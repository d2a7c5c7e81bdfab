/*
 * Constraint widgets are grouped by orientation so that each group can be solved on its own and
 * groups can be merged. Each group takes a sequential id from a shared counter. `transferTo`
 * copies its widgets into a target group and records the target's id in `mergedId`, and
 * `mergeInto` uses that id to repeat the transfer and prunes empty groups from a list. `solve`
 * loads the container and the group's widgets into a reset solver, minimizes, snapshots every
 * widget's anchors, and returns the container's extent along the requested orientation.
 */
package app.layout

import java.lang.ref.WeakReference
import constraint.Widget
import constraint.WidgetContainer
import kotlin.jvm.internal.j0_2
import linear.LinearSolver

class WidgetGroup(var orientation: Int) {
    companion object {
        /**
         * Shared by all groups. Each construction takes the current value and then increments it,
         * so the first group gets id 0 and the next gets 1.
         */
        var nextId = 0
    }

    val widgets = ArrayList<Widget>()
    var id = nextId++
    var nodes: ArrayList<WidgetState>? = null
    /**
     * -1 means the group has never been transferred. `transferTo` sets it to the target's id.
     */
    var mergedId = -1

    /**
     * `transferTo` copies widgets but does not remove them from this group. A merged group that is
     * not empty therefore stays in `groups`, and a group is removed only when it was empty on
     * entry.
     */
    fun mergeInto(groups: ArrayList<WidgetGroup>) {
        val j = widgets.size
        if (mergedId != -1 && j > 0) {
            for (i in groups.indices) {
                val group = groups[i]
                if (mergedId == group.id) {
                    transferTo(orientation, group)
                }
            }
        }
        if (j == 0) {
            groups.remove(this)
        }
    }

    /**
     * The `orientation` argument, not the field, picks the axis. The first widget's parent is used
     * as the container for the whole group, and an empty group returns 0 without touching the
     * solver.
     */
    fun solve(solver: LinearSolver, orientation: Int): Int {
        val widgets = widgets
        val size = widgets.size
        if (size == 0) return 0
        val container = widgets[0].parent as WidgetContainer
        solver.reset()
        container.addToSolver(solver, false)
        for (i in widgets.indices) {
            widgets[i].addToSolver(solver, false)
        }
        if (orientation == 0 && container.horizontalChainCount > 0) j0_2.e(container, solver, widgets, 0)
        if (orientation == 1 && container.verticalChainCount > 0) j0_2.e(container, solver, widgets, 1)
        // A minimize failure is only printed, and the anchor values are still read afterwards.
        try {
            solver.minimize()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Replaced on every solve with one state per widget, in widget order.
        nodes = ArrayList()
        for (i in widgets.indices) {
            val widget = widgets[i]
            val state = WidgetState(widget, solver)
            nodes!!.add(state)
        }
        val j: Int
        val i: Int
        if (orientation == 0) {
            val m = LinearSolver.anchorValue(container.left)
            val n = LinearSolver.anchorValue(container.right)
            solver.reset()
            j = n
            i = m
        } else {
            val o = LinearSolver.anchorValue(container.top)
            val p = LinearSolver.anchorValue(container.bottom)
            solver.reset()
            j = p
            i = o
        }
        // For example, a container left at 0 and right at 320 returns 320. The solver is reset
        // before returning, so it holds no system afterwards.
        return j - i
    }

    inner class WidgetState(widget: Widget, solver: LinearSolver) {
        init {
            WeakReference(widget)
            LinearSolver.anchorValue(widget.left)
            LinearSolver.anchorValue(widget.top)
            LinearSolver.anchorValue(widget.right)
            LinearSolver.anchorValue(widget.bottom)
            LinearSolver.anchorValue(widget.baseline)
        }
    }

    /**
     * Duplicates are not added to the target. An orientation of 0 sets each widget's horizontal
     * group, and any other value sets its vertical group.
     */
    fun transferTo(orientation: Int, target: WidgetGroup) {
        val iterator = widgets.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            target.widgets.apply { if (!contains(next)) add(next) }
            if (orientation == 0) {
                next.horizontalGroup = target.id
            } else {
                next.verticalGroup = target.id
            }
        }
        mergedId = target.id
    }

    /**
     * For example, a horizontal group with id 3 and widgets a and b prints as "Horizontal [3] < a
     * b >".
     */
    override fun toString(): String = buildString {
        append(if (orientation == 0) "Horizontal" else if (orientation == 1) "Vertical" else if (orientation == 2) "Both" else "Unknown")

        append(" [").append(id).append("] <")
        for (widget in widgets) {
            append(" ").append(widget.debugName)
        }
        append(" >")
    }
}
