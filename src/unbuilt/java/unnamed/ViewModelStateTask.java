/*
 * A single callable that runs one of many actions on the receiver held in L, chosen by an int
 * fixed at construction; a() casts L to the type its branch expects and returns v05.a. Branches 0
 * and 1 update node states through sn1 and xn1 receivers, 2 to 8 edit an InvoiceFormViewModel, 9
 * to 11 act on a ReinstallViewModel, 12 starts a SyncTask, 13 and 14 dismiss, and the rest act on
 * a ViewModelHolder. Most state edits reread state.getValue, build a copy and repeat while state.i
 * returns false. Validation branches either store a fixed string in the copied state or hand a new
 * task to m96.e. A receiver of the wrong type for the chosen branch fails with ClassCastException.
 */
package unnamed;

import com.seltezo.control.domain.Organization;

public final class ViewModelStateTask extends js1 implements ir1 {
    /**
     * Selects the branch that a() runs: 0 to 28 pick a numbered case, and any other value,
     * negatives included, reaches default.
     */
    public final int capacityRemaining;

    /**
     * The first seven arguments go unchanged to js1; only the last is kept here, and being final
     * it never changes after construction.
     */
    public ViewModelStateTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int capacityRemaining) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.capacityRemaining = capacityRemaining;
    }

    @Override
    public final Object a() {
        switch (this.capacityRemaining) {
            case 0: {
                sn1 manager = (sn1) this.L;
                // manager.d and manager.e are aliased as pending and attached; both get b() at the
                // end of this branch, whichever path runs.
                uz2 pending = manager.d;
                uz2 attached = manager.e;
                // A null from c.get() selects the sweep-only path. A target whose X is false skips
                // straight to the cleanup below.
                go1 target = (go1) manager.c.get();
                if (target == null) {
                    // Without a target every registered node becomes inactive
                    Object[] slots = attached.b;
                    // Each long in metadata covers eight slots, one byte per slot, lowest byte
                    // first; slot k of group g is slots[g * 8 + k].
                    long[] metadata = attached.a;
                    // With metadata of length 1, lastIndex is -1 and no group is visited;
                    // otherwise groups 0 to length - 2 are scanned.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long word = metadata[groupIndex];
                            // A group whose word, under this mask test, gives exactly the constant
                            // on the right is skipped without reading its bytes.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for each group before lastIndex and 7 for the last
                                // one. With groupIndex 2 and lastIndex 2 the difference is 0, ~0
                                // is -1, -1 >>> 31 is 1, so 8 - 1 = 7. A negative difference flips
                                // to a non-negative value whose top bit is 0, giving 8.
                                int count = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128 selects the slot; its entry is cast to
                                    // kn1 and given Inactive.
                                    if ((word & 0xffL) < 128L) {
                                        ((kn1) slots[(groupIndex << 3) + slot]).V(eo1.Inactive);
                                    }
                                    // Moves the next slot's byte into the low position; sign
                                    // extension does not matter, since at most the eight original
                                    // bytes are ever tested.
                                    word >>= 8;
                                }
                                // Only the last group has count 7, so this break ends the scan
                                // right after it.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                } else if (target.X) {
                    // When pending.c accepts the target, target.L0 runs first, before K0 is read
                    // for targetState.
                    if (pending.c(target)) {
                        target.L0();
                    }
                    eo1 targetState = target.K0();
                    // k52.b gets this message when target.K.X is false; if k52.b returns, the walk
                    // still starts from target.K.
                    if (!target.K.X) {
                        k52.b("visitAncestors called on an unattached node");
                    }
                    ix2 node = target.K;
                    // The walk starts at the target's own node chain, target.K, inside the layout
                    // node from qf6.f, then climbs to each ancestor layout node through u().
                    mg2 layoutNode = qf6.f(target);
                    // Counts the nodes with bit 0x400 met so far on the walk.
                    int targetCount = 0;
                    // Walk the ancestors: the nearest one gets the target's state, farther ones become ActiveParent
                    while (layoutNode != null) {
                        // A layout node whose p0.e.N has neither 0x1000 nor 0x400 is skipped, and
                        // its node chain is not followed.
                        if ((layoutNode.p0.e.N & 0x1400) != 0) {
                            // Follows node.O until null; only nodes whose M has a bit of 0x1400
                            // are examined.
                            for (; node != null; node = node.O) {
                                int kindSet = node.M;
                                if ((kindSet & 0x1400) != 0) {
                                    // Only bit 0x400 raises the count, so a node with just 0x1000
                                    // is updated at the current count without adding to it.
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    // Only kn1 nodes that attached.c accepts are changed, and each
                                    // one changed is then passed to attached.j.
                                    if (node instanceof kn1 && attached.c(node)) {
                                        // Example: nodes before the first 0x400 node (count 0) and
                                        // that node itself (count 1) get targetState. From the
                                        // second 0x400 node on, the count is 2 or more, and each
                                        // matching node gets ActiveParent.
                                        if (targetCount <= 1) {
                                            ((kn1) node).V(targetState);
                                        } else {
                                            ((kn1) node).V(eo1.ActiveParent);
                                        }
                                        attached.j(node);
                                    }
                                }
                            }
                        }
                        // After one chain, the walk moves to u() and restarts at that ancestor's
                        // p0.d. If that ancestor's p0 is null, node becomes null, the inner loop
                        // does nothing, and the walk moves on. The outer loop ends once u() yields
                        // null.
                        layoutNode = layoutNode.u();
                        if (layoutNode != null) {
                            p43 nodes = layoutNode.p0;
                            if (nodes != null) {
                                node = nodes.d;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Nodes that were not reached above become inactive
                    Object[] slots = attached.b;
                    // Same scan as the sweep for a missing target, now run after the walk has
                    // passed its matched nodes to attached.j.
                    long[] metadata = attached.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long word = metadata[groupIndex];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((kn1) slots[(groupIndex << 3) + slot]).V(eo1.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                }
                // These steps run on every path of case 0, including a null target and a target
                // whose X is false, and they leave f false.
                manager.b.a();
                pending.b();
                attached.b();
                manager.f = false;
                return v05.a;
            }
            case 1: {
                xn1 owner = (xn1) this.L;
                // owner.c.a() runs when owner.l is null or K0 on owner.f returns Inactive;
                // otherwise this branch changes nothing.
                if (owner.l == null || owner.f.K0() == eo1.Inactive) {
                    owner.c.a();
                }
                return v05.a;
            }
            case 2: {
                tf4 state = ((InvoiceFormViewModel) this.L).state;
                Object value;
                // All the work is in the condition: each pass rereads value, builds the copy from
                // it and repeats while state.i returns false. The loop body is empty.
                while (!state.i(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, null, null, null, null,
                        null, false, null, false, null, 2147221503))) {
                }
                return v05.a;
            }
            // Same retry pattern as case 2, with a different last argument.
            case 3: {
                tf4 state = ((InvoiceFormViewModel) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, null, null, null, null,
                        null, false, null, false, null, 2013265919))) {
                }
                return v05.a;
            }
            case 4:
                ((InvoiceFormViewModel) this.L).clearForm();
                return v05.a;
            case 5: {
                tf4 state = ((InvoiceFormViewModel) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, null, null, null, null,
                        null, false, null, false, null, 1073741823))) {
                }
                return v05.a;
            }
            // Identical to case 2, except that true is passed as the first of the run of four
            // booleans.
            case 6: {
                tf4 state = ((InvoiceFormViewModel) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, true, false, false, false, null, null, null, null,
                        null, false, null, false, null, 2147221503))) {
                }
                return v05.a;
            }
            case 7: {
                InvoiceFormViewModel invoiceFormViewModel = (InvoiceFormViewModel) this.L;
                tf4 state = invoiceFormViewModel.state;
                // counterpartyInn is read once from a single snapshot; a null value would throw at
                // length().
                String inn = ((InvoiceCreateState) state.getValue()).counterpartyInn;
                StringBuilder builder = new StringBuilder();
                int length = inn.length();
                for (int i = 0; i < length; i++) {
                    char charAt = inn.charAt(i);
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                // Keeps only characters that Character.isDigit accepts, which includes non-ASCII
                // digits; " 12-34 567 890 " becomes 1234567890, with 10 digits.
                String digitsOnly = builder.toString();
                // Unless the ah0.h list of 10 and 12 contains the digit count, the retry loop
                // stores a fixed string just before the last argument and no lookup starts; 11
                // digits, for example, stores it.
                if (!ah0.h(new Integer[]{10, 12}).contains(digitsOnly.length())) {
                    Object value;
                    while (!state.i(value = state.getValue(),
                            InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, false, false, false, null, null,
                            null, null, null, false, null, false,
                            "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0418\u041d\u041d \u0438\u0437 10 \u0438\u043b\u0438 12 \u0446\u0438\u0444\u0440",
                            1073741823))) {
                    }
                } else {
                    // With 10 or 12 digits, a new InvoiceInnLookupTask for the view model and the
                    // digit-only value goes to m96.e, together with ov5.d of the view model.
                    m96.e(ov5.d(invoiceFormViewModel), null, null, new InvoiceInnLookupTask(invoiceFormViewModel, digitsOnly, null, 9), 3);
                }
                return v05.a;
            }
            // Identical to case 3, except that the fifth argument from the end is true.
            case 8: {
                tf4 state = ((InvoiceFormViewModel) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, null, null, null, null,
                        null, true, null, false, null, 2013265919))) {
                }
                return v05.a;
            }
            case 9:
                ((ReinstallViewModel) this.L).dialog.dismiss();
                return v05.a;
            // Hands a new ReinstallTask to m96.e, while 9 and 11 call the dialog directly.
            case 10: {
                ReinstallViewModel reinstallViewModel = (ReinstallViewModel) this.L;
                m96.e(ov5.d(reinstallViewModel), null, null, new ReinstallTask(reinstallViewModel, null, 3), 3);
                return v05.a;
            }
            case 11:
                ((ReinstallViewModel) this.L).dialog.confirmReinstallUninstall();
                return v05.a;
            // Same launch pattern as case 10, with a SyncTask for the host.
            case 12: {
                BackgroundSyncHost backgroundSyncHost = (BackgroundSyncHost) this.L;
                m96.e(ov5.d(backgroundSyncHost), null, null, new SyncTask(backgroundSyncHost, null, 0), 3);
                return v05.a;
            }
            // Cases 13 and 14 run the same dismiss call.
            case 13:
                ((Dismissible) this.L).dismiss();
                return v05.a;
            case 14:
                ((Dismissible) this.L).dismiss();
                return v05.a;
            // Besides the true flag, each pass of the loop builds a new FormState for the copy.
            case 15: {
                tf4 state = ((ViewModelHolder) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        UiState.copy$default((UiState) value, false, null, null, null, null, null, null, null, null, false, null,
                        null, false, null, null, null, 0, false, false, null, true, null, new FormState(), false,
                        null, false, 42991615))) {
                }
                return v05.a;
            }
            case 16: {
                tf4 state = ((ViewModelHolder) this.L).state;
                // Unlike the retry loops, state.k is called once, with null and a copy built from
                // a single read, carrying a new OrganizationFormState and a true flag.
                state.k(null,
                        UiState.copy$default((UiState) state.getValue(), false, null, null, null, null, null, null, null, null, true,
                        null, new OrganizationFormState(), false, null, null, null, 0, false, false, null, false, null, null,
                        false, null, false, 66580735));
                return v05.a;
            }
            case 17:
                ((ViewModelHolder) this.L).load();
                return v05.a;
            case 18: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.L;
                // Reads the INN from holder.flow, not from state, and passes it unstripped to
                // InnLookupTask with last argument 0; default strips non-digits and passes 1.
                String inn = ((UiState) viewModelHolder.holder.flow.getValue()).organizationForm.inn;
                // No task starts when lh4.F accepts inn.
                if (!lh4.F(inn)) {
                    m96.e(ov5.d(viewModelHolder), null, null, new InnLookupTask(viewModelHolder, inn, null, 0), 3);
                }
                return v05.a;
            }
            case 19: {
                tf4 state = ((ViewModelHolder) this.L).state;
                // legalAddress is read once before the loop. Every retry writes that same value
                // into an OrganizationFormState copy built from the freshly read
                // uiState.organizationForm.
                String legalAddress = ((UiState) state.getValue()).organizationForm.legalAddress;
                // The loop is skipped entirely when lh4.F accepts the address.
                if (!lh4.F(legalAddress)) {
                    Object current;
                    UiState uiState;
                    do {
                        current = state.getValue();
                        uiState = (UiState) current;
                    } while (!state.i(current,
                            UiState.copy$default(uiState, false, null, null, null, null, null, null, null, null, false, null,
                            OrganizationFormState.copy$default(uiState.organizationForm, null, null, null, null, null, null, false, null, null, legalAddress, null, null,
                            null, null, null, null, null, null, 2096127), false, null, null, null, 0, false,
                            false, null, false, null, null, false, null, false, 67106815)));
                }
                return v05.a;
            }
            // Cases 20 and 22 both call save().
            case 20:
                ((ViewModelHolder) this.L).save();
                return v05.a;
            case 21: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.L;
                tf4 state = viewModelHolder.state;
                Integer organizationId = ((UiState) state.getValue()).organizationId;
                // Needs a non-null organizationId and an inn that lh4.F does not accept. Each is
                // read through its own state.getValue call, so they may come from different
                // snapshots.
                if (organizationId != null) {
                    int iIntValue = organizationId;
                    String inn = ((UiState) state.getValue()).inn;
                    if (!lh4.F(inn)) {
                        m96.e(ov5.d(viewModelHolder), null, null, new StatusLoadTask(viewModelHolder, iIntValue, inn, null, 5), 3);
                    }
                }
                return v05.a;
            }
            case 22:
                ((ViewModelHolder) this.L).save();
                return v05.a;
            // Cases 23 and 25 both call close().
            case 23:
                ((ViewModelHolder) this.L).close();
                return v05.a;
            case 24: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.L;
                Organization organization = ((UiState) viewModelHolder.state.getValue()).organization;
                // Nothing happens without an organization; otherwise its id goes to a new
                // OrganizationDeleteTask.
                if (organization != null) {
                    int id = organization.getId();
                    m96.e(ov5.d(viewModelHolder), null, null, new OrganizationDeleteTask(viewModelHolder, id, null, 0), 3);
                }
                return v05.a;
            }
            case 25:
                ((ViewModelHolder) this.L).close();
                return v05.a;
            // Cases 26 and 27 pass the same arguments and differ only in the last number.
            case 26: {
                tf4 state = ((ViewModelHolder) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        UiState.copy$default((UiState) value, false, null, null, null, null, null, null, null, null, false, null,
                        null, false, null, null, null, 0, false, false, null, false, null, null, false, null,
                        false, 67108607))) {
                }
                return v05.a;
            }
            case 27: {
                tf4 state = ((ViewModelHolder) this.L).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        UiState.copy$default((UiState) value, false, null, null, null, null, null, null, null, null, false, null,
                        null, false, null, null, null, 0, false, false, null, false, null, null, false, null,
                        false, 49283071))) {
                }
                return v05.a;
            }
            case 28: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.L;
                tf4 state = viewModelHolder.state;
                // Nothing happens when counterpartyId is null. formState comes from a later,
                // separate read of state.
                Integer counterpartyId = ((UiState) state.getValue()).counterpartyId;
                if (counterpartyId != null) {
                    int iIntValue = counterpartyId;
                    FormState formState = ((UiState) state.getValue()).counterpartyForm;
                    String inn = formState.inn;
                    StringBuilder builder = new StringBuilder();
                    int length = inn.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = inn.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String digitsOnly = builder.toString();
                    // The fixed string is stored only when lh4.F accepts both the name and the
                    // digit-only INN. An INN made only of separators, such as "--", reduces to an
                    // empty digit string before the check.
                    if (lh4.F(formState.name) && lh4.F(digitsOnly)) {
                        Object value;
                        while (!state.i(value = state.getValue(),
                                UiState.copy$default((UiState) value, false, null, null, null, null, null, null, null, null, false,
                                null, null, false, null, null, null, 0, false, false, null, false, null, null,
                                false,
                                "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0438\u043b\u0438 \u0418\u041d\u041d",
                                false, 50331647))) {
                        }
                    } else {
                        // Otherwise the id, the form state as read and the digit-only INN go to
                        // CounterpartySaveTask; the INN length is not checked on this path.
                        m96.e(ov5.d(viewModelHolder), null, null, new CounterpartySaveTask(viewModelHolder, iIntValue, formState, digitsOnly, null, 4), 3);
                    }
                }
                return v05.a;
            }
            // Reached by every selector outside 0 to 28.
            default: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.L;
                tf4 state = viewModelHolder.state;
                String inn = ((UiState) state.getValue()).counterpartyForm.inn;
                StringBuilder builder = new StringBuilder();
                int length = inn.length();
                for (int i = 0; i < length; i++) {
                    char charAt = inn.charAt(i);
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                String digitsOnly = builder.toString();
                // Same 10-or-12 rule as case 7, applied to counterpartyForm.inn. A failing length
                // stores a different fixed string, with the same last argument as case 28.
                if (!ah0.h(new Integer[]{10, 12}).contains(digitsOnly.length())) {
                    Object value;
                    while (!state.i(value = state.getValue(),
                            UiState.copy$default((UiState) value, false, null, null, null, null, null, null, null, null, false,
                            null, null, false, null, null, null, 0, false, false, null, false, null, null,
                            false, "\u0418\u041d\u041d: 10 \u0438\u043b\u0438 12 \u0446\u0438\u0444\u0440",
                            false, 50331647))) {
                    }
                } else {
                    // Passes the digit-only INN with last argument 1, unlike case 18, which passes
                    // the raw value with 0.
                    m96.e(ov5.d(viewModelHolder), null, null, new InnLookupTask(viewModelHolder, digitsOnly, null, 1), 3);
                }
                return v05.a;
            }
        }
    }
}
