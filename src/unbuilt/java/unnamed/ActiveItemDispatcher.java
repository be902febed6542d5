/*
 * Reacts to a TaskEvent for a TaskDispatcher, and classId chooses the reaction. Both branches scan
 * dispatcher.tasks backwards from its size and stop at the first BaseTask whose enabled flag is
 * set. Branch 0 records that task as dispatcher.activeTask and calls handleStart on it. Every
 * other classId only calls handleUpdate and leaves activeTask unchanged.
 */
package unnamed;

import java.util.ListIterator;

public final class ActiveItemDispatcher extends AbstractLambda implements ValueCallback {
    public final int classId;
    public final TaskDispatcher owner;

    public ActiveItemDispatcher(TaskDispatcher dispatcher, int i) {
        super(1);
        this.classId = i;
        this.owner = dispatcher;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        int i = this.classId;
        v05 unit = v05.a;
        BaseTask activeTask = null;
        TaskDispatcher dispatcher = this.owner;
        switch (i) {
            case 0:
                TaskEvent event = (TaskEvent) obj;
                // Calling getClass() on the cast event throws NullPointerException for a null
                // argument, before any task is touched.
                event.getClass();
                TaskDeque taskDeque = dispatcher.tasks;
                ListIterator listIterator = taskDeque.listIterator(taskDeque.getSize());
                // walk from the end to pick the most recently added enabled task
                while (listIterator.hasPrevious()) {
                    Object next = listIterator.previous();
                    if (((BaseTask) next).enabled) {
                        activeTask = (BaseTask) next;
                        break;
                    }
                }
                // This assignment runs even when the scan finds nothing, so with no enabled task
                // activeTask becomes null and handleStart is not called.
                dispatcher.activeTask = activeTask;
                if (activeTask != null) {
                    activeTask.handleStart(event);
                }
                return unit;
            default:
                TaskEvent event2 = (TaskEvent) obj;
                event2.getClass();
                TaskDeque taskDeque2 = dispatcher.tasks;
                ListIterator listIterator2 = taskDeque2.listIterator(taskDeque2.getSize());
                while (listIterator2.hasPrevious()) {
                    Object next2 = listIterator2.previous();
                    if (((BaseTask) next2).enabled) {
                        activeTask = (BaseTask) next2;
                        break;
                    }
                }
                // When no task is enabled, nothing is updated and the method returns at once.
                BaseTask baseTask = activeTask;
                if (baseTask == null) {
                    return unit;
                }
                baseTask.handleUpdate(event2);
                return unit;
        }
    }
}
