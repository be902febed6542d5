/*
 * Handles a pick-media button. It first sets pickedState to false, then launches the picker with a
 * MIME filter chosen by mode: images for 0, any type for 1, and the SUPPORTED_MIME_TYPES list for
 * any other value. It always returns the unit value.
 */
package unnamed;

public final class PickMediaAction implements ActionCallback {

    public final int mode;
    public final PermissionRequester picker;
    public final StateCell pickedState;

    public PickMediaAction(PermissionRequester pickerLauncher, StateCell state, int n3) {
        mode = n3;
        picker = pickerLauncher;
        pickedState = state;
    }

    @Override
    public final Object run() {
        int i2 = this.mode;
        final UnitValue unit = UnitValue.INSTANCE;
        StateCell state = this.pickedState;
        switch (i2) {
            case 0:
                // The state is cleared before launch, so it already reads false when the picker
                // opens.
                state.setValue(Boolean.FALSE);
                picker.launch("image/*");
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                picker.launch("*/*");
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                picker.launch(WarehouseComposables.SUPPORTED_MIME_TYPES);
                return unit;
        }
    }
}
