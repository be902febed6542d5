/*
 * Forwards each boolean to the owner's handler as a message with what = 1 and the boxed value as
 * obj.
 */
package unnamed;

public final class HandlerBooleanListener implements BooleanListener{
    public final HandlerHolder owner;

    public HandlerBooleanListener(HandlerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(boolean value) {
        owner.handler.sendMessage(owner.handler.obtainMessage(1, Boolean.valueOf(value)));
    }
}
