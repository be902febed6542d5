/*
 * Composable bodies for a ChatContactProfile, chosen by index. Index 0 emits one node with a
 * column policy of 10-unit spacing and start alignment. It then fills the node with five
 * InfoRows.infoRow calls: email, phone, organization, message count and media count. Any other
 * index renders button content: a gallery icon, a spacer and a media-count caption. Both branches
 * render only when shouldCompose agrees and otherwise call skipContent.
 */
package unnamed;

import com.seltezo.control.domain.ChatContactProfile;

public final class ProfileInfoContent implements ComposableContent {
    public final int index;
    public final ChatContactProfile profile;

    public ProfileInfoContent(ChatContactProfile chatContactProfile, int i) {
        this.index = i;
        this.profile = chatContactProfile;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String concat;
        a42 imageVector;
        int i = this.index;
        gx2 companion = gx2.a;
        v05 unit = v05.a;
        ChatContactProfile chatContactProfile = this.profile;
        switch (i) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue = ((Integer) obj3).intValue();
                composeScope.getClass();
                // Mask 17 keeps bits 0 and 4, so the second argument is false only when bit 4 is
                // set and bit 0 is clear. Flags 16 give false; 17 and 0 give true.
                if (composerScope.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    jx2 k = androidx.compose.foundation.layout.a.k(companion, 16.0f);
                    vh0 a = ColumnLayout2.columnPolicy(new Spacing(10.0f), AlignmentSpec.startAlignment, composerScope, 6);
                    int i2 = composerScope.groupHash;
                    NodeHolder m = composerScope.currentLocals();
                    jx2 e = ProducerUtilsKt.composeWithGroup(composerScope, k);
                    ComposeNodeCompanion.instance.getClass();
                    NodeConstructor objectPool = ComposeNodeSlots.factory;
                    // beginNode is paired with the end(true) after the last row. In between, a new
                    // node comes from ComposeNodeSlots.factory while inserting, and the existing
                    // node is reused otherwise.
                    composerScope.beginNode();
                    if (composerScope.isInserting) {
                        composerScope.insertNode(objectPool);
                    } else {
                        composerScope.reuseNode();
                    }
                    // Measure policy, locals, key and modifier are applied through the slot
                    // setters, in that order, before any row is emitted.
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.measurePolicySetter, a);
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter, m);
                    NodeSetter nodeSetter = ComposeNodeSlots.keySetter;
                    // groupHash was captured before beginNode. It is written as the key only when
                    // inserting or when it differs from the stored value, so a stored 42 against a
                    // current 42 skips the write.
                    if (composerScope.isInserting || !Objects2.areEqual(composerScope.getStoredValue(), Integer.valueOf(i2))) {
                        Builders.applyGroupKey(i2, composerScope, i2, nodeSetter);
                    }
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter, e);
                    a42 d = EmailIcons.getEmailIcon();
                    String email = chatContactProfile.getEmail();
                    // An email that StringUtils.isBlank reports as blank shows as "—"; any other
                    // value is shown unchanged.
                    if (StringUtils.isBlank(email)) {
                        imageVector = d;
                        concat = "—";
                    } else {
                        imageVector = d;
                        concat = email;
                    }
                    InfoRows.infoRow(imageVector, "Email", concat, composerScope, 48);
                    a42 c = ChatMapper.getPhoneIcon();
                    String phone = chatContactProfile.getPhone();
                    // A null or blank phone shows "—"; otherwise the raw value goes through
                    // ChatScreenKt.formatPhone.
                    if (phone != null) {
                        String str = StringUtils.isBlank(phone) ? null : phone;
                        if (str != null) {
                            phone = ChatScreenKt.formatPhone(str);
                        } else {
                            phone = "—";
                        }
                    } else {
                        phone = "—";
                    }
                    InfoRows.infoRow(c, "Телефон", phone, composerScope, 48);
                    a42 businessIcon = BusinessIcons.getBusinessIcon();
                    String organizationName = chatContactProfile.getOrganizationName();
                    // Only a null organization becomes "—". Unlike email and phone, a blank name
                    // is passed through as it is.
                    InfoRows.infoRow(businessIcon, "Организация", organizationName != null ? organizationName : "—", composerScope, 48);
                    // Counts are shown with String.valueOf, so zero messages display "0" rather
                    // than a dash.
                    InfoRows.infoRow(MessageIcons.getMessageIcon(), "Сообщений", String.valueOf(chatContactProfile.getMessagesCount()), composerScope, 48);
                    // The media icon is built the first time this runs with InfoRows.mediaIcon
                    // null. It is stored there and reused on later compositions.
                    if (InfoRows.mediaIcon == null) {
                        z32 imageVectorBuilder = new z32("Filled.PermMedia");
                        int i3 = g45.a;
                        SolidBrush a2 = new SolidBrush(gh0.b);
                        pq1 pathBuilder = new pq1(2);
                        pathBuilder.l(2.0f, 6.0f);
                        pathBuilder.j(0.0f, 6.0f);
                        pathBuilder.q(5.0f);
                        pathBuilder.i(0.01f);
                        pathBuilder.j(0.0f, 20.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.i(18.0f);
                        pathBuilder.q(-2.0f);
                        pathBuilder.j(2.0f, 20.0f);
                        pathBuilder.j(2.0f, 6.0f);
                        pathBuilder.d();
                        pathBuilder.l(22.0f, 4.0f);
                        pathBuilder.i(-8.0f);
                        pathBuilder.k(-2.0f, -2.0f);
                        pathBuilder.j(6.0f, 2.0f);
                        pathBuilder.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.j(4.0f, 16.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.i(16.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.j(24.0f, 6.0f);
                        pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.d();
                        pathBuilder.l(7.0f, 15.0f);
                        pathBuilder.k(4.5f, -6.0f);
                        pathBuilder.k(3.5f, 4.51f);
                        pathBuilder.k(2.5f, -3.01f);
                        pathBuilder.j(21.0f, 15.0f);
                        pathBuilder.j(7.0f, 15.0f);
                        pathBuilder.d();
                        z32.a(imageVectorBuilder, pathBuilder.a, a2);
                        InfoRows.mediaIcon = imageVectorBuilder.b();
                    }
                    a42 imageVector2 = InfoRows.mediaIcon;
                    InfoRows.infoRow(imageVector2, "Медиа", String.valueOf(chatContactProfile.getMediaCount()), composerScope, 48);
                    // Closes the node opened by beginNode, after all five rows have been emitted
                    // inside it.
                    composerScope.end(true);
                } else {
                    composerScope.skipContent();
                }
                return unit;
            default:
                ButtonScope buttonScope = (ButtonScope) obj;
                ComposerScope composerScope2 = (ComposerScope) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                buttonScope.getClass();
                // Same flag test as index 0, applied to this branch's flags.
                if (composerScope2.shouldCompose(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ComposableSurface.render(GalleryIcons.getGalleryIcon(), null, null, 0L, composerScope2, 48, 12);
                    SpacerComposable.render(composerScope2, androidx.compose.foundation.layout.c.o(companion, 8.0f));
                    // The caption comes from Hashing.wrapNumber, given the media count, the prefix
                    // "Медиа чата (" and the suffix ")".
                    ComposeTextKt.renderText(Hashing.wrapNumber(chatContactProfile.getMediaCount(), "Медиа чата (", ")"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 0, 0, 131070);
                } else {
                    composerScope2.skipContent();
                }
                return unit;
        }
    }
}
