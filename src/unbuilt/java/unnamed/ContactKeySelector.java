/*
 * A single callback type that acts as one of many small functions, picked by the integer type
 * given at construction. Most branches take a domain object and return an id, key or label from
 * it, sometimes combined with a fixed string that differs per branch. Others configure a builder,
 * build a transition, copy form state, or accept a string and return Unit. Every branch casts obj
 * to the type it expects, so passing the wrong kind throws ClassCastException, and most branches
 * null-check obj first.
 */
package unnamed;

import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.EdmMissingVariable;
import com.seltezo.control.domain.PhoneInviteContact;
import com.seltezo.control.domain.WarehouseDocument;

public final class ContactKeySelector implements ValueCallback {
    /**
     * Branch selector; any value without an explicit case falls to the default, which treats obj
     * as a String.
     */
    public final int type;

    public ContactKeySelector(int type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.type) {
            // Branches 0, 1, 2 and 4 all pass the contact id to Builders.prefixed, each with a
            // different fixed string.
            case 0: {
                ChatContact contact = (ChatContact) obj;
                // Throws NullPointerException on a null contact before its id is read.
                contact.getClass();
                return Builders.prefixed(contact.getId(), "pb_");
            }
            case 1: {
                ChatContact contact = (ChatContact) obj;
                contact.getClass();
                return Builders.prefixed(contact.getId(), "chat_");
            }
            case 2: {
                ChatContact contact = (ChatContact) obj;
                contact.getClass();
                return Builders.prefixed(contact.getId(), "search_");
            }
            case 3: {
                ((TransitionScope) obj).getClass();
                // Combines two spring-based float animations, each paired with a delay helper; all
                // four spring specs are built with identical arguments.
                return Transitions.combine(
                        AnimationSpecs.fromFloat(SpringSpecs.spring$default(150, 0, null, 6), 0.0f, 6).delayed(
                                AnimationSpecs.delayStart(SpringSpecs.spring$default(150, 0, null, 6), 2)),
                        AnimationSpecs.toFloat(SpringSpecs.spring$default(150, 0, null, 6), 6).delayed(
                                AnimationSpecs.delayEnd(SpringSpecs.spring$default(150, 0, null, 6), 2)));
            }
            case 4: {
                ChatContact phoneContact = (ChatContact) obj;
                phoneContact.getClass();
                return Builders.prefixed(phoneContact.getId(), "sheet_app_");
            }
            case 5: {
                PhoneInviteContact contact = (PhoneInviteContact) obj;
                contact.getClass();
                // Unlike the other contact branches, this one derives its key from the phone
                // number rather than an id.
                return Hashing.concat("sheet_invite_", contact.getPhone());
            }
            case 6: {
                ((SemanticsOwner) obj).getClass();
                // Side effect: every call sets the shared FeatureFlags.enabled flag to true, then
                // returns a new DefaultValue.
                FeatureFlags.enabled = true;
                return new DefaultValue(1);
            }
            case 7: {
                // Branches 7, 8, 9 and 12 hand the builder to a static configuration method and
                // return its result unchanged.
                return ChatSocketClient.configureBuilder((ClientBuilder) obj);
            }
            case 8: {
                return ChatSocketClient.configureTimeouts((HttpClientBuilder) obj);
            }
            case 9: {
                return ChatSocketClient.configureJson((JsonBuilder) obj);
            }
            case 10: {
                Counterparty c = (Counterparty) obj;
                c.getClass();
                return c.getId();
            }
            case 11: {
                // Returns the holder's value field directly; a null holder throws on the field
                // access.
                return ((ValueHolder) obj).value;
            }
            case 12: {
                return DocumentApi.configureJson((JsonBuilder) obj);
            }
            case 13: {
                JsonBuilder apply = (JsonBuilder) obj;
                apply.getClass();
                // Turns on the builder's lenient flag; branch 24 does the same.
                apply.lenient = true;
                return Unit.INSTANCE;
            }
            case 14: {
                CounterpartyFormState state = (CounterpartyFormState) obj;
                state.getClass();
                // Returns a copy of the state built with the nulls, falses and trailing mask given
                // here; which fields differ from the original depends on how copy reads that mask.
                return CounterpartyFormState.copy(state,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, false, false, null, 16646143);
            }
            case 15: {
                WarehouseDocument doc = (WarehouseDocument) obj;
                doc.getClass();
                return doc.getId();
            }
            // Branches 16, 19 to 22, 26 to 28 and the default only null-check the string and
            // return Unit.
            case 16: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 17: {
                EdmDocument doc = (EdmDocument) obj;
                doc.getClass();
                return doc.getId();
            }
            case 18: {
                EdmMissingVariable item = (EdmMissingVariable) obj;
                item.getClass();
                return item.getLabel();
            }
            case 19: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 20: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 21: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 22: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            // Branches 10, 15, 17, 23 and 25 return an identifier or key from the object; branch
            // 18 returns a label instead.
            case 23: {
                EdmDocumentType doc = (EdmDocumentType) obj;
                doc.getClass();
                return doc.getKey();
            }
            case 24: {
                JsonBuilder json = (JsonBuilder) obj;
                json.getClass();
                json.lenient = true;
                return Unit.INSTANCE;
            }
            case 25: {
                ContactEntry contact = (ContactEntry) obj;
                contact.getClass();
                // Reads the id of the wrapped contact, not of the entry itself.
                return contact.contact.getId();
            }
            case 26: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 27: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            case 28: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
            default: {
                ((String) obj).getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
