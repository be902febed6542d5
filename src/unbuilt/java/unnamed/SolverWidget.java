/*
 * Solves one axis of a constraint widget's layout: a size held in dimensionSolver, and a start and
 * end held in leftAnchor and rightAnchor. connectAnchors and connect link anchors into a
 * dependency graph through their targets and dependents lists. resolveAnchor maps a constraint
 * anchor's target to the matching solver anchor on the target widget. applyConstraints waits until
 * both bounding anchors have values, then settles the size by resolution mode where allowed and
 * places the two sides. Subclasses supply the abstract sizing and solver-sync steps.
 */
package unnamed;

public abstract class SolverWidget implements SolverElement {
    public AnchorOwner anchorOwner;
    public final DimensionSolver dimensionSolver;
    /**
     * Only the value 3 lets applyConstraints compute the size from the constraints; any other
     * state leaves dimensionSolver as it is.
     */
    public int dimensionState;
    public final SolverAnchor leftAnchor;
    public final SolverAnchor rightAnchor;
    public int priority;
    public int resolutionFlags;
    public boolean isResolved;
    /**
     * Size rule used while dimensionState is 3. Mode 0 fills the span, 1 caps the requested size
     * at the span, 2 scales the center target's size, and 3 follows the other axis through the
     * dimension ratio.
     */
    public int resolutionMode;
    public ConstraintWidget widget;

    public SolverWidget(ConstraintWidget widget) {
        this.dimensionSolver = new DimensionSolver(this);
        this.resolutionFlags = 0;
        this.isResolved = false;
        this.leftAnchor = new SolverAnchor(this);
        this.rightAnchor = new SolverAnchor(this);
        this.priority = 1;
        this.widget = widget;
    }

    /**
     * Adds from as a target of to and to as a dependent of from, and stores the third argument as
     * to's margin.
     */
    public static void connectAnchors(SolverAnchor to, SolverAnchor from, int direction) {
        to.targets.add(from);
        to.margin = direction;
        from.dependents.add(to);
    }

    public static SolverAnchor resolveAnchor(ConstraintAnchor anchor) {
        // Returns null when the anchor has no target, or when the target's type maps to an index
        // outside 1 to 5. Indices 1 and 3 pick the horizontal left and right anchors, 2 and 4 the
        // vertical ones, and 5 the vertical baseline.
        ConstraintAnchor t = anchor.target;
        if (t != null) {
            ConstraintWidget tw = t.owner;
            SolverWidget hw = tw.horizontal;
            VerticalSolverWidget vw = tw.vertical;
            int idx = Builders.anchorIndex(t.type);
            if (idx == 1) {
                return hw.leftAnchor;
            }
            if (idx == 2) {
                return vw.leftAnchor;
            }
            if (idx == 3) {
                return hw.rightAnchor;
            }
            if (idx == 4) {
                return vw.rightAnchor;
            }
            if (idx == 5) {
                return vw.baselineAnchor;
            }
        }
        return null;
    }

    public static SolverAnchor resolveCenterAnchor(ConstraintAnchor anchor, int direction) {
        ConstraintAnchor t = anchor.target;
        if (t != null) {
            ConstraintWidget tw = t.owner;
            // Here the axis comes from direction: 0 is horizontal and any other value vertical.
            // Index 1 or 2 gives that axis's left anchor, 3 or 4 its right anchor, and anything
            // else null.
            SolverWidget sw = direction == 0 ? tw.horizontal : tw.vertical;
            int idx = Builders.anchorIndex(t.type);
            if (idx == 1 || idx == 2) {
                return sw.leftAnchor;
            }
            if (idx == 3 || idx == 4) {
                return sw.rightAnchor;
            }
        }
        return null;
    }

    /**
     * to gets from and this widget's dimensionSolver as targets, the third argument as its offset
     * and solver as its solver. to is then added to the dependents of both from and solver.
     */
    public final void connect(SolverAnchor to, SolverAnchor from, int direction, DimensionSolver solver) {
        to.targets.add(from);
        to.targets.add(this.dimensionSolver);
        to.offset = direction;
        to.solver = solver;
        from.dependents.add(to);
        solver.dependents.add(to);
    }

    /**
     * Raises the value to the widget's minimum, then lowers it to the maximum only when that
     * maximum is positive. For direction 0 with minWidth 10 and maxWidth 50, 80 gives 50 and 5
     * gives 10; with maxWidth 0, 80 stays 80. Any direction other than 0 uses the height limits.
     */
    public final int clampSize(int value, int direction) {
        int result;
        ConstraintWidget w = this.widget;
        if (direction == 0) {
            int maxV = w.maxWidth;
            result = value;
            int v = Math.max(w.minWidth, result);
            if (maxV > 0) {
                v = Math.min(maxV, v);
            }
            if (v != result) {
                result = v;
            }
        } else {
            int maxV = w.maxHeight;
            result = value;
            int v = Math.max(w.minHeight, result);
            if (maxV > 0) {
                v = Math.min(maxV, v);
            }
            if (v != result) {
                result = v;
            }
        }
        return result;
    }

    public long getSizeValue() {
        // Reports 0 until the dimension solver is resolved.
        if (this.dimensionSolver.resolved) {
            return this.dimensionSolver.value;
        }
        return 0L;
    }

    public abstract void computeSize();

    public abstract boolean canResolve();

    public abstract void updateFromSolver();

    public abstract void applyToSolver();

    public final void applyConstraints(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int direction) {
        // Both anchors must have targets that resolveAnchor can map, because the results are read
        // straight away.
        SolverAnchor from = resolveAnchor(startAnchor);
        SolverAnchor to = resolveAnchor(endAnchor);
        // Nothing happens until both bounding anchors have values; a later call made after they
        // resolve does the work.
        if (!from.resolved) {
            return;
        }
        if (!to.resolved) {
            return;
        }
        // Margins shrink the span from both ends: start 10 with margin 5 and end 110 with margin 5
        // give 15 and 105, a distance of 90.
        int startVal = from.value + startAnchor.getMargin();
        int endVal = to.value - endAnchor.getMargin();
        int distance = endVal - startVal;
        DimensionSolver solver = this.dimensionSolver;
        // The size is computed here only while it is unresolved and dimensionState is 3; a size
        // that is already resolved is kept.
        if (!solver.resolved && this.dimensionState == 3) {
            int mode = this.resolutionMode;
            if (mode == 0) {
                int clamped = clampSize(distance, direction);
                solver.setValue(clamped);
            } else if (mode == 1) {
                // Takes the smaller of the clamped requested size and the span: requested 120
                // clamped to 100, against a span of 90, gives 90.
                int minVal = Math.min(clampSize(solver.requested, direction), distance);
                solver.setValue(minVal);
            } else if (mode == 2) {
                ConstraintWidget tc = this.widget.centerTarget;
                if (tc != null) {
                    DimensionSolver targetSolver = direction == 0 ? tc.horizontal.dimensionSolver : tc.vertical.dimensionSolver;
                    if (targetSolver.resolved) {
                        float factor = direction == 0 ? this.widget.horizontalBias : this.widget.verticalBias;
                        // Scales the center target's resolved size by this axis's bias and rounds
                        // half up, so 300 with 0.5 gives 150, which is then clamped. A missing or
                        // unresolved target leaves the size unset.
                        int target = (int) ((targetSolver.value * factor) + 0.5f);
                        solver.setValue(clampSize(target, direction));
                    }
                }
            } else if (mode == 3) {
                ConstraintWidget wd = this.widget;
                SolverWidget hw = wd.horizontal;
                SolverWidget vw = wd.vertical;
                // Applies only when the two axes are not both in state 3 with mode 3, and only
                // once the other axis has a resolved size.
                if (hw.dimensionState != 3 || hw.resolutionMode != 3 || vw.dimensionState != 3 || vw.resolutionMode != 3) {
                    SolverWidget opposite = direction == 0 ? vw : hw;
                    DimensionSolver targetSolver = opposite.dimensionSolver;
                    if (targetSolver.resolved) {
                        float ratio = wd.dimensionRatio;
                        int value = targetSolver.value;
                        // Direction 1 divides the other axis's size by the ratio and any other
                        // direction multiplies: width 200 with ratio 2 gives height 100, and
                        // height 100 gives width 200.
                        if (direction == 1) {
                            int r = (int) ((value / ratio) + 0.5f);
                            solver.setValue(r);
                        } else {
                            int r = (int) ((value * ratio) + 0.5f);
                            solver.setValue(r);
                        }
                    }
                }
            }
        }
        // If no mode produced a size, both sides stay unset.
        if (!solver.resolved) {
            return;
        }
        int size = solver.value;
        SolverAnchor leftSide = this.leftAnchor;
        SolverAnchor rightSide = this.rightAnchor;
        // A size that exactly fills the span pins the sides to the margin-adjusted ends.
        if (size == distance) {
            leftSide.setValue(startVal);
            rightSide.setValue(endVal);
            return;
        }
        ConstraintWidget wd = this.widget;
        float bias = direction == 0 ? wd.horizontalChainBias : wd.verticalChainBias;
        // When both anchors resolve to the same solver anchor, the margins are dropped and the
        // widget centers on that point with bias 0.5.
        if (from == to) {
            startVal = from.value;
            endVal = to.value;
            bias = 0.5f;
        }
        // The left side is start plus bias times the leftover space, rounded by adding 0.5 and
        // truncating. Start 0, end 100, size 40 and bias 0.5 give left 30, and the right side is
        // then 70.
        int resultLeft = (int) ((endVal - startVal - size) * bias + (startVal + 0.5f));
        leftSide.setValue(resultLeft);
        rightSide.setValue(leftSide.value + solver.value);
    }
}
