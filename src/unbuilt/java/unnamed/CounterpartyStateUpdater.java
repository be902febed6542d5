/*
 * Callback bound to one owner and one counterparty whose classId selects the action run does. With
 * 0 it fills the owner's UiState form from the counterparty, with every other value it starts
 * OrganizationActionCoroutine variant 1 for the counterparty's id; both branches return Unit.
 */
package unnamed;

import com.seltezo.control.domain.Counterparty;

public final class CounterpartyStateUpdater implements ActionCallback {
   public final int classId;
   public final ViewModelHolder owner;
   public final Counterparty counterparty;

   public CounterpartyStateUpdater(ViewModelHolder owner, Counterparty counterparty, int classId) {
      this.classId = classId;
      this.owner = owner;
      this.counterparty = counterparty;
   }

   @Override
   public final Object run() {
      Unit unit = Unit.INSTANCE;
      Counterparty parameter = this.counterparty;
      ViewModelHolder owner = this.owner;
      // classId is fixed at construction, so one instance always runs the same branch.
      switch (this.classId) {
         case 0: {
            MutableStateFlow stateHolder = owner.state;
            Object value;
            UiState current;
            Integer id;
            String name;
            String inn;
            String kpp;
            String address;
            String phone;
            String email;
            // The counterparty fields are read again on each retry of the compareAndSet loop, so
            // they are taken from the same pass that builds the copy.
            do {
               value = stateHolder.getValue();
               current = (UiState) value;
               id = parameter.getId();
               name = parameter.getName();
               String foreground = parameter.getInn();
               // A null INN, KPP, address, phone or email becomes "", so the form never holds null
               // in those fields; the name is passed as it comes.
               inn = foreground == null ? "" : foreground;
               foreground = parameter.getKpp();
               kpp = foreground == null ? "" : foreground;
               foreground = parameter.getAddress();
               address = foreground == null ? "" : foreground;
               foreground = parameter.getPhone();
               phone = foreground == null ? "" : foreground;
               foreground = parameter.getEmail();
               email = foreground == null ? "" : foreground;
            } while (!stateHolder.compareAndSet(value, UiState.copy(current, false, null, null, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, true, id, new FormState(name, inn, kpp, address, phone, email), false, null, false, 42991615)));
            return unit;
         }
         default: {
            int id = parameter.getId();
            LogSink.draw(ViewModelScope.viewModelScope(owner), null, null, new OrganizationActionCoroutine(owner, id, null, 1), 3);
            return unit;
         }
      }
   }
}
